package com.elronor.wego_user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.android.R
import com.elronor.wego_launch.activity.SplashActivity
import com.elronor.wego_main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The home screen that the splash opens for the signed-in user. */
fun BackendSession.home(): MainActivity {
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    return open(app) as MainActivity
}

/** The home screen that the splash opens for the signed-in user, on its Me tab (the fourth tab, tapped). */
fun BackendSession.meTab(): MainActivity {
    val home = home()
    home.findViewById<ViewGroup>(R.id.main_tab_view).getChildAt(3).performClick()
    check(waitFor { home.supportFragmentManager.findFragmentByTag("/user/fragment/main")?.view?.findViewById<View>(R.id.tvNickname) != null }) { "no Me tab" }
    while (shadowOf(app).nextStartedActivity != null) Unit
    return home
}

/** Taps [id] on [screen] and opens the screen that the tap starts. */
fun tapOpens(screen: Activity, id: Int): Activity {
    screen.findViewById<View>(id).performClick()
    return open(screen.application)
}

/** Opens the next screen this application was asked to start, as the system would. */
@Suppress("UNCHECKED_CAST")
fun open(app: android.app.Application): Activity {
    val intent = checkNotNull(nextStarted(app)) { "no screen started" }
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
}

/** The views in [screen]'s window and the dialogs shown on it, the newest last. */
fun views(screen: Activity): List<View> {
    fun walk(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
    return walk(screen.window.decorView)
}

/** The views with [id] on [screen], the newest last. */
fun views(screen: Activity, id: Int): List<View> = views(screen).filter { it.id == id }

/** The newest shown view with [id] on [screen], waited for. */
fun shown(screen: Activity, id: Int): View {
    var view: View? = null
    check(waitFor { views(screen, id).lastOrNull { it.isShown }.also { view = it } != null }) { "no ${screen.resources.getResourceEntryName(id)} shown" }
    return view!!
}

/** Waits for a shown view with [id] on [screen] (the newest) and taps it. */
fun tap(screen: Activity, id: Int) = shown(screen, id).performClick()

/** Waits for the row of the newest shown list [id] on [screen] that shows [text] and taps it. */
fun tapRow(screen: Activity, id: Int, text: String) {
    var row: View? = null
    check(waitFor {
        val list = views(screen, id).lastOrNull { it.isShown } as? androidx.recyclerview.widget.RecyclerView
        row = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { r -> text in BackendSession.texts(r) } }
        row != null
    }) { "no row $text" }
    row!!.performClick()
}

/** Waits for row [position] of the newest shown list [id] on [screen] and taps it. */
fun tapRow(screen: Activity, id: Int, position: Int) {
    var row: View? = null
    check(waitFor { (views(screen, id).lastOrNull { it.isShown } as? androidx.recyclerview.widget.RecyclerView)?.findViewHolderForAdapterPosition(position)?.itemView.also { row = it } != null }) { "no row $position" }
    row!!.performClick()
}

/** The texts of the toasts this application showed. */
fun toasts(app: android.app.Application): List<String?> =
    shadowOf(app).shownToasts.map { it.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }

/** Waits for a shown text [text] on [screen] and taps it (a tab's title, a row's word). */
fun tapText(screen: Activity, text: String) {
    var view: View? = null
    check(waitFor { views(screen).lastOrNull { it is android.widget.TextView && it.isShown && it.text.toString() == text }.also { view = it } != null }) { "no $text shown" }
    view!!.performClick()
}
