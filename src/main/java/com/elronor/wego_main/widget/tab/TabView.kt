/*
 * Builds a row of equal-width text tabs. On selection it colours them and shows the fragment for
 * the matching route in the host's fragment container. A route's fragment is created through
 * ARouter the first time and found again by its route tag after that, so each route keeps one
 * instance that is shown or hidden.
 */
package com.elronor.wego_main.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.R
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import kotlin.reflect.KProperty

/**
 * The home screen's bottom tab bar. Each tab shows its routed fragment in the activity's
 * fragment container and hides the others.
 */
class TabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Held through WeakReferenceDelegate; when the delegate is also a FragmentActivity, it is used
     * as the fragment host ahead of the context.
     */
    var _delegate: TabListener? by WeakReferenceDelegate<TabListener>()

    private val tabs = TAB_TITLES.map { title ->
        TextView(context).apply {
            gravity = Gravity.CENTER
            setText(title)
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        }
    }

    init {
        orientation = HORIZONTAL
        tabs.forEach { addView(it) }
        tabs[0].setOnClickListener(TabClickListener(this, true, 0))
        for (i in 1 until tabs.size) {
            // Tabs after the first pass their position minus one, so the second tab passes 0 like
            // the first; the boolean tells the two apart.
            tabs[i].setOnClickListener(TabClickListener(this, false, i - 1))
        }
    }

    fun selectTab(position: Int) {
        // Positions out of range are clamped; for example, 7 selects index 3 and -1 selects index
        // 0.
        val index = position.coerceIn(0, TAB_ROUTES.size - 1)
        tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            tab.setTextColor(ContextCompat.getColor(context,
                if (i == index) R.color.mainlogin_tab_selected else R.color.mainlogin_tab_normal))
        }
        // With neither a FragmentActivity delegate nor a FragmentActivity context, only the tab
        // colours change.
        val activity = (_delegate as? FragmentActivity) ?: (context as? FragmentActivity) ?: return
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        TAB_ROUTES.forEachIndexed { i, route ->
            val fragment = manager.findFragmentByTag(route)
            if (i == index) {
                if (fragment == null) {
                    // When the route gives no Fragment, this return leaves selectTab before the
                    // commit, so hides already queued in this transaction are not applied either.
                    val created = ARouter.getInstance().build(route).navigation() as? Fragment ?: return
                    transaction.add(R.id.fragmentContainerView, created, route)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // commitAllowingStateLoss lets the switch run after the activity has saved its state, but
        // the change can be lost if that state is later restored.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        @JvmField
        val delegateProperties: Array<KProperty<*>> = arrayOf(TabView::_delegate)

        /**
         * Indices here line up with TAB_TITLES, and selectTab clamps by the route count, so both
         * arrays need the same length for every tab to be selectable.
         */
        private val TAB_ROUTES = arrayOf(
            "/home/fragment/live/pager",
            "/lorrador/game/fragment/home",
            "/netease/recent/fragment",
            "/user/fragment/main"
        )
        private val TAB_TITLES = intArrayOf(
            R.string.mainlogin_tab_live,
            R.string.mainlogin_tab_games,
            R.string.mainlogin_tab_messages,
            R.string.mainlogin_tab_mine
        )
    }
}
