/*
 * Checks binding and click routing for the remaining list adapters. Each test builds its adapter,
 * binds holders through holderAt and asserts on layouts, texts, drawables and listener calls. Some
 * adapters take data through setNewData and expose views through getView<T>. Others take a
 * constructor list and expose typed ViewHolder fields. The private text extension lets a
 * getView<View> result be compared as a string.
 */
package com.dranenix.ll.adapter

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.dranenix.ll.entity.BottomMenuItemEntity
import com.dranenix.ll.entity.UserMessageItemEntity
import com.pridedex.interfaces.entities.AddFriendResponse
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.SimpleEntity
import com.pridedex.interfaces.entities.TaskCenterEntity
import io.rong.callkit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {

    /**
     * The extension casts to TextView, so calling it on any other kind of view fails with
     * ClassCastException.
     */
    private val View.text get() = (this as TextView).text.toString()

    @Test
    fun bannerSmallLoadsEachUrlAndReportsTheClickedOne() {
        val clicks = mutableListOf<String>()
        val adapter = BannerSmallAdapter()
        adapter.setNewData(mutableListOf("https://cdn.test/b0.png", "https://cdn.test/b1.png"))
        adapter.onBannerSmallClickListener = object : BannerSmallAdapter.OnBannerSmallClickListener {
            override fun onItemClick(pos: Int, item: String) { clicks += "$pos $item" }
        }
        val holder = adapter.holderAt(1)
        assertEquals(com.dranenix.ll.R.layout.item_banner_small, holder.itemView.layout)
        val image = holder.getView<ImageView>(com.dranenix.ll.R.id.iv_banner_small)
        // The cell at position 1 must load the second URL, showing that the item is picked by
        // position.
        assertTrue(image.glideRequest.contains("model=https://cdn.test/b1.png"))
        image.performClick()
        assertEquals(listOf("1 https://cdn.test/b1.png"), clicks)
    }

    @Test
    fun basicInfoShowsNameAndText() {
        val adapter = BasicInfoAdapter(app, listOf(SimpleEntity("身高", "170cm"), SimpleEntity("职业", "教师")))
        val holder = adapter.holderAt(1) as BasicInfoAdapter.ViewHolder
        assertEquals(R.layout.item_basic_info_list, holder.itemView.layout)
        assertEquals("职业", holder.tv_type.text.toString())
        assertEquals("教师", holder.tvText.text.toString())
    }

    @Test
    fun momentUserDescribesUsersAndGreetsOrChats() {
        val events = mutableListOf<String>()
        val adapter = MomentUserAdapter()
        adapter.setNewData(mutableListOf(ClientEntity("Ann", 25, "165cm", 2, null, true), ClientEntity("Bob", 30, null, 1, "", false)))
        adapter.onItemClickListener = object : MomentUserAdapter.ItemClickListener {
            override fun onItemGreet(position: Int, view: View) { events += "greet $position" }
            override fun onItemChat(position: Int, view: View) { events += "chat $position" }
            override fun onItemClick(position: Int, view: View) { events += "click $position" }
        }
        val ann = adapter.holderAt(0)
        val bob = adapter.holderAt(1)
        assertEquals(R.layout.item_moment_user_list, ann.itemView.layout)
        assertEquals("Ann", ann.getView<View>(R.id.tv_name).text)
        // The age gets the 岁 suffix and the height follows after a space. Bob's null height leaves
        // the age alone.
        assertEquals("25岁 165cm", ann.getView<View>(R.id.tv_description).text)
        assertEquals("30岁", bob.getView<View>(R.id.tv_description).text)
        // no avatar: the default image of the user's sex shows
        assertEquals(R.mipmap.icon_default_female, ann.getView<ImageView>(R.id.iv_avatar).drawable.resId)
        assertEquals(R.mipmap.icon_default_male, bob.getView<ImageView>(R.id.iv_avatar).drawable.resId)
        // Ann's action tap must reach onItemChat and Bob's onItemGreet, while a tap on Bob's
        // container goes to the plain click callback.
        ann.getView<View>(R.id.tv_action).performClick()
        bob.getView<View>(R.id.tv_action).performClick()
        bob.getView<View>(R.id.ll_container).performClick()
        assertEquals(listOf("chat 0", "greet 1", "click 1"), events)
    }

    @Test
    fun navigationBindsTabsAndLetsTheListenerVetoASwitch() {
        val adapter = NavigationAdapter()
        adapter.setNewData(mutableListOf(
            BottomMenuItemEntity("首页", ColorDrawable(0xFF2196F3.toInt()), unReadNum = 150),
            BottomMenuItemEntity("消息", ColorDrawable(0xFF4CAF50.toInt()), unReadNum = 5, showPoint = true),
            BottomMenuItemEntity("我的", ColorDrawable(0xFFFF9800.toInt())),
            BottomMenuItemEntity("广告", itemType = 1)))
        // All four holders are bound, including the itemType 1 entry, so every tab is checked.
        val tabs = (0..3).map { adapter.holderAt(it) }
        assertEquals(R.layout.item_nacigation_main_tab, tabs[0].itemView.layout)
        // Every tab, of either type, gets a quarter of the screen width, so the four tabs fill one
        // row.
        tabs.forEach { assertEquals(ScreenUtils.getScreenWidth() / 4, it.getView<View>(R.id.cl_container).layoutParams.width) }
        assertEquals(listOf("首页", "消息", "我的", ""), tabs.map { it.getView<View>(R.id.tv_title).text })
        // An unread count of 150 must show as "..." while 5 shows as is; the third tab has no
        // count, so its badge is hidden.
        assertEquals(listOf("...", "5"), tabs.take(2).map { it.getView<View>(R.id.tv_badge).text })
        assertEquals(View.GONE, tabs[2].getView<View>(R.id.tv_badge).visibility)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), tabs.take(3).map { it.getView<View>(R.id.iv_point).visibility })
        // The first tab starts selected: its badge icon is selected and its title bold, while the
        // second title has no typeface style.
        assertTrue(tabs[0].getView<View>(R.id.iv_badge).isSelected)
        assertEquals(listOf(Typeface.BOLD, null), tabs.take(2).map { it.getView<TextView>(R.id.tv_title).typeface?.style })

        tabs[1].itemView.performClick() // no listener: every tap selects
        assertEquals(1, adapter.selectedPosition)
        val asked = mutableListOf<Int>()
        adapter.setOnNavigationListener(object : NavigationAdapter.OnNavigationListener {
            override fun onNavigationItemSelected(position: Int): Boolean { asked += position; return position != 2 }
        })
        // The listener refuses position 2, so selection stays on 1. It is still asked, and then
        // allows position 0.
        tabs[2].itemView.performClick()
        assertEquals(1, adapter.selectedPosition)
        tabs[0].itemView.performClick()
        assertEquals(0, adapter.selectedPosition)
        assertEquals(listOf(2, 0), asked)
    }

    @Test
    fun newFriendShowsPendingAndHandledRequests() {
        val events = mutableListOf<String>()
        // The third argument is the request state: 0 must show the agree and disagree buttons, and
        // 1 the handled label.
        val requests = mutableListOf(AddFriendResponse("Ann", "https://cdn.test/ann.jpg", 0), AddFriendResponse("Bob", "https://cdn.test/bob.jpg", 1))
        val adapter = NewFriendAdapter(app, requests)
        adapter.itemClickListener = object : NewFriendAdapter.ItemClickListener {
            override fun onHandleRequest(position: Int, agree: Boolean) { events += "handle $position $agree" }
            override fun onAvatarClick(position: Int, bean: AddFriendResponse) { events += "avatar $position ${bean.sender_nickname}" }
        }
        val pending = adapter.holderAt(0) as NewFriendAdapter.ViewHolder
        val handled = adapter.holderAt(1) as NewFriendAdapter.ViewHolder
        assertEquals(R.layout.item_new_friend_list, pending.itemView.layout)
        assertEquals("Ann", pending.tv_nickname.text.toString())
        assertTrue(pending.iv_avatar.glideRequest.contains("model=https://cdn.test/ann.jpg"))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(pending.tv_agree, pending.tv_disagree, pending.tv_handled).map { it.visibility })
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(handled.tv_agree, handled.tv_disagree, handled.tv_handled).map { it.visibility })
        // Both buttons report position 0, with true for agree and false for disagree. The avatar
        // tap passes the bean itself, so the nickname can be read.
        pending.tv_agree.performClick()
        pending.tv_disagree.performClick()
        handled.iv_avatar.performClick()
        assertEquals(listOf("handle 0 true", "handle 0 false", "avatar 1 Bob"), events)
    }

    @Test
    fun taskCenterShowsRewardsAndCompletion() {
        val clicks = mutableListOf<Int>()
        val adapter = TaskCenterAdapter(app, listOf(
            TaskCenterEntity("看视频", "每天看满30分钟", "video", 12, 30),
            TaskCenterEntity("签到", "每日签到", "sign", diamond_count = 5, isCompleted = true)))
        adapter.itemClickListener = object : TaskCenterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) { clicks += position }
        }
        val video = adapter.holderAt(0)
        val sign = adapter.holderAt(1)
        assertEquals(R.layout.item_task_centenr, video.itemView.layout)
        assertEquals("看视频", video.tv_task_name.text.toString())
        assertEquals("每天看满30分钟", video.tv_task_describe.text.toString())
        // A timed task shows current over target with a minute suffix, 12 and 30 giving "12/30分钟".
        // A task with diamond_count 5 shows "+5钻石" instead.
        assertEquals("12/30分钟", video.tv_reward_price.text.toString())
        assertEquals("去完成", video.tv_complete.text.toString())
        assertTrue(video.tv_complete.isEnabled)
        assertEquals("+5钻石", sign.tv_reward_price.text.toString())
        assertEquals("已完成", sign.tv_complete.text.toString())
        assertFalse(sign.tv_complete.isEnabled)
        // The completed task's button is disabled, yet a tap on its row still reaches the listener
        // with position 1.
        sign.itemView.performClick()
        assertEquals(listOf(1), clicks)
    }

    @Test
    fun todayFateTogglesSelectionPerRow() {
        val adapter = TodayFatePopupAdapter(app, listOf(ClientEntity("Ann", avatar = "https://cdn.test/ann.jpg"), ClientEntity("Bob", avatar = "https://cdn.test/bob.jpg")))
        val bob = adapter.holderAt(1) as TodayFatePopupAdapter.ViewHolder
        assertEquals(R.layout.item_today_fate_popup_list, bob.itemView.layout)
        assertEquals("Bob", bob.tv_nickname.text.toString())
        assertTrue(bob.iv_avatar.glideRequest.contains("model=https://cdn.test/bob.jpg"))
        assertEquals(R.mipmap.icon_checkbox_u, bob.iv_select.drawable.resId)
        // A tap toggles the row's position in selectList. The checkbox image changes only after
        // the rebind.
        bob.contentView.performClick()
        assertEquals(listOf(1), adapter.selectList)
        adapter.bindViewHolder(bob, 1)
        assertEquals(R.mipmap.icon_checkbox_s, bob.iv_select.drawable.resId)
        bob.contentView.performClick()
        assertEquals(emptyList<Int>(), adapter.selectList)
        adapter.selectAll()
        // Calling selectAll twice still leaves [0, 1], so it sets the selection rather than
        // toggling it and adds no duplicates.
        adapter.selectAll()
        assertEquals(listOf(0, 1), adapter.selectList)
        bob.contentView.performClick()
        assertEquals(listOf(0), adapter.selectList)
        adapter.clearSelect()
        assertTrue(adapter.selectList.isEmpty())
    }

    @Test
    fun userMessageShowsIconTitleAndValue() {
        val clicks = mutableListOf<Int>()
        val adapter = UserMessageAdapter()
        adapter.setNewData(mutableListOf(UserMessageItemEntity("身高", "170cm", R.mipmap.icon_default_male), UserMessageItemEntity("年龄", "25", R.mipmap.icon_default_female)))
        adapter.setOnItemClickListener { _, _, position -> clicks += position }
        val holder = adapter.holderAt(1)
        assertEquals(R.layout.item_user_message_list, holder.itemView.layout)
        assertEquals("年龄", holder.getView<View>(R.id.tv_title).text)
        assertEquals("25", holder.getView<View>(R.id.tv_value).text)
        // The icon id is taken from io.rong.imkit.R rather than from the adapter's own R class.
        assertEquals(R.mipmap.icon_default_female, holder.getView<ImageView>(io.rong.imkit.R.id.iv_icon).drawable.resId)
        holder.itemView.performClick()
        assertEquals(listOf(1), clicks)
    }

    @Test
    fun videoGridLoadsCoversInTheCellOfItsType() {
        val covers = listOf(CoverEntity("https://cdn.test/v0.jpg"), CoverEntity(null, "/sdcard/v1.jpg"))
        val clicks = mutableListOf<Pair<Int, CoverEntity>>()
        // Type 0 selects the grid cell layout, while type 1 gives the small album cell, as the
        // last assertion checks.
        val adapter = VideoGridAdapter(app, 0, covers)
        adapter.itemClickListener = object : VideoGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, cover: CoverEntity) { clicks += position to cover }
        }
        val holder = adapter.holderAt(1) as VideoGridAdapter.ViewHolder
        assertEquals(R.layout.item_video_grid_list, holder.itemView.layout)
        // Cover 1 has a null URL, so it loads from its local path.
        assertTrue(holder.iv_album.glideRequest.contains("model=/sdcard/v1.jpg"))
        holder.iv_album.performClick()
        assertEquals(listOf(1 to covers[1]), clicks)
        assertEquals(R.layout.item_album_small, VideoGridAdapter(app, 1, covers).holderAt(0).itemView.layout)
    }
}
