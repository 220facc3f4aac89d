package com.elronor.wego_user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.itemShowing
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.BackendSession.Companion.withText
import com.calvenor.android.R
import com.calvenor.android.open
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Taps [id] on [screen] and opens the screen that the tap starts. */
fun tapOpens(screen: Activity, id: Int): Activity {
    while (shadowOf(screen.application).nextStartedActivity != null) Unit
    screen.findViewById<View>(id).performClick()
    return open(screen.application)
}

/** Opens the next screen this application was asked to start, as the system would. */
fun open(app: android.app.Application): Activity {
    val intent = checkNotNull(nextStarted(app)) { "no screen started" }
    return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().visible().get()
}

/** The views with [id] in [screen]'s window and the dialogs shown on it, the newest last. */
fun views(screen: Activity, id: Int): List<View> {
    fun walk(v: View): List<View> = listOfNotNull(v.takeIf { it.id == id }) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
    return walk(screen.window.decorView)
}

/** The newest shown view with [id] on [screen], waited for. */
fun shown(screen: Activity, id: Int): View {
    var view: View? = null
    check(waitFor { views(screen, id).lastOrNull { it.isShown }.also { view = it } != null }) { "no ${screen.resources.getResourceEntryName(id)} shown" }
    return view!!
}

/** Waits for a shown view with [id] on [screen] (the newest) and taps it. */
fun tap(screen: Activity, id: Int) = shown(screen, id).performClick()

/** Taps the row of the newest shown list [id] on [screen] that shows [text]. */
fun tapRow(screen: Activity, id: Int, text: String) = checkNotNull(itemShowing(shown(screen, id) as RecyclerView, text)) { "no row $text" }.performClick()

/** Waits for row [position] of the newest shown list [id] on [screen] and taps it. */
fun tapRow(screen: Activity, id: Int, position: Int) {
    var row: View? = null
    check(waitFor { (views(screen, id).lastOrNull { it.isShown } as? RecyclerView)?.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null }) { "no row $position" }
    row!!.performClick()
}

/** Taps the shown text [text] on [screen] (a tab's title). */
fun tapText(screen: Activity, text: String) = checkNotNull(withText({ screen.window.decorView }, text)) { "no $text shown" }.performClick()

/** Users named [nicks] who each just gave [to] one gift, the first worth the first of [golds], and so on. */
fun BackendSession.giftsFrom(to: com.calvenor.standin.backend.User, nicks: List<String>, golds: List<Long>) = nicks.zip(golds).forEach { (nick, gold) ->
    val giver = server.state.newUser().apply { this.nick = nick }
    server.state.giftEvents += com.calvenor.standin.backend.GiftEvent(System.currentTimeMillis(), giver.uid, to.uid, 0L, 1L, 1, gold)
}

/** The profile of [other], who visited me: Me tab, visitors, their row. */
fun BackendSession.profileOf(other: com.calvenor.standin.backend.User): com.elronor.wego_user.activity.info.UserInfoActivity {
    tapRow(tapOpens(meTab(), R.id.tvVisitorsCount), R.id.rv_base_list, other.nick)
    val profile = open(app) as com.elronor.wego_user.activity.info.UserInfoActivity
    check(waitFor { profile.findViewById<android.widget.TextView>(R.id.tvNickname).text.toString() == other.nick && profile.userInfo != null }) { "no profile of ${other.nick}" }
    return profile
}
