/*
 * Seeds four gifts to me from one fan and opens the Me tab's gift wall. The lit list must start
 * with three entries, and the all-gifts list must hold four rows, each showing the backend picture
 * for its gift. Edit mode then picks rows 0 to 3 in order; the fourth pick finds no empty slot and
 * raises a toast. Two confirms save the wall, and displayGifts must become the first three gifts.
 * Finally the first lit slot opens a details screen that names the fan and shows gift 1's picture.
 */
package com.elronor.wego_user.activity.gift

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.picture
import com.elronor.wego_user.open
import com.elronor.wego_user.tap
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapRow
import com.calvenor.android.BackendSession.Companion.lastToast
import com.elronor.wego_user.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab's gift wall offers three empty slots; three of my four received gifts, each shown by its picture, fill them (a fourth finds none) and are saved; a shown gift opens its details, with its picture. */
@RunWith(RobolectricTestRunner::class)
class UserGiftWallEditActivityTest {
    @get:Rule val session = BackendSession()

    @Test
    fun receivedGiftsFillTheWall() {
        val me = session.login()
        val fan = session.server.state.newUser().apply { nick = "Generous Gil" }
        (1L..4L).forEach { session.server.state.giftEvents += GiftEvent(System.currentTimeMillis(), fan.uid, me.uid, 0, it, 1, it) }
        val wall = tapOpens(session.meTab(), R.id.giftWallTextView)
        // size counts the adapter's data, not attached rows, so it counts entries that are not yet
        // laid out.
        val size = { id: Int -> (wall.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>).data.size }
        assertTrue(waitFor { size(R.id.user_gift_wall_lighted_gift_rv) == 3 && size(R.id.user_gift_wall_edit_all_gift_rv) == 4 })
        val all = wall.findViewById<RecyclerView>(R.id.user_gift_wall_edit_all_gift_rv)
        // Positions 0 to 3 must show pictures 1 to 4 in that order.
        // findViewHolderForAdapterPosition is null for unbound rows, so the check retries until
        // all four rows are bound.
        assertTrue(waitFor { (0..3).map { all.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(R.id.user_gift_wall_gift_image_view).let(::pictureShown) } ==
            (1..4).map { session.server.picture("gift", it) } })

        tap(wall, R.id.user_gift_wall_edit_text_view)
        (0..3).forEach { tapRow(wall, R.id.user_gift_wall_edit_all_gift_rv, it) }
        assertTrue(waitFor { lastToast() == wall.getString(R.string.user_gift_wall_edit_no_empty_tips) })
        tap(wall, R.id.confirm_text_view)
        // After the first confirm, a second confirm view must be shown. The next tap hits the
        // newest one in views' order.
        assertTrue(waitFor { views(wall, R.id.confirm_text_view).count { it.isShown } == 2 })
        tap(wall, R.id.confirm_text_view)
        // The saved order follows the picking order: gifts 1, 2, 3.
        assertTrue(waitFor { me.displayGifts == listOf(1L, 2L, 3L) })
        // A hidden bottom layout means the wall has left edit mode.
        assertTrue(waitFor { !wall.findViewById<android.view.View>(R.id.user_gift_wall_edit_bottom_layout).isShown })

        // Slot 0 holds gift 1, the first one picked.
        tapRow(wall, R.id.user_gift_wall_lighted_gift_rv, 0)
        val details = open(session.app)
        assertTrue(waitFor { "Generous Gil" in texts(details.window.decorView) })
        assertTrue(waitFor { views(details, R.id.user_gift_wall_details_gift_image_view).any { pictureShown(it as ImageView) == session.server.picture("gift", 1) } })
    }
}
