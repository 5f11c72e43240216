/*
 * Tests RouterManagerImpl, which maps paths to classes. On routeToPath it starts an Activity or
 * Service, returns a new View or Fragment, shows a Dialog, or returns an ICustomRouter's result.
 * Interceptors registered per path with an order run before the target. Each returns the same path
 * to carry on, another path to redirect, or null to stop the route. The fixtures give one target
 * of each kind and four interceptors that log, redirect, pass or block.
 */
package com.pridedex.base.manager

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.pridedex.interfaces.router.ICustomRouter
import com.pridedex.interfaces.router.IInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NoteTargetActivity : Activity()
class SyncService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
class BadgeView(context: Context) : View(context)
class NoteFragment : Fragment()
class TipDialog(context: Context) : Dialog(context)
/**
 * Returns its construction context, the routing context and the params, so the test can see which
 * context the router built it with.
 */
class ShareRouter(private val built: Context) : ICustomRouter {
    override fun go(context: Context, params: MutableMap<String, Any>?): Any? = listOf(built, context, params)
}

/**
 * A top-level log, so every interceptor instance appends to the same list; it is cleared before
 * the /chat checks.
 */
private val invoked = mutableListOf<String>()

/** Sends every visit of the VIP page to the login page. */
class VipGate(context: Context) : IInterceptor {
    override fun invoke(path: String, context: Context, params: MutableMap<String, Any>?): String? {
        invoked += "gate:$path"
        return "/login"
    }
}

/**
 * Logs the path and lets the route through unchanged.
 */
class LoginCheck(context: Context) : IInterceptor {
    override fun invoke(path: String, context: Context, params: MutableMap<String, Any>?): String? {
        invoked += "check:$path"
        return path
    }
}

class RateCheck(context: Context) : IInterceptor {
    override fun invoke(path: String, context: Context, params: MutableMap<String, Any>?): String? {
        invoked += "rate:$path"
        return path
    }
}

/**
 * Answers null, which stops the route without logging anything.
 */
class Blocker(context: Context) : IInterceptor {
    override fun invoke(path: String, context: Context, params: MutableMap<String, Any>?): String? = null
}

@RunWith(RobolectricTestRunner::class)
class RouterManagerImplTest {

    @Test
    fun routesToEachKindOfTargetThroughInterceptors() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = RouterManagerImpl(activity)
        router.registerRouter("/note", NoteTargetActivity::class.java)
        router.registerRouter("/sync", SyncService::class.java)
        router.registerRouter("/badge", BadgeView::class.java)
        router.registerRouter("/notes", NoteFragment::class.java)
        router.registerRouter("/tip", TipDialog::class.java)
        router.registerRouter("/share", ShareRouter::class.java)
        router.registerRouter("/vip", NoteTargetActivity::class.java)
        router.registerRouter("/login", NoteTargetActivity::class.java)
        router.registerInterceptor("/vip", 1, VipGate::class.java)
        router.registerInterceptor("/login", 1, LoginCheck::class.java)
        router.registerInterceptor("/tip", 1, Blocker::class.java)

        // An Activity target is started rather than returned, so routeToPath gives null, and the
        // params become intent extras.
        assertNull(router.routeToPath(activity, "/note", mutableMapOf<String, Any>("id" to 7)))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NoteTargetActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getSerializableExtra("id"))
        router.routeToPath(activity, "/sync")
        assertEquals(SyncService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        // A View target is constructed with the routing context.
        assertSame(activity, (router.routeToPath(activity, "/badge") as BadgeView).context)
        val fragment = router.routeToPath(activity, "/notes", mutableMapOf<String, Any>("tab" to "all")) as NoteFragment
        // Fragment params become the fragment's arguments Bundle.
        assertEquals("all", fragment.requireArguments().getSerializable("tab"))
        // ShareRouter is built with the application context, not the activity. It is then called
        // with the activity and null params, and its return value becomes the route's result.
        assertEquals(listOf(activity.application, activity, null), router.routeToPath(activity, "/share"))

        // The gate sends /vip to /login, whose own interceptor lets it through to its target with the params.
        router.routeToPath(activity, "/vip", mutableMapOf<String, Any>("from" to "home"))
        // LoginCheck sees the new path /login, and VipGate is not run a second time after the
        // redirect.
        assertEquals(listOf("gate:/vip", "check:/login"), invoked)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(NoteTargetActivity::class.java.name, login.component!!.className)
        assertEquals("home", login.getSerializableExtra("from"))
        // Two interceptors that let the route through hand it on to its target; a second that
        // answers null stops it.
        router.registerRouter("/chat", NoteTargetActivity::class.java)
        router.registerInterceptor("/chat", 1, LoginCheck::class.java)
        router.registerInterceptor("/chat", 2, RateCheck::class.java)
        router.registerRouter("/paid", NoteTargetActivity::class.java)
        router.registerInterceptor("/paid", 1, LoginCheck::class.java)
        router.registerInterceptor("/paid", 2, Blocker::class.java)
        invoked.clear()
        router.routeToPath(activity, "/chat")
        // Both interceptors run, order 1 then order 2, and each receives the unchanged path.
        assertEquals(listOf("check:/chat", "rate:/chat"), invoked)
        assertEquals(NoteTargetActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(router.routeToPath(activity, "/paid"))
        assertNull(shadowOf(activity).nextStartedActivity)
        // Asking the creator again for VipGate returns the instance already held in its cache, not
        // a new one.
        assertSame(router.interceptorCreator.interceptorCache[VipGate::class.java],
            router.interceptorCreator.getInterceptor(activity, listOf(VipGate::class.java), null))

        // A blocking interceptor stops the route; without it the dialog is shown.
        assertNull(router.routeToPath(activity, "/tip"))
        assertNull(ShadowDialog.getLatestDialog())
        // interceptorsMap is keyed by path, so removing this key unregisters Blocker for /tip
        // only.
        router.interceptorsMap.remove("/tip")
        router.routeToPath(activity, "/tip")
        assertTrue(ShadowDialog.getLatestDialog() is TipDialog && ShadowDialog.getLatestDialog().isShowing)

        router.routeToActivityForResult(activity, "/note", 9)
        // The request code given to routeToActivityForResult reaches the started activity
        // unchanged.
        assertEquals(9, shadowOf(activity).nextStartedActivityForResult.requestCode)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rejectsDuplicatePathsAndWrongRoots() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = RouterManagerImpl(activity)
        router.registerRouter("/note", NoteTargetActivity::class.java)
        try {
            // A second registration under a taken path throws and leaves the first class in place.
            router.registerRouter("/note", BadgeView::class.java)
            fail()
        } catch (e: RouterManagerImpl.DuplicatePathException) {
            assertTrue(e.toString().endsWith("already contain path /note"))
        }
        assertSame(NoteTargetActivity::class.java, router.routePaths["/note"])
        // With an Activity root this call works. A String root and even the Application context
        // both throw RouteTypeException.
        for (root in listOf<Any>("not a screen", activity.application)) {
            try {
                router.routeToActivityForResult(root, "/note", 1)
                fail()
            } catch (e: RouterManagerImpl.RouteTypeException) {
            }
        }
        // routeToPath, unlike routeToActivityForResult, returns null for such a root instead of
        // throwing.
        assertNull(router.routeToPath("not a screen", "/note"))
        // A path never registered starts and creates nothing.
        assertNull(router.routeToPath(activity, "/nowhere"))
        router.routeToActivityForResult(activity, "/nowhere", 1)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
