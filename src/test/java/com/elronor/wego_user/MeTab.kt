package com.elronor.wego_user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.itemShowing
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.shown
import com.calvenor.android.BackendSession.Companion.waitFor
import org.robolectric.Robolectric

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

/** Users named [nicks] who each just gave [to] one gift, the first worth the first of [golds], and so on. */
fun BackendSession.giftsFrom(to: com.calvenor.standin.backend.User, nicks: List<String>, golds: List<Long>) = nicks.zip(golds).forEach { (nick, gold) ->
    val giver = server.state.newUser().apply { this.nick = nick }
    server.state.giftEvents += com.calvenor.standin.backend.GiftEvent(System.currentTimeMillis(), giver.uid, to.uid, 0L, 1L, 1, gold)
}
