package com.elronor.wego_setting.activity.func

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.tapText
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.R
import com.calvenor.standin.backend.picture
import com.elronor.wego_frame.RoomScreen
import com.elronor.wego_netease.attachment.GoodsGiveAttachment
import com.netease.nimlib.local.LocalIm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The dress-up mall and the backpack, opened from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class DressUpMallActivityTest {
    @get:Rule val session = BackendSession()
    @get:Rule val screen = RoomScreen(session)

    private fun rows(list: RecyclerView, count: Int): List<View> {
        assertTrue(waitFor { list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(count - 1) != null })
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Taps [view] once a user can: it is shown, enabled and on the screen. */
    private fun tapUsable(view: View) {
        val frame = Rect()
        assertTrue(waitFor { view.isShown && view.isEnabled && view.getGlobalVisibleRect(frame) && frame.bottom <= view.resources.displayMetrics.heightPixels })
        view.performClick()
    }

    /** The ride entry lists the cars, each with its own picture, which the buy sheet shows; a purchase short of gold is refused with a recharge offer, with enough gold the car is bought; the headwear entry's buy sheet shows each headwear's picture. */
    @Test
    fun rideEntryListsTheCarsAndBuysOne() {
        val me = session.login { gold = 100 }
        val entry = session.tapOpen(session.meTab(), R.id.mallLinearLayout)
        val mall = session.tapOpen(entry, R.id.entryRideImageView)
        val cars = rows(mall.findViewById(R.id.rv_base_list), 2)
        assertEquals(listOf("Scooter", "Racer"), cars.map { it.findViewById<TextView>(R.id.tv_goods_name).text.toString() })
        assertTrue(waitFor { cars.map { pictureShown(it.findViewById(R.id.dress_goods_image_view)) } == listOf(21, 22).map { session.server.picture("car", it) } })

        cars[0].performClick()
        fun buy() {
            mall.findViewById<View>(R.id.tv_purchase).performClick()
            assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            val preview = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv_car)
            assertTrue(waitFor { pictureShown(preview) == session.server.picture("car", 21) && preview.height > 0 })
            tapUsable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send))
        }
        buy()
        assertTrue(waitFor { texts(mall.window.decorView).contains(mall.getString(R.string.dress_up_mall_coin_lack)) })
        assertTrue(me.cars.isEmpty())
        shown(mall, R.id.cancel_text_view).performClick()

        me.gold = 1000
        buy()
        assertTrue(waitFor { me.cars.containsKey(21L) })
        assertEquals(800L, me.gold)

        // the headwear entry: each headwear's buy sheet shows that headwear's picture
        val headwears = session.tapOpen(entry, R.id.entryHeadWearImageView)
        rows(headwears.findViewById(R.id.rv_base_list), 2).forEachIndexed { i, row ->
            row.performClick()
            headwears.findViewById<View>(R.id.tv_purchase).performClick()
            // the mall's one sheet, shown again for this headwear
            assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            val preview = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.headwear_svga_image_view)
            assertTrue(waitFor { pictureShown(preview) == session.server.picture("headwear", 11 + i) && preview.isShown && preview.height > 0 })
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    /** The backpack's ride and headwear pages list what the user owns, with their pictures; using one, confirmed, wears it: a worn headwear shows on my avatar on the Me tab and on my seat in my room. */
    @Test
    fun backpackWearsAnOwnedCar() {
        val me = screen.login { avatar = session.server.picture("avatar", 3) }
        me.cars[22L] = System.currentTimeMillis() + 86_400_000L
        me.headwears[12L] = System.currentTimeMillis() + 86_400_000L
        val backpack = session.tapOpen(session.meTab(), R.id.backPackLinearLayout)
        fun use(page: Int, name: String, picture: String) {
            tapText(backpack.findViewById(R.id.magic_indicator), backpack.getString(page))
            // the page's list, the one that shows the owned item
            var list: View = withText({ backpack.window.decorView }, name)!!
            while (list !is RecyclerView) list = list.parent as View
            val row = rows(list, 1)[0]
            assertTrue(waitFor { pictureShown(row.findViewById(R.id.dress_goods_image_view)) == picture })
            row.performClick()
            (list.parent as View).findViewById<View>(R.id.useTextView).performClick()
            shown(backpack, R.id.confirm_text_view).performClick()
        }
        use(R.string.ride, "Racer", session.server.picture("car", 22))
        assertTrue(waitFor { me.carId == 22L })
        use(R.string.headwear, "Wings", session.server.picture("headwear", 12))
        assertTrue(waitFor { me.headwearId == 12L })

        val home = session.meTab()
        assertTrue(waitFor { pictureShown(home.findViewById<View>(R.id.userAvatarImageView).findViewById(R.id.headwear_svga_image_view)) == session.server.picture("headwear", 12) })
        screen.enter(session.server.state.roomOf(me.uid).apply { members += me.uid; mic(0).uid = me.uid })
        val seat = (RoomScreen.find(screen.view(R.id.micro_container)) { it is RecyclerView } as RecyclerView).getChildAt(0)
        assertTrue(waitFor { pictureShown(seat.findViewById(R.id.headwear_svga_image_view)) == session.server.picture("headwear", 12) })
    }

    /** A car picked in the mall goes to a friend picked from the friends list: the giver pays, the friend's bag holds it, a message with its picture tells the friend. */
    @Test
    fun carIsGivenToAFriend() {
        val me = session.login { gold = 1000 }
        val friend = session.server.state.newUser().apply { nick = "Pal" }
        me.following += friend.uid
        friend.following += me.uid
        val mall = session.tapOpen(session.tapOpen(session.meTab(), R.id.mallLinearLayout), R.id.entryRideImageView)
        rows(mall.findViewById(R.id.rv_base_list), 2)[0].performClick()
        val select = session.tapOpen(mall, R.id.tv_send)
        tapText(select.window.decorView, "Friends")
        // the friend's row: its send button
        var row = withText({ select.window.decorView }, "Pal")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.send_text_view).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        tapUsable(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send))
        assertTrue(waitFor { friend.cars.containsKey(21L) })
        assertEquals(800L, me.gold)
        assertTrue(me.cars.isEmpty())
        assertTrue(waitFor { LocalIm.get().history(friend.uid.toString(), me.uid.toString())
            .any { (it.attachment as? GoodsGiveAttachment)?._giveGoodsResult?.dressUpPicUrl == session.server.picture("car", 21) } })
    }
}
