/*
 * Exercises a portal activity's per-portlet toolbar menus under Robolectric. DemoPortalActivity
 * makes a Toolbar its only content and adds every portlet's items to it hidden. It registers each
 * portlet's list and selects "home". The test then switches portlets, clicks items and edits them
 * through the base class, checking both the live MenuItem and the stored PortalMenuItem. Toolbar
 * ids come from the shared baseMenuId counter, so items the test adds later take ids after those
 * that createPortalMenu gave out.
 */
package com.pridedex.base.mvp

import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.pridedex.interfaces.entities.PortalMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Test screen whose portal menu lives in its own Toolbar; it records each portlet click as
 * "portlet:title" in clicks.
 */
class DemoPortalActivity : PortalActivity() {
    lateinit var toolbar: Toolbar
    val clicks = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A theme without an action bar must be set before super.onCreate, or AppCompat refuses
        // setSupportActionBar with a toolbar because the window decor already supplies an action
        // bar.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        toolbar = Toolbar(this)
        setContentView(toolbar)
        setSupportActionBar(toolbar)
        // The activity itself is the click listener, so toolbar clicks go through its
        // onMenuItemClick, the same entry point the test later calls directly.
        toolbar.setOnMenuItemClickListener(this)
    }

    override fun createPortalMenu() {
        val portlets = listOf(
            "home" to listOf(PortalMenuItem(1, "Search"), PortalMenuItem(2, "Filter", autoHide = true)),
            "me" to listOf(PortalMenuItem(1, "Edit", alwaysShow = true))
        )
        for ((portlet, items) in portlets) {
            for (item in items) {
                // Search, Filter and Edit get three consecutive toolbar ids from the counter.
                // PortalMenuItem.menuId (1 and 2 in "home", 1 again in "me") stays a key only
                // within its portlet, while _menuId is unique in the toolbar menu.
                item._menuId = ++baseMenuId
                // Items start hidden; after setCurrentPortletMenu("home") the test finds only
                // home's two shown.
                toolbar.menu.add(0, item._menuId, 0, item.title).isVisible = false
            }
            // True is the rewrite flag, so this call sets the portlet's list rather than appending
            // to it.
            registerPortletMenus(portlet, items, true)
        }
        setCurrentPortletMenu("home")
    }

    /**
     * Turns a portlet-local id into the live toolbar item: it finds the stored PortalMenuItem by
     * menuId in that portlet, then the toolbar item by its _menuId. For ("home", 1) it returns the
     * Search item; it returns null for an unknown portlet or id.
     */
    override fun getPortletMenuItem(portletId: String, menuId: Int): MenuItem? =
        menuItems[portletId]?.firstOrNull { it.menuId == menuId }?.let { toolbar.menu.findItem(it._menuId) }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
        clicks += "$portlet:${portletMenuItem.title}"
    }

    /**
     * Titles of the toolbar items that are visible, in menu order.
     */
    fun visibleTitles() = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }
        .filter { it.isVisible }.map { it.title.toString() }
}

@RunWith(RobolectricTestRunner::class)
class PortalActivityTest {

    @Test
    fun createsMenuSwitchesPortletsAndUpdatesItems() {
        val activity = Robolectric.buildActivity(DemoPortalActivity::class.java).setup().get()
        // Drains work posted to the main looper during setup before the menu is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        // Three items: two from "home" and one from "me".
        assertEquals(3, activity.toolbar.menu.size())
        assertEquals("home", activity.currentPortletId)
        assertEquals(listOf("Search", "Filter"), activity.visibleTitles())

        // Leaving "home" hides its items; the autoHide one also forgets it was visible.
        activity.setCurrentPortletMenu("me")
        assertEquals(listOf("Edit"), activity.visibleTitles())
        activity.setCurrentPortletMenu("home")
        // Search comes back and Filter, being autoHide, stays hidden. Edit is alwaysShow, so it
        // stays visible on both portlets.
        assertEquals(listOf("Search", "Edit"), activity.visibleTitles())
        assertFalse(activity.menuItems["home"]!![1].visible)
        // The same portlet in other letters is no switch.
        activity.setCurrentPortletMenu("HOME")
        assertEquals("home", activity.currentPortletId)

        // A toolbar click reaches the portlet that owns the item.
        val search = activity.menuItems["home"]!![0]
        // Fires Search by its toolbar id; the base class maps it back to portlet "home" and item
        // Search.
        activity.toolbar.menu.performIdentifierAction(search._menuId, 0)
        assertEquals(listOf("home:Search"), activity.clicks)

        // Checking makes the item checkable; unchecking keeps it so, live and stored.
        val live = activity.toolbar.menu.findItem(search._menuId)
        // Items are addressed by portlet and portlet-local id, so ("home", 1) is Search.
        activity.setMenuItemChecked("home", 1, true)
        assertTrue(live.isCheckable && live.isChecked && search.isCheckable && search.isChecked)
        activity.setMenuItemChecked("home", 1, false)
        assertTrue(live.isCheckable && !live.isChecked && search.isCheckable && !search.isChecked)
        activity.setMenuItemCheckable("home", 1, false)
        assertFalse(live.isCheckable || search.isCheckable)
        activity.setMenuItemTitle("home", 1, "Find")
        activity.setMenuItemEnable("home", 1, false)
        activity.setMenuItemIconRes("home", 1, android.R.drawable.ic_menu_search)
        activity.setMenuItemVisible("home", 1, false)
        assertEquals("Find", live.title.toString())
        assertEquals("Find", search.title)
        assertFalse(live.isEnabled || search.isEnabled || live.isVisible || search.visible)
        assertTrue(live.icon != null && search.iconRes == android.R.drawable.ic_menu_search)

        // The menu is not built twice.
        assertTrue(activity.onCreateOptionsMenu(activity.toolbar.menu))
        assertEquals(3, activity.toolbar.menu.size())

        // Menus registered later join the portlet's, or replace them with rewrite.
        val edit = activity.toolbar.menu.findItem(activity.menuItems["me"]!![0]._menuId)
        // New items take the next ids from the same counter, so they cannot collide with the
        // toolbar's existing ids.
        val share = PortalMenuItem(2, "Share").apply { _menuId = ++activity.baseMenuId }
        val invite = PortalMenuItem(3, "Invite").apply { _menuId = ++activity.baseMenuId }
        // False appends Share to "me", so Edit still belongs to it and the click at the next line
        // but one records "me:Edit".
        activity.registerPortletMenus("me", listOf(share), false)
        activity.onMenuItemClick(activity.toolbar.menu.add(0, share._menuId, 0, share.title))
        activity.onMenuItemClick(edit)
        // True replaces the list of "me" with Invite alone. The following Edit click therefore
        // records nothing, and only "me:Invite" is added after it.
        activity.registerPortletMenus("me", listOf(invite), true)
        activity.onMenuItemClick(edit)
        activity.onMenuItemClick(activity.toolbar.menu.add(0, invite._menuId, 0, invite.title))
        assertEquals(listOf("home:Search", "me:Share", "me:Edit", "me:Invite"), activity.clicks)
        // Drains anything the clicks and edits posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
