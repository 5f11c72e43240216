/*
 * Checks the data-binding mapper of this module. getDataBinder turns an inflated item_note view
 * into its binding only when the root view carries the expected layout tag, getLayoutId maps tags
 * back to layout ids, and convertBrIdToString names binding variable ids. The base library's
 * mapper is checked alongside it. That mapper holds none of these layouts itself and reaches them
 * only through its dependency list.
 */
package com.pridedex.base

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.pridedex.base.databinding.ItemNoteBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    private val mapper = DataBinderMapperImpl()

    @Test
    fun bindsATaggedItemNoteAndItsViews() {
        val view = inflater.inflate(R.layout.item_note, null)
        // The root view is itself clNote, so binding.root and clNote are the same object, while
        // the four text views are the children found by id.
        val binding = mapper.getDataBinder(null, view, R.layout.item_note) as ItemNoteBindingImpl
        assertSame(view, binding.root)
        assertSame(view, binding.clNote)
        assertSame(view.findViewById<View>(R.id.tv_title), binding.tvTitle)
        assertSame(view.findViewById<View>(R.id.tv_desc), binding.tvDesc)
        assertSame(view.findViewById<View>(R.id.tv_date), binding.tvDate)
        assertSame(view.findViewById<View>(R.id.tv_delete), binding.tvDelete)
        // Once the binding has checked the layout tag, the root view no longer carries it.
        assertNull(view.tag)
        // The first bind runs on the main thread after creation.
        assertTrue(binding.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun rejectsMissingOrWrongTags() {
        val view = inflater.inflate(R.layout.item_note, null)
        // A view with no tag fails before its layout is looked at, with a plain RuntimeException.
        view.tag = null
        try {
            mapper.getDataBinder(null, view, R.layout.item_note)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
        // A tag naming another layout gives IllegalArgumentException, whose message names both the
        // expected layout and the tag received.
        view.tag = "layout/common_title_0"
        try {
            mapper.getDataBinder(null, view, R.layout.item_note)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for item_note is invalid. Received: layout/common_title_0", e.message)
        }
        // Layouts of other modules and view arrays give no binding.
        assertNull(mapper.getDataBinder(null, view, R.layout.view_icon_text))
        assertNull(mapper.getDataBinder(null, arrayOf(inflater.inflate(R.layout.item_note, null)), R.layout.item_note))
    }

    @Test
    fun mapsTagsToLayoutsAndBrIdsToNames() {
        assertEquals(R.layout.item_note, mapper.getLayoutId("layout/item_note_0"))
        assertEquals(R.layout.activity_visitor_bind_account, mapper.getLayoutId("layout/activity_visitor_bind_account_0"))
        // Only the _0 form of the tag is known; any other suffix, or a null tag, maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/item_note_1"))
        assertEquals(0, mapper.getLayoutId(null))
        val library = com.zenvivel.base_library.DataBinderMapperImpl()
        for (m in listOf(mapper, library)) {
            // Both mappers name the variable ids the same way: 0 is _all and 4 is viewHolder,
            // while 5 has no name.
            assertEquals("_all", m.convertBrIdToString(0))
            assertEquals("viewHolder", m.convertBrIdToString(4))
            assertNull(m.convertBrIdToString(5))
        }
        // The library maps none of this module's layouts itself; it lists this module's mapper among its dependencies.
        assertEquals(0, library.getLayoutId("layout/item_note_0"))
        assertNull(library.getDataBinder(null, inflater.inflate(R.layout.item_note, null), R.layout.item_note))
        assertTrue(library.collectDependencies().any { it is DataBinderMapperImpl })
    }
}
