// Stand-in for the fragment-visibility library (cc.taylorzhang.fragmentvisibility), which no
// registry here serves: a Fragment base that reports when it becomes visible or invisible to the
// user, worked out from its lifecycle (resumed), hidden state, user-visible hint and its parent.
package cc.taylorzhang.fragmentvisibility

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class VisibilityFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var fragmentVisible = false
    private var shownBefore = false

    /** Called each time the fragment becomes visible, after onVisibleFirst or onVisibleExceptFirst. */
    open fun onVisible() {}

    /** Called the first time the fragment becomes visible. */
    open fun onVisibleFirst() {}

    /** Called each time the fragment becomes visible again after the first time. */
    open fun onVisibleExceptFirst() {}

    /** Called each time the fragment stops being visible. */
    open fun onInvisible() {}

    override fun onResume() {
        super.onResume()
        checkVisibility()
    }

    override fun onPause() {
        super.onPause()
        checkVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisibility()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkVisibility()
    }

    private fun shouldBeVisible(): Boolean {
        @Suppress("DEPRECATION")
        if (!isResumed || isHidden || !userVisibleHint) return false
        val parent = parentFragment
        return parent !is VisibilityFragment || parent.fragmentVisible
    }

    private fun checkVisibility() {
        val visible = shouldBeVisible()
        if (visible == fragmentVisible) return
        fragmentVisible = visible
        if (visible) {
            if (shownBefore) onVisibleExceptFirst() else onVisibleFirst()
            shownBefore = true
            onVisible()
        } else {
            onInvisible()
        }
        // Children follow their parent's visibility.
        if (isAdded) {
            for (child in childFragmentManager.fragments) {
                (child as? VisibilityFragment)?.checkVisibility()
            }
        }
    }
}
