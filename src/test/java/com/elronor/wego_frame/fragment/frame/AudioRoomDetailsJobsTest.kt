package com.elronor.wego_frame.fragment.frame

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.StaticLayout
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.open
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.BackendServer
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.Room
import com.calvenor.standin.backend.User
import com.calvenor.standin.backend.memberView
import com.calvenor.standin.backend.obj
import com.calvenor.standin.backend.picture
import com.calvenor.standin.backend.roomView
import com.elronor.wego_core.im.bean.message.ImageMsgResult
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import java.io.File
import com.blankj.utilcode.util.EncryptUtils
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.main.scheme.SchemePreloadModel
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_frame.activity.RoomCreateActivity
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_frame.activity.RoomInviteActivity
import com.elronor.wego_frame.widget.channel.view.MessageChannelView
import com.elronor.wego_frame.widget.gift.combo.ComboGiftRelationshipItemView
import com.elronor.wego_frame.widget.micro.AudioMicroView
import com.elronor.wego_framework.im.manager.WebSocketManager
import com.elronor.wego_component.ext.numToString
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_main.fragment.live.HomeRecommendFragment
import com.elronor.wego_main.fragment.live.mine.HomeLivePagerMineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import com.elronor.wego_component.face.adapter.DynamicFacesAdapter
import com.elronor.wego_core.face.core.IFaceCore
import com.elronor.wego_core.gift.core.IGiftCore
import com.lanvovo.core.event.CoreManager
import com.opensource.svgaplayer.SVGAImageView
import org.robolectric.shadows.ShadowToast

