package com.elronor.wego_netease.activity.session

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.picture
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.SendGiftResult
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_netease.attachment.GiftAttachment
import com.elronor.wego_netease.messagesTab
import com.elronor.wego_netease.openNext
import com.elronor.wego_netease.row
import com.elronor.wego_netease.sendAs
import com.elronor.wego_netease.toast
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_user.open
import com.elronor.wego_user.tap
import com.elronor.wego_user.tapRow
import com.elronor.wego_core.R as CoreR
import com.qualerix.androidx.widget.AppToolBar
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.local.LocalIm
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrivacyChatSessionActivityTest {
    @get:Rule val session = BackendSession()

    /**
     * From the Messages tab, a chat sends a text with an emoji, a picked picture and three
     * gifts in a row (Heart, Rose, Heart), each picked on its own picture's tile, whose name and price
     * read on the sheet's ground, and sent by a tap on
     * the sheet's shown Send, that reach the peer and show their cards (with a garbage collection
     * between sends); seven Hearts at once, by the shown 7 of the count pill's popup; a gift the
     * balance can't pay is refused with the top-up tip and sends nothing. A gift the peer sends me shows its own picture on its card.
     */
    @Test
    fun chatSendsTextPictureAndGifts() {
        val alice = session.server.state.newUser().apply { nick = "Alice" }
        val me = session.login { gold = 100 }
        sendAs(alice, me, "hello")
        val home = session.messagesTab("Alice")
        row(home.window.decorView, "Alice").performClick()
        val chat = session.openNext()
        val screen = { texts(chat.window.decorView) }
        fun history() = LocalIm.get().history(alice.uid.toString(), me.uid.toString())

        chat.findViewById<EditText>(R.id.message_edit_text).setText("hi \uD83D\uDE00")
        chat.findViewById<View>(R.id.send_message_button).performClick()
        assertTrue(waitFor { history().any { it.content == "hi \uD83D\uDE00" } && "hi \uD83D\uDE00" in screen() })

        chat.findViewById<View>(R.id.picture_button).performClick()
        assertTrue(waitFor { "Album" in screen() })
        row(chat.window.decorView, "Album").performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, BackendSession.nextStarted(session.app)?.component?.className)
        // The library's gallery screen hands the picked file to the app's result listener.
        val picked = File(session.app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(picked.path, "image/png")))
        assertTrue(waitFor { session.server.state.uploads.keys.any { it.endsWith("picked.png") } && history().any { it.msgType == MsgTypeEnum.image } })
        assertTrue(waitFor { chat.findViewById<View>(R.id.message_item_thumb_thumbnail) != null })

        fun sendGift(name: String, count: String? = null) {
            chat.findViewById<View>(R.id.gift_button).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(waitFor { name in texts(dialog.window!!.decorView) })
            val tile = row(dialog.window!!.decorView, name)
            val id = mapOf("Rose" to 1, "Heart" to 2, "Rocket" to 4).getValue(name)
            assertTrue(waitFor { pictureShown(tile.findViewById(R.id.ivGiftImage)) == session.server.picture("gift", id) })
            // the name and the price read on the ground behind them (the nearest colour, over the dimmed chat)
            for ((label, least) in listOf(R.id.tvGiftName to 4.5, R.id.tvGiftGold to 2.5)) {
                val text = tile.findViewById<TextView>(label)
                val ground = generateSequence<View>(text) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }
                assertTrue(ColorUtils.calculateContrast(text.currentTextColor, ColorUtils.compositeColors(ground, Color.BLACK)) >= least)
            }
            tile.performClick()
            System.gc()
            if (count != null) {
                // the count pill opens the popup's six counts, each shown and sized; a tap on one sets it
                val pill = dialog.findViewById<View>(R.id.gift_count_select_background_view)
                assertTrue(pill.isShown && pill.width > 0 && pill.height > 0)
                pill.performClick()
                fun popup() = WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.map { w.getRootView(it) } }.last()
                val choice = withText(::popup, count)!!
                assertEquals(listOf("1", "7", "17", "77", "777", "7777"), texts(popup()))
                assertTrue(choice.width > 0 && choice.height > 0 && choice.isEnabled)
                choice.performClick()
                assertEquals(count, dialog.findViewById<TextView>(R.id.gift_count_select_text_view).text.toString())
            }
            val send = dialog.findViewById<View>(R.id.gift_send_text_view)
            assertTrue(send.isShown && send.isEnabled && send.width > 0 && send.height > 0)
            send.performClick()
        }
        fun gifts() = history().mapNotNull { (it.attachment as? GiftAttachment)?.sendGiftResult?.giftName }
        sendGift("Heart")
        assertTrue(waitFor { gifts() == listOf("Heart") })
        sendGift("Rose")
        assertTrue(waitFor { gifts() == listOf("Heart", "Rose") })
        sendGift("Heart")
        assertTrue(waitFor { gifts() == listOf("Heart", "Rose", "Heart") })
        assertEquals(79L, me.gold)
        assertEquals(3, screen().count { it == "x 1" })
        // seven Hearts at once, by the count pill: 7 x 10 gold, and Alice receives 7
        sendGift("Heart", "7")
        assertTrue(waitFor { gifts().size == 4 && "x 7" in screen() })
        assertEquals(9L, me.gold)
        assertEquals(7, session.server.state.giftEvents.last { it.to == alice.uid }.num)
        // the sent gifts' cards show in the chat, each with its gift's picture
        fun cards(view: View): List<View> = if (view.id == R.id.gift_image_view) listOf(view) else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cards(g.getChildAt(it)) } }.orEmpty()
        assertTrue(waitFor { cards(chat.window.decorView).filter { it.isShown }.map { pictureShown(it as ImageView) }.containsAll(listOf(1, 2).map { session.server.picture("gift", it) }) })

        sendGift("Rocket")
        assertTrue(waitFor { screen().any { it.contains("insufficient", ignoreCase = true) } })
        assertEquals(listOf("Heart", "Rose", "Heart", "Heart"), gifts())
        assertEquals(9L, me.gold)

        // Alice's app sends me a Crown as mine sends: the backend's answer in the card, with the gift from the list
        fun <T> bean(type: Class<T>, data: Any?) = MoshiKit.getMoshi().adapter(type).fromJson(BackendServer.toJson(data))!!
        alice.gold = 100
        val crown = (session.callAs(alice, "/gift/listV3") as Map<*, *>)["gift"].let { (it as List<*>).first { g -> (g as Map<*, *>)["giftName"] == "Crown" } }
        sendAs(alice, me, "", GiftAttachment(3, 31).apply {
            giftInfo = bean(GiftInfo::class.java, crown)
            sendGiftResult = bean(SendGiftResult::class.java, session.callAs(alice, "/chat/gift/send", "targetUid" to "${me.uid}", "giftId" to "3"))
        })
        assertTrue(waitFor { cards(chat.window.decorView).any { pictureShown(it as ImageView) == session.server.picture("gift", 3) } })
    }

    /**
     * The chat's right button opens the peer's profile, whose menu blocks them (after its
     * confirmation): back in the chat my next message is refused with the unblock-first notice and
     * not sent, until the profile's menu unblocks them; then it reaches the peer. A message to
     * someone who blocked me stays on this device under a notice.
     */
    @Test
    fun blockAndUnblockFromTheChat() {
        val alice = session.server.state.newUser().apply { nick = "Alice" }
        val me = session.login()
        sendAs(alice, me, "hello")
        row(session.messagesTab("Alice").window.decorView, "Alice").performClick()
        val chat = session.openNext()
        fun history() = LocalIm.get().history(alice.uid.toString(), me.uid.toString()).mapNotNull { it.content }
        fun send(text: String) {
            chat.findViewById<EditText>(R.id.message_edit_text).setText(text)
            chat.findViewById<View>(R.id.send_message_button).performClick()
        }
        fun fromProfileMenu(item: Int) {
            // the menu offers block or unblock once the profile has said whether I block them
            chat.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
            val profile = open(session.app) as UserInfoActivity
            assertTrue(waitFor { profile.userInfo?.inUserBlackList() == (item != CoreR.string.black_people) })
            assertEquals(alice.uid.toString(), profile.userId)
            profile.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
            tapRow(profile, R.id.rv_bottom_list, profile.getString(item))
            if (item == CoreR.string.black_people) tap(profile, R.id.confirm_text_view)
            assertTrue(waitFor { (alice.uid in me.blacklist) == (item == CoreR.string.black_people) })
            profile.onBackPressedDispatcher.onBackPressed()
        }

        fromProfileMenu(CoreR.string.black_people)
        send("are you there?")
        assertTrue(waitFor { session.app.getString(R.string.please_unblock_the_user_first) in toast() })
        assertEquals(listOf("hello"), history())
        fromProfileMenu(CoreR.string.cancel_back_list)
        send("sorry")
        assertTrue(waitFor { history() == listOf("hello", "sorry") })

        session.callAs(alice, "/user/blacklist/add", "tgUid" to me.uid.toString())
        send("are you there?")
        assertTrue(waitFor { session.app.getString(R.string.you_are_blocked_by_this_user) in texts(chat.window.decorView) })
        assertEquals(listOf("hello", "sorry"), history())
    }
}
