package com.elronor.wego_frame

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.pictureShown
import com.calvenor.android.BackendSession.Companion.texts
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.calvenor.android.open
import com.calvenor.standin.backend.Room
import com.calvenor.standin.backend.User
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_framework.im.manager.WebSocketManager
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_main.fragment.live.mine.HomeLivePagerMineFragment
import android.view.WindowManagerGlobal
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The room tools' tests' way in, as a user goes: home after a phone login, the Live tab's "Mine" page,
 * the card of a room there, the room screen that the tap opens; then taps on what that screen and its
 * dialogs show. As a test's @get:Rule (after its BackendSession) it leaves the room after the test.
 */
class RoomScreen(private val session: BackendSession) : ExternalResource() {
    lateinit var activity: RoomFrameActivity
    /** The last screen that [open] built, to take it through its lifecycle as the system does. */
    lateinit var controller: ActivityController<out Activity>
    val details: AudioRoomDetailsFragment get() = activity.supportFragmentManager.fragments.filterIsInstance<AudioRoomDetailsFragment>().single()

    /** Signs in a new user ([profile] set), on the room IM too. */
    fun login(profile: User.() -> Unit = {}): User = session.forGames().login(profile)

    /** Opens home, taps "Mine" on the Live tab and there the card of [room] (mine or visited; followed, on its Following tab); waits until I am in it. */
    fun enter(room: Room): RoomFrameActivity {
        room.open = true
        val home = session.open(MainActivity::class.java)
        find(home.findViewById(R.id.magic_indicator)) { (it as? TextView)?.text == home.getString(com.elronor.wego_core.R.string.mine) }!!.performClick()
        var card: View? = null
        val found = {
            card = fragments(home.supportFragmentManager.fragments).filterIsInstance<HomeLivePagerMineFragment>().firstNotNullOfOrNull { page ->
                page.view?.let { find(it) { v -> v.parent is RecyclerView && texts(v).contains(room.title) } }
            }
            card != null
        }
        if (!waitFor(3, found) && room.uid in session.server.state.users[session.auth.currentUid]!!.following)
            generateSequence(BackendSession.withText({ home.window.decorView }, home.getString(R.string.main_me_following))) { it.parent as? View }.first { it.isClickable }.performClick()
        check(waitFor(found)) { "no card of ${room.title} on the Mine page" }
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        card!!.performClick()
        activity = open(nextStarted(session.app)!!) as RoomFrameActivity
        val me = session.auth.currentUid
        check(waitFor { me in room.members && AvRoomDataManager.get().currentRoomInfo != null &&
            activity.supportFragmentManager.fragments.any { it is AudioRoomDetailsFragment && it.binding != null } }) { "not in room ${room.uid}" }
        return activity
    }

    /** Builds the screen that [intent] (one the app asked to start) names, as Android would. */
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).also { controller = it }.setup().get()

    /** The room screen's view [id]. */
    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** Taps seat [position]; an owner or admin then picks "move to mic" in the seat's menu. */
    fun takeSeat(position: Int) {
        // the user allows the microphone when the system asks (its screen is not followed)
        shadowOf(session.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val seats = find(view(R.id.micro_container)) { it is RecyclerView } as RecyclerView
        seats.getChildAt(position).findViewById<View>(R.id.micro_state_image_view).performClick()
        val move = activity.getString(com.elronor.wego_core.R.string.move_to_mic)
        if (waitFor(2) { all(activity.window.decorView).any { it is TextView && it.text.toString() == move && it.isShown } }) tap(move)
    }

    /** Opens [room]'s info sheet from its cover, once it shows the room's picture and name, and returns its control that
     *  reads [word] (shown, enabled and sized), the one that reads [other] hidden: Edit and Report, by the viewer's role. */
    fun infoSheetControl(room: Room, word: Int, other: Int): View {
        view<View>(R.id.room_cover_text_view).performClick()
        val sheet = shown { it.id == R.id.room_basic_avatar_image_view }!!.parent as ViewGroup
        check(waitFor { pictureShown(sheet.findViewById(R.id.room_basic_avatar_image_view)) == room.avatar }) { "no room picture" }
        check(sheet.findViewById<TextView>(R.id.room_basic_name_text_view).text.toString() == room.title) { "no room name" }
        val (control, hidden) = listOf(word, other).map { w ->
            (0 until sheet.childCount).map(sheet::getChildAt).single { it is ImageView && it.contentDescription == activity.getString(w) } }
        check(waitFor { control.isShown && control.isEnabled && control.width > 0 && control.height > 0 && !hidden.isShown }) { "no control" }
        return control
    }

    /** Taps the view showing [text] in the newest window that shows it (a dialog's, else a screen's). */
    fun tap(text: String) {
        val hit = shown { it is TextView && it.text.toString() == text }
        checkNotNull(hit) { "no \"$text\" shown" }
        // a label inside a clickable row: the row takes the tap
        var v: View = hit
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        // a dialog's button goes with its dialog: wait for that, so the next tap finds the next dialog's
        waitFor(2) { !hit.isShown || !hit.isAttachedToWindow }
    }

    /** The last view that [p] accepts in the newest window that has one shown (waiting for it up to 5 s): a dialog added last lies over the others. */
    fun shown(p: (View) -> Boolean): View? {
        var hit: View? = null
        waitFor(5) {
            hit = WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.map { w.getRootView(it) } }
                .reversed().firstNotNullOfOrNull { root -> all(root).lastOrNull { it.isShown && p(it) } }
            hit != null
        }
        return hit
    }

    override fun after() {
        AvRoomDataManager.get().release()
        WebSocketManager.destroy()
    }

    companion object {
        fun find(v: View, p: (View) -> Boolean): View? =
            if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }

        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

        fun fragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { fragments(it.childFragmentManager.fragments) }
    }
}
