/*
 * Exercises two media-picking RecyclerView adapters under Robolectric. For each position it checks
 * which layout is inflated, which image the thumbnail is asked to load, and which listener
 * callback a click reaches. Both adapters are then given the same LocalMedia lists, so the
 * item-count cases hold them to one rule. There is one extra add slot after the media, dropped
 * when the list is a single video or already holds nine entries.
 */
package com.dranenix.ll.adapter

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import io.rong.callkit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaAdaptersTest {

    /**
     * Builds a LocalMedia with only realPath and duration set. The default duration of 0 is used
     * for images, while the 15 000 in the count cases makes that list a single video.
     */
    private fun media(path: String, duration: Long = 0) = LocalMedia().apply { realPath = path; this.duration = duration }

    /**
     * Makes n image entries named p0.jpg upward, so the entry at position k can be checked as
     * /sdcard/p{k}.jpg.
     */
    private fun medias(n: Int) = MutableList(n) { media("/sdcard/p$it.jpg") }

    @Test
    fun momentPostBindsMediaAndTheAddSlot() {
        val events = mutableListOf<String>()
        val list = medias(2)
        val adapter = MomentPostAdapter(app, list)
        adapter.itemClickListener = object : MomentPostAdapter.OnItemClickListener {
            override fun onPlusMedia() { events += "plus" }
            override fun onItemClick(position: Int, media: LocalMedia) { events += "click $position ${media.realPath}" }
            override fun onItemDelete(position: Int, media: LocalMedia) { events += "delete $position ${media.realPath}" }
        }
        // With two media, positions 0 and 1 are media holders and position 2 is the add slot.
        // Position 1 is used so the callbacks must carry the bound position rather than 0.
        val item = adapter.holderAt(1) as MomentPostAdapter.ViewHolder
        assertEquals(R.layout.item_post_moment_list, item.itemView.layout)
        assertTrue(item.iv_thumbnail.glideRequest.contains("model=/sdcard/p1.jpg"))
        assertEquals(View.VISIBLE, item.iv_delete.visibility)
        item.iv_thumbnail.performClick()
        item.iv_delete.performClick()
        val add = adapter.holderAt(2) as MomentPostAdapter.AddViewHolder
        assertEquals(R.layout.item_post_moment_add, add.itemView.layout)
        add.clAdd.performClick()
        // The log order shows each click reports at once, in the order the clicks were made.
        assertEquals(listOf("click 1 /sdcard/p1.jpg", "delete 1 /sdcard/p1.jpg", "plus"), events)
    }

    @Test
    fun uploadPopupBindsMediaAndTheAddSlot() {
        val events = mutableListOf<String>()
        val adapter = UploadPopupAdapter(app, medias(2))
        adapter.itemClickListener = object : UploadPopupAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, media: LocalMedia) { events += "click $position ${media.realPath}" }
            override fun onPlusMedia() { events += "plus" }
        }
        val item = adapter.holderAt(0)
        assertEquals(R.layout.item_upload_popup_list, item.itemView.layout)
        assertTrue(item.iv_thumbnail.glideRequest.contains("model=/sdcard/p0.jpg"))
        item.iv_thumbnail.performClick()
        // UploadPopupAdapter uses one holder type for both cases. Its add slot at position 2
        // reuses iv_thumbnail, loaded with the add icon resource instead of a file path.
        val add = adapter.holderAt(2)
        assertTrue(add.iv_thumbnail.glideRequest.contains("model=${R.mipmap.icon_moment_add}"))
        add.iv_thumbnail.performClick()
        assertEquals(listOf("click 0 /sdcard/p0.jpg", "plus"), events)
    }

    @Test
    fun addSlotFollowsMediaExceptAfterOneVideoOrNine() {
        // One or three images give size plus one (2, 4). Nine images stay at 9, an empty list
        // shows only the add slot (1), and one video also stays at 1.
        val cases = mapOf(
            mutableListOf(media("/sdcard/v.mp4", 15_000)) to 1,
            medias(1) to 2,
            medias(3) to 4,
            medias(9) to 9,
            medias(0) to 1
        )
        for ((list, count) in cases) {
            assertEquals(count, MomentPostAdapter(app, list).itemCount)
            assertEquals(count, UploadPopupAdapter(app, list).itemCount)
        }
        // With no media, position 0 is the add slot, whose view type is 1.
        assertEquals(1, MomentPostAdapter(app, medias(0)).getItemViewType(0))
    }
}