/**
 * The room screen's jobs, each from home after a phone login: a room card of the Live tab
 * (Recommend, or Mine for my own room) opens the room, then the seats, their menu, the bottom bar,
 * the input bar, the gift panel and the user card are tapped as a user taps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the seats, the messages and the bottom bar fit one above the other
class AudioRoomDetailsJobsTest {
    // blankj's activity list on this app, the room IM client on this backend (signed in, the app logs in to it)
    @get:Rule val session = BackendSession().forGames()
    private val state get() = session.server.state

    @After
    fun leaveRoom() {
        // the room data and the room IM connection are statics of the JVM
        AvRoomDataManager.get().release()
        WebSocketManager.destroy()
    }

    /** [owner]'s open room titled [title], with [others] in it and [seated] on seats 0, 1, ... */
    private fun openRoom(owner: User, title: String, others: List<User> = emptyList(), seated: List<User> = emptyList()): Room =
        state.roomOf(owner.uid).apply {
            this.title = title
            open = true
            members += owner.uid
            others.forEach { members += it.uid }
            seated.forEachIndexed { i, u -> mic(i).uid = u.uid }
        }

    /** Home's Live tab: taps the card titled [title] (on the Mine page when [mine]) and opens the room screen it starts. */
    private fun enter(title: String, mine: Boolean = false): RoomFrameActivity {
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = session.open(MainActivity::class.java)
        if (mine) tap(home.window.decorView) { it is TextView && it.text.toString() == home.getString(R.string.mine) }
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var card: View? = null
        assertTrue(waitFor {
            card = all(home.supportFragmentManager).filter { if (mine) it is HomeLivePagerMineFragment else it is HomeRecommendFragment }
                .firstNotNullOfOrNull { f -> f.view?.let { find(it) { v -> v is TextView && v.text.toString() == title } } }
            card != null
        })
        while (card!!.parent !is RecyclerView) card = card!!.parent as View
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        card!!.performClick()
        val started = nextStarted(session.app)!!
        assertEquals(RoomFrameActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(RoomFrameActivity::class.java, started).setup().get()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = findAll(view, match).firstOrNull()

    private fun findAll(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) } else emptyList()

    private fun tap(view: View, match: (View) -> Boolean) = find(view, match)!!.performClick()

    private fun FragmentActivity.view(id: Int): View = find(window.decorView) { it.id == id }!!

    /** The room screen's seat at [position]. */
    private fun RoomFrameActivity.seat(position: Int): View =
        (find(window.decorView) { it is RecyclerView && it.parent is AudioMicroView } as RecyclerView).getChildAt(position)

    /** The row of the last list [id] (in [root]: the menu shown last) that shows [text], once it shows. */
    private fun row(root: View, id: Int, text: String): View {
        var row: View? = null
        assertTrue("no row $text", waitFor {
            val list = findAll(root) { it.id == id && it.isShown }.lastOrNull() as RecyclerView?
            row = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { r -> text in texts(r) } }
            row != null
        })
        return row!!
    }

    /** Waits until [screen] shows the room titled [title] with me in it at the backend. */
    private fun entered(screen: RoomFrameActivity, room: Room, me: User) = assertTrue(waitFor {
        me.uid in room.members && AvRoomDataManager.get().currentRoomInfo != null &&
            (find(screen.window.decorView) { it.id == R.id.room_name_text_view } as TextView?)?.text.toString() == room.title
    })

    /** Taps the seat at [position], then the row [rowText] of the seat menu that opens, and waits for the menu to close. */
    private fun RoomFrameActivity.seatMenu(position: Int, rowText: Int) {
        seat(position).findViewById<View>(R.id.micro_state_image_view).performClick()
        row(window.decorView, R.id.rv_bottom_list, getString(rowText)).performClick()
        assertTrue(waitFor { findAll(window.decorView) { it.id == R.id.rv_bottom_list && it.isShown }.isEmpty() })
    }

    /** The room's messages on screen, after a tap on "New messages" where it shows (it jumps to the newest). */
    private fun RoomFrameActivity.chat(): List<String> {
        val channel = view(R.id.message_channel_view) as MessageChannelView
        channel.channelViews.filter { it.bottomTipView.isShown }.forEach { it.bottomTipView.performClick() }
        return texts(channel)
    }

    private fun lastToast(): List<String> = texts(ShadowToast.getLatestToast()?.view)

    /** A locked room asks for its password under its title; a wrong one is refused and asked again, the right one enters: the backend counts me in, the screen shows the room and its three members. */
    @Test
    fun lockedRoomIsEnteredWithItsPassword() {
        val me = session.login()
        val room = openRoom(state.newUser(), "Night owls", others = listOf(state.newUser())).apply { roomPwd = "2468" }
        val screen = enter("Night owls")

        assertTrue(waitFor { find(screen.window.decorView) { it.id == R.id.et_pwd } != null })
        assertTrue(screen.view(R.id.lock_title_text_view).isShown)
        assertEquals(screen.getString(R.string.frame_a_enter_room_password), (screen.view(R.id.lock_title_text_view) as TextView).text.toString())
        (screen.view(R.id.et_pwd) as EditText).setText("1357")
        assertTrue(waitFor { lastToast() == listOf("room password not correct") && find(screen.window.decorView) { it.id == R.id.et_pwd } != null })
        assertFalse(me.uid in room.members)
        (screen.view(R.id.et_pwd) as EditText).setText("2468")

        assertTrue(waitFor { me.uid in room.members && (screen.view(R.id.online_count_text_view) as TextView).text.toString() == "3" })
        assertEquals("Night owls", (screen.view(R.id.room_name_text_view) as TextView).text.toString())
    }

    /** Home's create button opens room creation; the name typed there opens my room under that name, at the backend and on the room screen; a star-light win of mine shows its notice there. */
    @Test
    fun createdRoomOpensUnderItsName() {
        val me = session.login { nick = "Mira" }
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(session.app, MainActivity::class.java)
            .putExtra("schemePreloadModel", SchemePreloadModel.init())).setup().get()
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        home.view(R.id.live_create_room_image_view).performClick()
        val createIntent = nextStarted(session.app)!!
        assertEquals(RoomCreateActivity::class.java.name, createIntent.component?.className)
        val create = Robolectric.buildActivity(RoomCreateActivity::class.java, createIntent).setup().get()
        assertTrue(waitFor { (create.view(R.id.roomNameTextView) as TextView).text.contains("Mira") })

        create.view(R.id.roomNameBackGround).performClick()
        assertTrue(waitFor { find(create.window.decorView) { it.id == R.id.room_name_edit_text } != null })
        (create.view(R.id.room_name_edit_text) as EditText).setText("Jazz corner")
        create.view(R.id.confirm_text_view).performClick()
        assertEquals("Jazz corner", (create.view(R.id.roomNameTextView) as TextView).text.toString())
        create.view(R.id.live_create_room_confirm_text_view).performClick()

        val started = nextStarted(session.app)!!
        val screen = Robolectric.buildActivity(RoomFrameActivity::class.java, started).setup().get()
        val room = state.roomOf(me.uid)
        assertTrue(waitFor { me.uid in room.members && room.open })
        assertEquals("Jazz corner", room.title)
        assertTrue(waitFor { (screen.view(R.id.room_name_text_view) as TextView).text.toString() == "Jazz corner" })

        // a star-light win of mine in my room (pushed on the room IM) shows its notice: the coins, the gold won, then the words, one under the other
        session.server.socket!!.pushRoom(room, "sendMessageReport", obj("uid" to me.uid, "custom" to obj("first" to 80, "second" to 1,
            "data" to obj("uid" to me.uid, "nick" to me.nick, "proportion" to 120, "outputGold" to "1200"))))
        // (it hides when its 1.2 s animation ends; the places it was drawn at stay)
        var words: TextView? = null
        assertTrue(waitFor { (find(screen.window.decorView) { it.id == R.id.star_light_gift_proportion_text_view } as TextView?).also { words = it }?.text.toString() ==
            "Congratulations! You got 120 times your coins back" })
        val notice = words!!.parent as View
        val (coins, gold) = listOf(R.id.star_light_gift_proportion_coins, R.id.star_light_gift_gold_num_image_view).map { notice.findViewById<View>(it) }
        assertTrue(listOf(coins, gold, words!!).all { it.width > 0 } && coins.bottom <= gold.top && gold.bottom <= words!!.top && words!!.bottom <= notice.height)
    }

    /** The owner's seat menu locks a seat and moves the owner onto another; the mic button then mutes and unmutes the owner's RTC stream. */
    @Test
    fun ownerLocksASeatTakesAnotherAndMutes() {
        val me = session.login()
        val room = openRoom(me, "My stage")
        val screen = enter("My stage", mine = true)
        entered(screen, room, me)

        screen.seatMenu(3, R.string.lock_mic)
        assertTrue(waitFor { room.mic(3).posState == 1 })
        assertTrue(waitFor { screen.seat(3).findViewById<View>(R.id.micro_state_image_view).let { (it as android.widget.ImageView).drawable.level == 1 } })

        screen.seatMenu(4, R.string.move_to_mic)
        assertTrue(waitFor { room.mic(4).uid == me.uid && AvRoomDataManager.get().isOwnerOnMic })

        val rtc = RtcEngineManager.get()
        assertTrue(waitFor { !rtc.isAudienceRole })
        screen.view(R.id.iv_mic).performClick()
        assertTrue(rtc.isMute)
        assertTrue(waitFor { me.uid in room.selfMuted })
        screen.view(R.id.iv_mic).performClick()
        assertFalse(rtc.isMute)
        assertTrue(waitFor { me.uid !in room.selfMuted })
    }

    /** A refused mistake: a visitor's tap on a locked seat seats nobody and says why; a free seat takes them. */
    @Test
    fun lockedSeatRefusesAVisitor() {
        val me = session.login()
        val room = openRoom(state.newUser(), "Quiet corner").apply { mic(1).posState = 1 }
        val screen = enter("Quiet corner")
        entered(screen, room, me)

        screen.seat(1).findViewById<View>(R.id.micro_state_image_view).performClick()
        assertTrue(waitFor { lastToast() == listOf(screen.getString(R.string.mic_has_locked)) })
        screen.seat(2).findViewById<View>(R.id.micro_state_image_view).performClick()
        assertTrue(waitFor { room.mic(2).uid == me.uid })
        assertEquals(0L, room.mic(1).uid)
    }

    /** The room IM brings [from]'s invite [custom] (a room message as the app sends it) to everyone in [room]. */
    private fun inviteArrives(room: Room, from: User, custom: Any?) = session.server.socket!!.pushRoom(room, "sendMessageReport",
        obj("uid" to from.uid, "member" to BackendServer.toJson(memberView(state, from, room)), "custom" to custom))

    /**
     * The owner's seat menu opens the invite list of the members off the seats; inviting one sends them the invite onto
     * that seat. On the invited member's phone that invite asks her; accepting seats her there, at the backend and on the screen.
     */
    @Test
    fun ownerInvitesAMemberOntoASeat() {
        val me = session.login { nick = "Olga" }
        val (boris, carla) = listOf(state.newUser().apply { nick = "Boris" },
            state.newUser().apply { nick = "Carla"; gender = 1; password = EncryptUtils.encryptMD5ToString("secret1") })
        val room = openRoom(me, "My stage", others = listOf(boris, carla))
        val screen = enter("My stage", mine = true)
        entered(screen, room, me)

        while (shadowOf(session.app).nextStartedActivity != null) Unit
        screen.seatMenu(2, R.string.invite_up_mic)
        val inviteIntent = nextStarted(session.app)!!
        assertEquals(RoomInviteActivity::class.java.name, inviteIntent.component?.className)
        val invite = Robolectric.buildActivity(RoomInviteActivity::class.java, inviteIntent).setup().get()
        assertTrue(waitFor { invite._genericQuickAdapter.data.size == 2 })
        assertEquals(setOf("Boris", "Carla"), invite._genericQuickAdapter.data.map { it.nick }.toSet())

        waitFor(1) { false }
        row(invite.window.decorView, R.id.rv_base_list, "Carla").findViewById<View>(R.id.invite_text_view).performClick()
        assertTrue(waitFor { room.customMessages.isNotEmpty() })
        val sent = room.customMessages.last()
        assertTrue("$sent", "81" in "$sent" && "${carla.uid}" in "$sent")
        assertTrue(invite.isFinishing)

        // Carla's phone: she is in the room when the invite the owner's app sent reaches her
        AvRoomDataManager.get().release()
        session.auth.logout()
        session.forGames().login(carla)
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        val hers = enter("My stage")
        entered(hers, room, carla)
        // she has not allowed the microphone yet: accepting asks again, then the system asks, and she allows it
        shadowOf(session.app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        inviteArrives(room, me, sent)
        assertTrue(withText({ hers.window.decorView }, hers.getString(R.string.invite_you_to_the_microphone, "Olga")) != null)
        shown(hers, R.id.confirm_text_view).performClick()
        assertTrue(withText({ hers.window.decorView }, hers.getString(R.string.issam_invites_you_to_take_the_mic, "Olga")) != null)
        shown(hers, R.id.confirm_text_view).performClick()
        assertTrue(waitFor { shadowOf(hers).lastRequestedPermission != null })
        shadowOf(session.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(hers).lastRequestedPermission.let { hers.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(0)) }
        assertTrue(waitFor { room.mic(2).uid == carla.uid })
        assertTrue(waitFor { "Carla" in texts(hers.seat(2)) })
    }

    /**
     * Refused seat invites: accepting one onto a seat someone took meanwhile says so and seats nobody; a rejected one
     * seats nobody; the same invite accepted (the microphone allowed already) seats me at once.
     */
    @Test
    fun invitesOntoATakenSeatOrRejectedSeatNobody() {
        val me = session.login()
        val (owner, boris) = listOf(state.newUser().apply { nick = "Olga" }, state.newUser().apply { nick = "Boris" })
        val room = openRoom(owner, "Olga's stage", others = listOf(boris), seated = listOf(owner, boris))
        val screen = enter("Olga's stage")
        entered(screen, room, me)
        // the owner's app invites me as it does: room message 8/81 with me, the owner and the seat
        fun invite(seat: Int) = inviteArrives(room, owner, obj("first" to 8, "second" to 81,
            "data" to obj("uid" to me.uid, "operatorUid" to owner.uid, "micPosition" to seat, "inviteNick" to "Olga")))
        fun dialogGone() = assertTrue(waitFor { find(screen.window.decorView) { it.id == R.id.confirm_text_view && it.isShown } == null })

        invite(1)
        shown(screen, R.id.confirm_text_view).performClick()
        assertTrue(waitFor { lastToast() == listOf(screen.getString(R.string.frame_already_user_at_this_mic)) })
        dialogGone()
        assertEquals(boris.uid, room.mic(1).uid)

        invite(3)
        shown(screen, R.id.cancel_text_view).performClick()
        dialogGone()
        waitFor(1) { false }
        assertEquals(null, room.seatOf(me.uid))

        invite(3)
        shown(screen, R.id.confirm_text_view).performClick()
        assertTrue(waitFor { room.mic(3).uid == me.uid })
    }

    /** The chat button opens the input bar; two texts sent from it come back over the room IM and both show, under my name; an empty field sends nothing; on a seat, the faces button sends a face from each of its tabs; two photos from the album show as pictures, as does one another member sends; with the chat closed a photo is refused. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the faces' pictures are drawn
    fun textsFromTheInputBarShowInTheRoom() {
        val me = session.login()
        val owner = state.newUser()
        val room = openRoom(owner, "Chatters", seated = listOf(owner, me))
        val screen = enter("Chatters")
        entered(screen, room, me)

        screen.view(R.id.iv_room_chat).performClick()
        val input = screen.view(R.id.input_edit_text) as EditText
        assertEquals(View.VISIBLE, screen.view(R.id.input_layout).visibility)
        input.setText("hello room")
        screen.view(R.id.input_send_text_view).performClick()
        assertTrue(waitFor { "hello room" in screen.chat() })
        input.setText("second line")
        screen.view(R.id.input_send_text_view).performClick()
        assertTrue(waitFor { "second line" in screen.chat() })
        // both stay in the room's list, under my name
        val all = (screen.view(R.id.message_channel_view) as MessageChannelView).channelViews[0].adapter.data
        assertEquals(listOf("hello room", "second line"), all.filterIsInstance<ChatRoomMessage>().mapNotNull { it.content }.filter { it.endsWith("line") || it.startsWith("hello") })
        assertTrue("Me" in screen.chat())

        val before = screen.chat()
        input.setText("")
        screen.view(R.id.input_send_text_view).performClick()
        waitFor(1) { false }
        assertEquals(before, screen.chat())

        // each tab of the faces dialog shows its group's face, in its own picture; a tap sends it to the room (one face at a time: the next
        // once it has played), where it plays on my seat and then shows in my message
        fun drawn(v: View) = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        fun pixels(v: View) = drawn(v).let { b -> (0 until b.width * b.height).count { b.getPixel(it % b.width, it / b.width) ushr 24 != 0 } }
        fun centre(b: Bitmap?) = b?.getPixel(b.width / 2, b.height / 2)
        val tiles = mutableListOf<Int>()
        for ((i, tab) in listOf("Games", "Moods").withIndex()) {
            assertTrue(waitFor { !CoreManager.getCore(IFaceCore::class.java).isShowingFaceInfo() })
            screen.view(R.id.iv_filp).performClick()
            val faces = ShadowDialog.getLatestDialog().window!!.decorView
            tap(faces) { it is TextView && it.text.toString() == tab }
            var grid: RecyclerView? = null
            assertTrue(waitFor { findAll(faces) { it is RecyclerView && it.isShown && it.adapter is DynamicFacesAdapter }.map { it as RecyclerView }
                .firstOrNull { g -> g.childCount == 1 && (g.adapter as DynamicFacesAdapter).faces[0].id == i + 1 }.also { grid = it } != null })
            val tile = grid!!.getChildAt(0).findViewById<View>(R.id.faceImageView)
            val face = (grid!!.adapter as DynamicFacesAdapter).faces[0]
            assertTrue(waitFor { centre(drawn(tile)) == centre(BitmapFactory.decodeFile(face.getFacePath(face.iconImageIndex))) })
            tiles += centre(drawn(tile))!!
            grid!!.getChildAt(0).performClick()
            assertTrue(waitFor { room.customMessages.count { "faceId=${i + 1}" in "$it" } == 1 })
            assertTrue(waitFor { pixels(screen.seat(1).findViewById(R.id.iv_face_frame)) > 0 })
            assertTrue(waitFor { findAll(screen.view(R.id.message_channel_view)) { it.id == R.id.iv_lucky_face && it.isShown }.count { pixels(it) > 0 } == i + 1 })
        }
        assertEquals(2, tiles.distinct().size)

        // More, Send a photo, Album: each picked picture is uploaded and comes back over the room IM as a picture message, shown at the
        // chat's processed address (compressUrl); the owner's photo shows to me the same way
        fun png(colour: Int) = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        fun photos(): Set<Int?> = screen.chat().let { _ ->
            findAll(screen.view(R.id.message_channel_view)) { it is ImageView && it.isShown && "|imageView2" in "${pictureShown(it as ImageView)}" }.map { centre(drawn(it)) }.toSet() }
        fun sendPhoto(colour: Int) {
            screen.view(R.id.iv_room_more).performClick()
            var item = find(screen.window.decorView) { it is TextView && it.isShown && it.text.toString() == screen.getString(R.string.input_panel_photo) }!!
            while (!item.hasOnClickListeners()) item = item.parent as View
            item.performClick()
            row(screen.window.decorView, R.id.rv_bottom_list, screen.getString(R.string.local_album)).performClick()
            assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted(session.app)?.component?.className)
            val file = File(session.app.cacheDir, "photo$colour.png").apply { writeBytes(png(colour)) }
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(file.path, "image/png")))
        }
        sendPhoto(Color.RED)
        assertTrue(waitFor { photos() == setOf(Color.RED) })
        sendPhoto(Color.BLUE)
        assertTrue(waitFor { photos() == setOf(Color.RED, Color.BLUE) })
        state.uploads["owner.png"] = png(Color.GREEN)
        session.callAs(owner, "/imsvr/v1/sendText", "roomId" to "${room.roomId}", "content" to "", "aitResult" to "", "barrage" to "0",
            "imageMsgResult" to MoshiKit.getMoshi().adapter(ImageMsgResult::class.java).toJson(ImageMsgResult.init(60, 60, session.server.h5Url + "owner.png")))
        assertTrue(waitFor { photos() == setOf(Color.RED, Color.BLUE, Color.GREEN) })

        // the owner closes the room chat: a photo is refused before its upload
        room.publicChatSwitch = 1
        session.server.socket!!.pushRoom(room, "ChatRoomInfoUpdated", obj("room_info" to BackendServer.toJson(roomView(state, room))))
        assertTrue(waitFor { AvRoomDataManager.get().currentRoomInfo?.isClosedPublicChatSwitch == true })
        val uploads = state.uploads.keys.toSet()
        sendPhoto(Color.YELLOW)
        assertTrue(waitFor { screen.getString(R.string.owner_forbid_send_msg) in lastToast() })
        waitFor(1) { false }
        assertEquals(uploads, state.uploads.keys.toSet())
        assertEquals(3, photos().size)
    }

    /** The gift panel sends a Heart (its tile shows its picture) to the seated user picked there, then a Rose to all on mic: the backend moves the gold and the room's chat shows both gifts, the all-mic one on its combo banner; a relationship gift past the limit asks on its tip first; a Rocket's banner shows its sender, receiver and count; the count pill's 7 sends seven Hearts at seven times the price; a backpack Crown sent leaves x2 on its tile, and 7 Crowns of 2 are refused; one who enters the room again sees each seat's gold taken in it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner's place among the room's parts is laid out with real text metrics
    fun giftsGoToThePickedSeatAndToAllOnMic() {
        val me = session.login { gold = 100; avatar = session.server.picture("avatar", 3); packageGifts[3L] = 3 }
        val owner = state.newUser().apply { nick = "Olga" }
        val boris = state.newUser().apply { nick = "Boris" }
        val room = openRoom(owner, "Gift shop", others = listOf(boris), seated = listOf(owner, boris))
        val screen = enter("Gift shop")
        entered(screen, room, me)

        screen.view(R.id.iv_gift).performClick()
        var panel = ShadowDialog.getLatestDialog().window!!.decorView
        // the owner is picked at first: pick Boris (seat 2) instead
        assertTrue(waitFor { (find(panel) { it.id == R.id.avatar_list } as RecyclerView).childCount == 2 })
        row(panel, R.id.avatar_list, "").performClick()
        row(panel, R.id.avatar_list, "2").performClick()
        val heart = row(panel, R.id.recycler_view, "Heart")
        assertTrue(waitFor { pictureShown(heart.findViewById(R.id.ivGiftImage)) == session.server.picture("gift", 2) })
        heart.performClick()
        tap(panel) { it.id == R.id.gift_send_text_view }
        assertTrue(waitFor { boris.diamond == 10L })
        assertEquals(90L, me.gold)
        assertEquals(0L, owner.diamond)
        assertTrue(waitFor { screen.chat().containsAll(listOf("Me sent \"Boris\"", "x1")) })
        // the seats' values, as a user reads them under each seated user's name: the owner's (seat 1), Boris's (seat 2)
        fun values(on: RoomFrameActivity = screen) = (0..1).map { on.seat(it).findViewById<TextView>(R.id.charm_tv).takeIf { v -> v.isShown && v.width > 0 }?.text.toString() }
        assertTrue(waitFor { values() == listOf("0", "10") })

        screen.view(R.id.iv_gift).performClick()
        panel = ShadowDialog.getLatestDialog().window!!.decorView
        tap(panel) { it.id == R.id.micro_users_check_all_image_view }
        row(panel, R.id.recycler_view, "Rose").performClick()
        tap(panel) { it.id == R.id.gift_send_text_view }
        assertTrue(waitFor { owner.diamond == 1L && boris.diamond == 11L })
        assertEquals(88L, me.gold)
        assertTrue(waitFor { screen.chat().containsAll(listOf("Me sent everyone on mic", "x1")) })
        assertTrue(waitFor { values() == listOf("1", "11") })

        // the all-mic banner shows whole: my picture, my name over "sent to everyone on the mic", the rose's picture, its count
        var banner: ComboGiftRelationshipItemView? = null
        assertTrue(waitFor { banner = find(screen.window.decorView) { it is ComboGiftRelationshipItemView && it.isShown } as ComboGiftRelationshipItemView?; banner != null })
        with(banner!!.binding) {
            assertTrue(texts(banner).containsAll(listOf(me.nick, screen.getString(R.string.relation_gift_send_to_all_mic), "x1")))
            assertTrue(contentText.top >= tipText.bottom && giftIcon.left >= maxOf(tipText.right, contentText.right) && giftComboText.left >= giftIcon.right)
            assertTrue(waitFor { avatarImage.width > 0 && pictureShown(avatarImage) == me.avatar && pictureShown(giftIcon) == session.server.picture("gift", 1) })
        }
        // a Ring (a relationship gift) binds me to Boris; one to Olga is past the limit: its tip asks on a card, whose Confirm sends it
        fun ring(vararg seats: String) {
            screen.view(R.id.iv_gift).performClick()
            val gifts = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(waitFor { gifts.isAttachedToWindow }) // the owner is picked
            seats.forEach { row(gifts, R.id.avatar_list, it).performClick() }
            BackendSession.itemShowing(find(gifts) { it.id == R.id.gift_indicator } as RecyclerView, screen.getString(R.string.gift_item_title_relation))!!.performClick()
            row(gifts, R.id.recycler_view, "Ring").performClick()
            tap(gifts) { it.id == R.id.gift_send_text_view && it.isShown && it.isEnabled }
        }
        ring("", "2")
        assertTrue(waitFor { boris.diamond == 31L })
        ring()
        val confirm = shown(screen, R.id.confirm_text_view)
        val card = confirm.parent as ViewGroup
        val parts = listOf(R.id.tips_text_view, R.id.content_text_view, R.id.check_box, R.id.cancel_text_view).map { card.findViewById<View>(it) }
        assertEquals(listOf(screen.getString(R.string.tip_tips), screen.getString(R.string.relation_send_gift_bind_count_limit_tip)), parts.take(2).map { (it as TextView).text.toString() })
        assertTrue(card.background != null && parts.zipWithNext().all { (a, b) -> a.isShown && a.bottom <= b.top } && parts[3].right <= confirm.left && confirm.bottom <= card.height)
        confirm.performClick()
        assertTrue(waitFor { owner.diamond == 21L })
        // a gift over the first banner level (a Rocket, 1000 coins) slides its banner in across the screen under the room's
        // top row, not over the rest: its slots hold the gift's picture, the sender's and the receiver's, their names and the count
        me.gold += 2000; me.avatar = session.server.picture("avatar", 1); owner.avatar = session.server.picture("avatar", 2)
        screen.view(R.id.iv_gift).performClick()
        panel = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(waitFor { panel.isAttachedToWindow })
        BackendSession.itemShowing(find(panel) { it.id == R.id.gift_indicator } as RecyclerView, screen.getString(R.string.gift_item_title_normal))!!.performClick()
        row(panel, R.id.recycler_view, "Rocket").performClick()
        ShadowChoreographer.setPaused(true) // the banner's animations go frame by frame with the clock, not all at once
        tap(panel) { it.id == R.id.gift_send_text_view }
        val bigBanner = screen.view(R.id.banner_image_view_container)
        val art = find(bigBanner) { it is SVGAImageView } as SVGAImageView
        val slots = { art.dynamic?.slots.orEmpty() }
        assertTrue(waitFor { bigBanner.isShown && bigBanner.translationX == 0f && slots().size == 6 })
        assertEquals(listOf(me.nick, owner.nick, "x1"), slots().filterIsInstance<StaticLayout>().map { it.text.toString() })
        assertTrue(bigBanner.width == bigBanner.rootView.width && bigBanner.top >= screen.view(R.id.room_cover_view).bottom && art.height < bigBanner.rootView.height / 4 &&
            slots().filterIsInstance<Bitmap>().all { it.height <= art.height })
        // the count pill opens its six counts above it, whole on the screen; 7, then Send, gives the owner 7 Hearts for 7 times a Heart's price
        ShadowChoreographer.setPaused(false)
        var (gold, diamonds) = me.gold to owner.diamond
        screen.view(R.id.iv_gift).performClick()
        panel = ShadowDialog.getLatestDialog().window!!.decorView
        row(panel, R.id.recycler_view, "Heart").performClick()
        val pill = { find(panel) { it.id == R.id.openPopupTextView && it.isShown && it.width > 0 }!! }
        fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]
        fun counts(): List<TextView> { // the popup's shown counts, in a window of its own
            var counts = emptyList<TextView>()
            assertTrue(waitFor { counts = WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.map { w.getRootView(it) } }.last()
                .let { popup -> findAll(popup) { it is TextView && it.isShown && it.width > 0 && it.height > 0 }.map { it as TextView } }; counts.size == 6 })
            return counts
        }
        pill().performClick()
        val counts = counts()
        assertEquals(listOf("1", "7", "17", "77", "777", "7777"), counts.map { it.text.toString() })
        assertTrue(counts[0].screenY() >= 0 && counts[5].screenY() + counts[5].height <= pill().screenY())
        counts[1].performClick()
        assertEquals("7", panel.findViewById<TextView>(R.id.gift_count_select_text_view).text.toString())
        tap(panel) { it.id == R.id.gift_send_text_view }
        assertTrue(waitFor { me.gold == gold - 7 * 10 && owner.diamond == diamonds + 7 * 10 })
        // a backpack Crown (of my three) goes to the owner out of the bag, then the tile shows x2; 7 Crowns from 2 are refused and nothing is sent
        fun backpackCrown(count: String) {
            screen.view(R.id.iv_gift).performClick()
            panel = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(waitFor { panel.isAttachedToWindow }) // the owner is picked
            BackendSession.itemShowing(find(panel) { it.id == R.id.gift_indicator } as RecyclerView, screen.getString(R.string.gift_item_title_package))!!.performClick()
            row(panel, R.id.recycler_view, count).apply { assertTrue("Crown" in texts(this)) }.performClick()
        }
        backpackCrown("x3")
        gold = me.gold; diamonds = owner.diamond
        tap(panel) { it.id == R.id.gift_send_text_view }
        assertTrue(waitFor { owner.diamond == diamonds + 100 && CoreManager.getCore(IGiftCore::class.java).findPackageGiftInfoById(3)?.userGiftPurseNum == 2 })
        assertEquals(gold, me.gold)
        backpackCrown("x2")
        val events = state.giftEvents.size
        pill().performClick()
        counts()[1].performClick()
        tap(panel) { it.id == R.id.gift_send_text_view }
        assertTrue(waitFor { lastToast() == listOf(screen.getString(R.string.package_gifts_not_enough)) })
        assertTrue(me.packageGifts[3L] == 2 && me.gold == gold && state.giftEvents.size == events)
        // one who enters the room again sees on each seat the gold it took in the room (Olga's and Boris's, all given here)
        leaveRoom()
        val again = enter("Gift shop")
        entered(again, room, me)
        assertTrue(waitFor { values(again) == listOf(owner.diamond, boris.diamond).map { it.numToString() } })
    }

    /** A mention in the input bar: a word before it that the keyboard retypes (as it does the word it composes) leaves
     *  the mention whole, so one backspace at its end still takes all of it. */
    @Test
    fun mentionStaysWholeWhenAWordBeforeItIsRetyped() {
        val input = com.elronor.wego_frame.widget.input.InputMsgView(android.view.ContextThemeWrapper(session.app, R.style.AppTheme), null)
        val ait = com.elronor.wego_frame.ait.RoomAitTextWatcher().also { it.setInputMsgView(input); input.setAitManager(it) }
        val edit = input.binding.inputEditText
        edit.setText("hi")
        ait.mentionUser("7", "Olga")
        edit.text!!.replace(0, 2, "hey")
        edit.text!!.delete(edit.length() - 1, edit.length())
        assertEquals("hey", edit.text.toString())
    }

    /** Tapping a seated user opens their card with their name and no moderation; its follow button follows them at the backend and shows it, its @ button mentions them in the input bar; in my own room a member's card mutes him with a tap on Mute mic and kicks him out, and refuses to kick an admin; my ID reads on the card; a card shows the user's own picture with the headwear they wear, which opens the picture viewer, or where we have a relationship the pair in its place, and the user's level flags, agency and pretty ID, whole. */
    @Test
    fun userCardFollowsAndMentions() {
        val me = session.login()
        val owner = state.newUser().apply { nick = "Olga"; avatar = session.server.picture("avatar", 1); headwearId = 11L }
        val room = openRoom(owner, "Olga's songs", seated = listOf(owner))
        val screen = enter("Olga's songs")
        entered(screen, room, me)

        screen.seat(0).findViewById<View>(R.id.avatar_image_view).performClick()
        val card = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(waitFor { "Olga" in texts(card) && (find(card) { it.id == R.id.attention_text_view } as TextView).text.isNotEmpty() })
        // a visitor's card offers no moderation
        assertFalse(find(card) { it.id == R.id.kick_out_image_view }!!.isShown)
        // her card shows her own picture with the headwear she wears; a tap on it (the view that takes it covers it) opens the viewer
        fun picture(card: View, who: User) = assertTrue(waitFor { find(card) { it.id == R.id.user_avatar_view }!!.let { v -> v.isShown && v.width > 0 && v.height > 0 &&
            pictureShown(v.findViewById(R.id.avatar_image_view)) == who.avatar && pictureShown(v.findViewById(R.id.headwear_svga_image_view)) == session.server.picture("headwear", who.headwearId) } })
        picture(card, owner)
        val hers = find(card) { it.id == R.id.user_avatar_view }!!
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        (hers.parent as View).also { assertTrue(it.id == R.id.user_avatar_image_view && it.width == hers.width && it.height == hers.height) }.performClick()
        assertEquals(PictureSelectorTransparentActivity::class.java.name, nextStarted(session.app)?.component?.className)
        val follow = find(card) { it.id == R.id.attention_text_view }!!
        assertTrue(follow.isShown && !follow.isSelected)
        follow.performClick()
        assertTrue(waitFor { owner.uid in me.following && follow.isSelected })
        val at = find(card) { it.id == R.id.at_text_view }!!
        assertTrue(at.isShown)
        at.performClick()
        assertTrue(waitFor { (screen.view(R.id.input_edit_text) as EditText).text.toString().trim() == "@Olga" })

        // in my own room, a plain member's card kicks him out; an admin's is refused
        leaveRoom()
        val (pavel, ada) = state.newUser().apply { avatar = session.server.picture("avatar", 2); headwearId = 12L } to state.newUser()
        val mine = openRoom(me, "My den", others = listOf(pavel, ada), seated = listOf(me, pavel, ada)).apply { managers += ada.uid }
        val den = enter("My den", mine = true)
        entered(den, mine, me)
        // the owner's tap on the Mute mic image of Pavel's card closes his mic: the view that takes the tap covers the image
        // (it was 0x0 under it), once his seat and my ownership have reached the app
        assertTrue(waitFor { AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(pavel.uid.toString()) != null && AvRoomDataManager.get().isRoomOwner })
        den.seat(1).findViewById<View>(R.id.avatar_image_view).performClick()
        val pavelCard = ShadowDialog.getLatestDialog().window!!.decorView
        val image = find(pavelCard) { it.id == R.id.mute_mic_image_view }!!
        assertTrue(waitFor { pavel.nick in texts(pavelCard) && image.isShown })
        picture(pavelCard, pavel)
        val mute = find(pavelCard) { it.id == R.id.mute_micro_image_view }!!
        assertTrue(image.width > 0 && mute.width == image.width && mute.height == image.height && mute.left == image.left && mute.top == image.top)
        mute.performClick()
        assertTrue(waitFor { mine.mic(1).micState == 1 })
        for ((seat, who) in listOf(pavel, ada).withIndex()) {
            den.seat(seat + 1).findViewById<View>(R.id.avatar_image_view).performClick()
            val card = ShadowDialog.getLatestDialog().window!!.decorView
            val kick = find(card) { it.id == R.id.kick_out_image_view }!!
            assertTrue(waitFor { who.nick in texts(card) && kick.isShown })
            kick.performClick()
            shown(den, R.id.confirm_text_view).performClick()
        }
        assertTrue(waitFor { pavel.uid !in mine.members })
        assertNotNull(withText({ den.window.decorView }, den.getString(R.string.admin_unable_kick_out_admin_tips)))
        assertTrue(ada.uid in mine.members)

        // my own card: my plain ID stands readable on the card's ground
        den.seat(0).findViewById<View>(R.id.avatar_image_view).performClick()
        val myId = find(ShadowDialog.getLatestDialog().window!!.decorView) { it.id == R.id.tv_pretty_no } as TextView
        assertTrue(waitFor { myId.text.toString() == den.getString(R.string.me_user_id_str, me.erbanNo.toString()) })
        val ground = ((myId.parent.parent as View).background as ColorDrawable).color
        assertTrue(Math.abs(Color.luminance(ground) - Color.luminance(myId.currentTextColor)) > 0.5f)
        ShadowDialog.getLatestDialog().dismiss()
        // Ada's card shows her relationship with me in her picture's place, her level flags, her agency and her pretty ID, each whole and apart
        me.avatar = session.server.picture("avatar", 4)
        ada.apply { avatar = session.server.picture("avatar", 3); experience = 1600; charm = 900; prettyLevel = 20; guildId = uid }
        state.guildMembers[ada.uid] = java.util.concurrent.ConcurrentHashMap.newKeySet<Long>().apply { add(ada.uid) }
        state.giftEvents += GiftEvent(System.currentTimeMillis(), me.uid, ada.uid, mine.uid, 1, 1, 100)
        den.seat(2).findViewById<View>(R.id.avatar_image_view).performClick()
        val adaCard = ShadowDialog.getLatestDialog().window!!.decorView
        fun part(id: Int, inside: Int? = null) = find(inside?.let { i -> find(adaCard) { it.id == i } } ?: adaCard) { it.id == id }!!
        fun box(id: Int, inside: Int? = null) = part(id, inside).let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) -> Rect(x, y, x + v.width, y + v.height) } }
        fun apart(vararg boxes: Rect) = boxes.all { !it.isEmpty } && boxes.indices.all { i -> (0 until i).none { Rect.intersects(boxes[i], boxes[it]) } }
        // the relationship's avatars come in with their own answer: wait for them to be there
        assertTrue(waitFor { runCatching { "${ada.nick}'s agency" in texts(adaCard) && pictureShown(part(R.id.shape_image_view_right) as ImageView) == me.avatar &&
            pictureShown(part(R.id.shape_image_view_left) as ImageView) == ada.avatar && (part(R.id.tv_pretty_no, R.id.user_id_text_view) as TextView).text.toString() == ada.erbanNo.toString() }.getOrDefault(false) })
        for (flag in listOf(R.id.exper_level_view, R.id.charm_level_view)) assertTrue(part(flag).isShown && apart(box(R.id.tv_flag_title, flag), box(R.id.number_image_view, flag)))
        assertTrue(apart(box(R.id.user_agency_details_avatar_image_view), box(R.id.user_agency_details_name_text_view), box(R.id.user_agency_details_id_text_view), box(R.id.user_agency_details_number_text_view)))
        assertTrue(part(R.id.user_agency_view).height < adaCard.height / 4 && part(R.id.at_text_view).getGlobalVisibleRect(Rect()))
        assertTrue(apart(box(R.id.user_avatar_view_left), box(R.id.iv_relation_icon), box(R.id.user_avatar_view_right)))
        assertTrue(!part(R.id.user_avatar_view).isShown && part(R.id.relation_avatar_view).isShown && box(R.id.user_avatar_view).let { box(R.id.relation_avatar_view).contains(it.centerX(), it.centerY()) })
        val number = part(R.id.tv_pretty_no, R.id.user_id_text_view)
        assertTrue(apart(box(R.id.iv_pretty_icon, R.id.user_id_text_view), box(R.id.tv_pretty_no, R.id.user_id_text_view).apply { left += number.paddingLeft }))
    }
}
