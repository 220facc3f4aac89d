package com.calvenor.android

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.calvenor.android.BackendSession.Companion.nextStarted
import com.elronor.wego_login.activity.login.LoginActivity
import com.elronor.wego_login.activity.login.PhoneNumberLoginActivity
import com.elronor.wego_main.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The program's start on a phone of 360 by 740 dp, walked by touch: on each screen reached, every shown control has a
 * size, lies in the window (a scroller's scrolled to it first) and is the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalkTest {
    @get:Rule val session = BackendSession()

    private val faults = mutableListOf<String>()

    @Test
    fun eachScreenOnTheWayInTakesTouchesOnAPhone() {
        session.auth.logout()
        // The login screen asks for storage at once: the user allows it.
        shadowOf(session.app).grantPermissions(*app.permissions.PermissionRegistry.storagePermissions)
        val login = session.open(LoginActivity::class.java)
        check(login, "login")
        touch(login, login.findViewById(R.id.sign_mobile_text_view))
        val phone = session.open(PhoneNumberLoginActivity::class.java, nextStarted(session.app))
        check(phone, "phone login")
        touch(phone, phone.binding.toolbar.ivLeft)
        assertTrue("the phone login's back did not close it", phone.isFinishing)

        session.login()
        while (shadowOf(session.app).nextStartedActivity != null) Unit
        val home = session.open(MainActivity::class.java)
        val tabs = home.findViewById<ViewGroup>(R.id.main_tab_view)
        for (i in 0 until tabs.childCount) {
            touch(home, tabs.getChildAt(i))
            check(home, "home tab ${listOf("Live", "Games", "Messages", "Me").getOrElse(i) { "$i" }}")
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** Runs the main looper a second on (layout, posted clicks, the backend's answers). */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun name(view: View?): String = when {
        view == null -> "nothing"
        view.id != View.NO_ID -> runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")
        else -> view.javaClass.simpleName + ((view.parent as? View)?.let { " in ${name(it)}" } ?: "")
    }

    /** [view]'s box in the window. */
    private fun box(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun event(action: Int, x: Float, y: Float): MotionEvent = SystemClock.uptimeMillis().let { MotionEvent.obtain(it, it, action, x, y, 0) }

    private val firstTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    private val targetChild = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }

    /** The view that touch dispatch gives a touch down at window point ([x], [y]) to (the touch is then cancelled). */
    private fun touchedAt(screen: Activity, x: Float, y: Float): View? {
        screen.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y))
        var touched: View? = null
        var group: View? = screen.window.decorView
        while (group is ViewGroup) {
            touched = firstTarget.get(group)?.let { targetChild.get(it) as View } ?: break
            group = touched
        }
        screen.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, x, y))
        return touched
    }

    private fun reaches(control: View, touched: View?): Boolean {
        var view = touched
        while (view != null && view !== control) view = view.parent as? View
        return view != null
    }

    /** Touches [control] at its centre as a finger does (down, then up), and lets the app answer. */
    private fun touch(screen: Activity, control: View) {
        settle()
        val box = box(control)
        val touched = touchedAt(screen, box.exactCenterX(), box.exactCenterY())
        assertTrue("${screen.javaClass.simpleName}: a touch on ${name(control)} reaches ${name(touched)}", reaches(control, touched))
        screen.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY()))
        screen.dispatchTouchEvent(event(MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY()))
        settle()
    }

    /** Notes each shown control of [screen] that is 0 px, lies out of the window or that a touch at its centre misses. */
    private fun check(screen: Activity, title: String) {
        settle()
        val root = screen.window.decorView
        val window = Rect(0, 0, root.width, root.height)
        fun controls(view: View): List<View> = if (!view.isShown) emptyList() else
            (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { controls(group.getChildAt(it)) } } ?: emptyList())
        for (control in controls(root)) {
            if (control.width <= 0 || control.height <= 0) { faults += "$title: ${name(control)} is 0 px"; continue }
            if (inScroller(control)) {
                control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
                settle()
                // another page of a pager, or an item the list has scrolled away
                if (!control.getGlobalVisibleRect(Rect())) continue
            }
            val box = box(control)
            if (!window.contains(box)) { faults += "$title: ${name(control)} at $box is off the $window window"; continue }
            val touched = touchedAt(screen, box.exactCenterX(), box.exactCenterY())
            if (!reaches(control, touched)) faults += "$title: a touch on ${name(control)} reaches ${name(touched)}"
        }
    }

    private fun inScroller(view: View): Boolean {
        var parent = view.parent as? View
        while (parent != null) {
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) return true
            parent = parent.parent as? View
        }
        return false
    }
}
