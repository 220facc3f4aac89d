/*
 * Feeds a ViewPager2 with two share-target pages: recent contacts first, friends second. Both are
 * built for the given share type and style, and both get the same delegate, so a pick in either
 * reaches the owner.
 */
package com.elronor.wego_component.share.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elronor.wego_component.share.fragment.ShareFriendsListFragment
import com.elronor.wego_component.share.fragment.ShareRecentListFragment
import com.elronor.wego_core.share.bean.SharedType

class ShareContentFragmentAdapter(
    fragmentActivity: FragmentActivity,  //activity
    val delegate : BaseShareSheetDialogDelegate,
    private val shareType: SharedType,
    private val isLightStyle: Boolean = false
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Fixed at two pages, matching the two tab titles that ShareSheetDialog builds.
     */
    override fun getItemCount(): Int = 2


    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            ShareRecentListFragment.newInstance(shareType, isLightStyle).also {
                it._delegate = delegate
            }
        } else {
            ShareFriendsListFragment.newInstance(shareType, isLightStyle).also {
                it._delegate = delegate
            }
        }
    }
}
