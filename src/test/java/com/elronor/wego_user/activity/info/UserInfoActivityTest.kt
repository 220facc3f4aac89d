package com.elronor.wego_user.activity.info

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.standin.backend.Game
import com.calvenor.standin.backend.GameResult
import com.calvenor.standin.backend.GiftEvent
import com.calvenor.standin.backend.picture
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.blankj.utilcode.util.EncryptUtils
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.slience.core.ISilenceCore
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_user.open
import com.elronor.wego_user.profileOf
import com.elronor.wego_frame.activity.RoomFrameReportActivity
import com.elronor.wego_user.shown
import com.elronor.wego_user.tap
import com.elronor.wego_user.tapOpens
import com.elronor.wego_user.tapRow
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.wego_core.R as CoreR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's profile, reached from the Me tab through my visitors. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    @get:Rule val session = BackendSession()

    /** A profile shows the user and their avatar (72dp square), their photo filling its banner; I follow them, its menu offers report and block only (no moderation): the report with its reason reaches the backend, block blocks them; the profile shows their headwear, game records, relationship, level flags, agency and pretty ID, and while she is in a room its tracker, which takes me there; my own profile has no such menu and no tracker. */
    @Test
    fun profileFollowsAndBlocks() {
        val me = session.login()
        val other = session.server.state.newUser().apply { nick = "Nadia"; userDesc = "Ludo on Fridays"; avatar = session.server.picture("avatar", 2); following += me.uid }
        me.visitors += other.uid to System.currentTimeMillis()
        // Nadia wears the Halo and has played Ludo twice (won once) and Dominoes once (lost): checked at the end
        other.headwearId = 11L
        session.server.state.gameResults += listOf(1001 to 2500L, 1001 to -2500L, 1003 to -2500L).map { (type, won) -> GameResult(other.uid, Game(session.server.state.nextId(), type, other.uid, 2500, 2), won) }
        // her levels, pretty ID, agency, and a relationship with me (a gift I gave her), both with our pictures
        me.avatar = session.server.picture("avatar", 4)
        other.apply { experience = 1600; charm = 900; prettyLevel = 20; guildId = uid }
        session.server.state.guildMembers[other.uid] = java.util.concurrent.ConcurrentHashMap.newKeySet<Long>().apply { add(other.uid) }
        session.server.state.giftEvents += GiftEvent(System.currentTimeMillis(), me.uid, other.uid, 0L, 1, 1, 100)
        other.inRoomUid = session.server.state.roomOf(other.uid).uid
        val profile = session.profileOf(other)
        assertEquals("Ludo on Fridays", profile.findViewById<TextView>(R.id.userDescContentTextView).text.toString())
        assertEquals("1", profile.findViewById<TextView>(R.id.tv_following_count).text.toString())
        assertTrue(waitFor { pictureShown(profile.findViewById(R.id.avatar_image_view)) == other.avatar })
        // her avatar is 72dp square from the first open, and her photo (her avatar: she has no album) fills the banner under Details
        val avatar = profile.findViewById<View>(R.id.userAvatarImageView)
        assertEquals(listOf(72, 72), listOf(avatar.width, avatar.height).map { Math.round(it / profile.resources.displayMetrics.density) })
        val banner = profile.findViewById<View>(R.id.mineBannerView)
        assertTrue(waitFor { banner.findViewById<ImageView>(R.id.bannerImageView)?.let { pictureShown(it) == other.avatar && it.width == banner.width && it.height == banner.height } == true })

        profile.findViewById<View>(R.id.layout_attention).performClick()
        assertTrue(waitFor { other.uid in me.following })
        profile.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
        val menu = { texts(shown(profile, R.id.rv_bottom_list)) }
        assertTrue(waitFor { menu().size == 2 })
        assertEquals(listOf(profile.getString(CoreR.string.report_user), profile.getString(CoreR.string.black_people)), menu())
        tapRow(profile, R.id.rv_bottom_list, profile.getString(CoreR.string.black_people))
        tap(profile, R.id.confirm_text_view)
        assertTrue(waitFor { other.uid in me.blacklist })
        profile.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
        tapRow(profile, R.id.rv_bottom_list, profile.getString(CoreR.string.report_user))
        val report = open(session.app) as RoomFrameReportActivity
        tapRow(report, R.id.rv_feedback_label, 1)
        report.findViewById<View>(R.id.tvFeedbackSubmit).performClick()
        assertTrue(waitFor { session.server.state.reports.any { it["reportUid"] == other.uid && it["type"] == 2 } })

        // Her profile shows her headwear on her avatar and one record row a game, whole, with its picture: total and win rate
        assertTrue(waitFor { pictureShown(profile.findViewById(R.id.headwear_svga_image_view)) == session.server.picture("headwear", 11) })
        val records = profile.findViewById<RecyclerView>(R.id.game_record_list)
        assertTrue(waitFor { records.adapter?.itemCount == 2 && records.findViewHolderForAdapterPosition(1) != null })
        val rows = (0..1).map { records.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup }
        assertEquals(listOf(listOf("Total", "2", "Win rate", "50%"), listOf("Total", "1", "Win rate", "0%")), rows.map { row -> texts(row).filter { it.isNotEmpty() } })
        assertTrue(rows.all { row -> (0 until row.childCount).map { row.getChildAt(it) }.all { it.width > 0 && it.right <= row.width && it.bottom <= row.height } })
        assertTrue(waitFor { rows.map { pictureShown(it.findViewById(R.id.lorrador_record_logo_image_view)) } == listOf(1001, 1003).map { session.server.picture("game", it) } })
        // Her profile shows her relationship with me, her level pictures, her agency and her pretty ID, each whole and apart
        fun box(id: Int, inside: Int = R.id.user_relation_avatar_view) = profile.findViewById<View>(inside).findViewById<View>(id).let { v ->
            IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) -> Rect(x, y, x + v.width, y + v.height) } }
        fun apart(vararg boxes: Rect) = boxes.all { !it.isEmpty } && boxes.indices.all { i -> (0 until i).none { Rect.intersects(boxes[i], boxes[it]) } }
        val relation = profile.findViewById<View>(R.id.user_relation_avatar_view)
        assertTrue(waitFor { pictureShown(relation.findViewById(R.id.shape_image_view_left)) == other.avatar && pictureShown(relation.findViewById(R.id.shape_image_view_right)) == me.avatar })
        assertTrue(relation.isShown && apart(box(R.id.user_avatar_view_left), box(R.id.iv_relation_icon), box(R.id.user_avatar_view_right)))
        for ((flag, picture) in listOf(R.id.wealthLevelIconImageView to session.server.picture("wealth", 4), R.id.charmLevelIconImageView to session.server.picture("charm", 3)))
            assertEquals(picture, pictureShown(profile.findViewById<View>(flag).findViewById(R.id.iv_flag)))
        assertTrue(apart(box(R.id.user_agency_details_avatar_image_view, R.id.userAgencyView), box(R.id.user_agency_details_name_text_view, R.id.userAgencyView),
            box(R.id.user_agency_details_id_text_view, R.id.userAgencyView), box(R.id.user_agency_details_number_text_view, R.id.userAgencyView)))
        assertEquals(other.erbanNo.toString(), profile.findViewById<View>(R.id.tvId).findViewById<TextView>(R.id.tv_pretty_no).text.toString())
        // She is in her room: the room tracker shows, and a tap on it takes me there
        shown(profile, R.id.room_track_view).also { assertTrue(it.width > 0 && it.height > 0) }.performClick()
        assertEquals(other.uid, nextStarted(session.app)?.getParcelableExtra<RoomInfoPreloadModel>("roomInfoPreloadModel")?.roomUid)

        // My own profile (the Me tab's avatar) has no menu: I can't report or block myself.
        val mine = tapOpens(session.meTab(), R.id.avatar_image_view) as UserInfoActivity
        assertTrue(waitFor { mine.userInfo != null })
        assertEquals(View.GONE, mine.findViewById<AppToolBar>(R.id.toolbar).ivRight.visibility)
        assertFalse(mine.findViewById<View>(R.id.room_track_view).isShown)
    }

    /** A profile keeps its own user's gift wall when I go on from it (her gift's sender) to another user's profile and open his whole gift wall. */
    @Test
    fun profileKeepsItsGiftWallWhenAnotherWallOpens() {
        val me = session.login()
        val (nadia, omar) = listOf("Nadia" to 1L, "Omar" to 3L).map { (name, gift) ->
            session.server.state.newUser().apply { nick = name; avatar = session.server.picture("avatar", gift.toInt()); displayGifts += gift }
        }
        me.visitors += nadia.uid to System.currentTimeMillis()
        session.server.state.giftEvents += listOf(GiftEvent(System.currentTimeMillis(), omar.uid, nadia.uid, 0L, 1L, 1, 100), GiftEvent(System.currentTimeMillis(), me.uid, omar.uid, 0L, 3L, 1, 100))
        fun gifts(screen: Activity, list: Int) = (screen.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>).data.map { (it as UserGiftWallsGift).giftId }
        val first = session.profileOf(nadia)
        assertTrue(waitFor { gifts(first, R.id.giftWallEntranceRecyclerView) == listOf(1) })
        tapRow(first, R.id.giftWallEntranceRecyclerView, 0)
        val details = open(session.app)
        tapRow(details, R.id.user_gift_wall_details_recycler_view, "Omar")
        val second = open(session.app) as UserInfoActivity
        assertTrue(waitFor { gifts(second, R.id.giftWallEntranceRecyclerView) == listOf(3) })
        val watch = tapOpens(second, R.id.giftWallEntranceTextView)
        assertTrue(waitFor { gifts(watch, R.id.user_gift_wall_lighted_gift_rv) == listOf(3) })
        assertFalse(waitFor(1) { gifts(first, R.id.giftWallEntranceRecyclerView) != listOf(1) })
    }

    /** A super admin's profile menu bans a user (reason, duration, confirm), bans their private messages (type, reason, duration, confirm; their app sees it), resets their nick and forces them offline; a non-admin's menu has none of these (the profile test's). */
    @Test
    fun superAdminBansAUser() {
        val me = session.login { session.server.state.admins += uid }
        val target = session.server.state.newUser().apply { nick = "Spammer" }
        val room = session.server.state.roomOf(me.uid)
        session.server.state.tickets["t${target.uid}"] = target.uid
        me.visitors += target.uid to System.currentTimeMillis()
        val profile = session.profileOf(target)
        fun menu(entry: Int) {
            profile.findViewById<AppToolBar>(R.id.toolbar).ivRight.performClick()
            tapRow(profile, R.id.rv_bottom_list, profile.getString(entry))
        }
        menu(CoreR.string.admin_ban_account)
        tapRow(profile, R.id.rv_bottom_list, "Spam")
        tapRow(profile, R.id.rv_bottom_list, 0)
        tap(profile, R.id.confirm_text_view)
        assertTrue(waitFor { target.banned })

        menu(CoreR.string.admin_ban_message)
        tapRow(profile, R.id.rv_bottom_list, 0)
        tapRow(profile, R.id.rv_bottom_list, "Spam")
        tapRow(profile, R.id.rv_bottom_list, 0)
        tap(profile, R.id.confirm_text_view)
        assertTrue(waitFor { target.uid in room.mutedText })

        menu(CoreR.string.admin_reset_name)
        tap(profile, R.id.confirm_text_view)
        assertTrue(waitFor { target.nick == "User${target.erbanNo}" })

        menu(CoreR.string.admin_force_offline)
        tap(profile, R.id.confirm_text_view)
        assertTrue(waitFor { target.uid !in session.server.state.tickets.values })

        // signed in once the account ban is lifted, the user's own app sees the ban on private messages
        target.banned = false
        session.login(target.apply { password = EncryptUtils.encryptMD5ToString("secret1") })
        val silence = CoreManager.getCore(ISilenceCore::class.java).apply { checkBanned(true) }
        assertTrue(waitFor { silence.getSilenceInfo().chat })
    }
}
