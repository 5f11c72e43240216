/*
 * Checks BaseMVVMActivity's setup with three screens. NoteActivity records its hooks,
 * BrokenNoteActivity's view model throws from start, and ModelActivity uses a hand-written
 * binding. Per the asserts, the base class inflates the binding, sets its root as the content view
 * and makes the activity its lifecycle owner. It starts the view model, then runs setupViewModel,
 * initView with the root, initObserver, initViewListener and initData in that order. It also holds
 * one reusable loading dialog, shows toasts, and cancels mMainScope on destroy.
 */
package com.zenvivel.base_library.base.view

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.pridedex.base.databinding.ActivityNoteBinding
import com.pridedex.base.databinding.ActivityNoteBindingImpl
import com.zenvivel.base_library.DataBinderMapperImpl
import com.zenvivel.base_library.base.model.BaseViewModel
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Marks that the base class called start.
 */
class NoteViewModel : BaseViewModel() {
    var started = false
    override fun start() {
        started = true
    }
}

class BrokenViewModel : BaseViewModel() {
    /**
     * Its message, "no notes", is what the base class is expected to toast.
     */
    override fun start() = throw IllegalStateException("no notes")
}

// Both type arguments are read from the direct superclass, so each screen extends BaseMVVMActivity itself.
class NoteActivity : BaseMVVMActivity<ActivityNoteBinding, NoteViewModel>() {
    val hooks = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A theme without an action bar must be set before super.onCreate, the same as in every
        // screen here.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun setupViewModel() {
        hooks += "setupViewModel"
    }

    override fun initView(view: View) {
        // Records whether initView received the binding's root, which the test expects to be true.
        hooks += "initView:" + (view === mBinding.root)
    }

    override fun initObserver() {
        hooks += "initObserver"
    }

    override fun initViewListener() {
        hooks += "initViewListener"
    }

    override fun initData() {
        hooks += "initData"
    }
}

/**
 * initData sets a flag, showing that the hooks still run after the view model's start failed.
 */
class BrokenNoteActivity : BaseMVVMActivity<ActivityNoteBinding, BrokenViewModel>() {
    var dataLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View) {}
    override fun initObserver() {}
    override fun initViewListener() {}
    override fun initData() {
        dataLoaded = true
    }
}

/** A binding whose layout declares the model variable: it keeps what is set under that name's BR id. */
class ModelBinding(root: View) : ViewDataBinding(null, root, 0) {
    var model: Any? = null
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Maps the BR id back to its name; only "model" is kept, and any other id returns false as
        // an unknown variable.
        if (DataBinderMapperImpl().convertBrIdToString(variableId) != "model") return false
        model = value
        return true
    }
    /**
     * The binding has no expressions, so these binding steps do nothing.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ModelBinding(FrameLayout(inflater.context))
    }
}

class ModelActivity : BaseMVVMActivity<ModelBinding, NoteViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View) {}
    override fun initObserver() {}
    override fun initViewListener() {}
    override fun initData() {}
}

@RunWith(RobolectricTestRunner::class)
class BaseMVVMActivityTest {

    @Test
    fun bindsRunsHooksInOrderAndShowsTheWaitDialog() {
        val controller = Robolectric.buildActivity(NoteActivity::class.java).setup()
        val activity = controller.get()
        // The layout's generated binding implementation, not a stand-alone view.
        assertTrue(activity.mBinding is ActivityNoteBindingImpl)
        // The binding root is the first child of android.R.id.content, so it was set as the
        // content view.
        assertSame(activity.mBinding.root, activity.findViewById<View>(android.R.id.content).let {
            (it as android.view.ViewGroup).getChildAt(0)
        })
        assertSame(activity, activity.mBinding.lifecycleOwner)
        assertTrue(activity.mViewModel.started)
        assertEquals(listOf("setupViewModel", "initView:true", "initObserver", "initViewListener", "initData"), activity.hooks)
        // The light status bar flag is set on the decor view.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)

        // There is no dialog until the first showLoading; a second call reuses the same dialog
        // instead of making another.
        assertNull(activity.mLoading)
        activity.showLoading()
        val dialog = activity.mLoading!!
        assertTrue(dialog.isShowing)
        assertSame(dialog, ShadowDialog.getLatestDialog())
        activity.showLoading()
        assertSame(dialog, activity.mLoading)
        activity.hideLoading()
        assertFalse(dialog.isShowing)

        activity.showToast("saved")
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        activity.showToast("")
        // The empty message is not shown, so the count stays at the one "saved" toast.
        assertEquals(1, ShadowToast.shownToastCount())

        controller.destroy()
        // Destroying the activity cancels its coroutine scope.
        assertFalse(activity.mMainScope.isActive)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theViewModelIsBoundAsTheLayoutsModel() {
        val activity = Robolectric.buildActivity(ModelActivity::class.java).setup().get()
        // The view model is set as the layout's "model" variable, which ModelBinding keeps.
        assertSame(activity.mViewModel, activity.mBinding.model)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFailingViewModelStartIsToastedAndTheHooksStillRun() {
        val activity = Robolectric.buildActivity(BrokenNoteActivity::class.java).setup().get()
        // The exception from start is caught and its message toasted, and setup goes on to the
        // hooks.
        assertEquals("no notes", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.dataLoaded)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
