/*
 * Shows two related users' avatars with a relationship icon, in either a personal-page layout or a
 * user-info-dialog layout. Each layout's binding is inflated into this view on first use by its
 * setup method, so calling both methods adds both layouts. A null relationship hides the whole
 * view. Avatar taps are handled by uid: a tap on the current page's user does nothing, a tap on
 * the previous personal page's user finishes the top activity, and any other tap goes to
 * _delegate.
 */
package com.elronor.wego_component.widget.relationship

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.elronor.wego_component.databinding.LayoutWidgetRelationAvatar2Binding
import com.elronor.wego_component.databinding.LayoutWidgetRelationAvatarBinding
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.widget.avatar.UserAvatarView
import com.elronor.wego_core.relationship.bean.RelationUserInfo
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class UserRelationAvatarView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these bindings must only be touched on the
     * thread that builds the view.
     */
    private val bindingForUserInfoDialog by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetRelationAvatarBinding.inflate(LayoutInflater.from(context), this)
    }

    private val bindingForPersonalPage by lazy(LazyThreadSafetyMode.NONE) {
        LayoutWidgetRelationAvatar2Binding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Read with a safe call at each tap, so taps reach no one while this is null.
     */
    var _delegate by WeakReferenceDelegate<UserRelationAvatarViewDelegate>()

    /**
     * A zero uid turns off its matching check, so with the defaults every tap goes to the
     * delegate.
     */
    private fun setUserAvatarViewData(userAvatarView: UserAvatarView?, relationUserInfo: RelationUserInfo?, currentPageUid: Long = 0L, prePersonalPageUid: Long = 0) {
        if (userAvatarView == null) return
        if (relationUserInfo == null) return
        userAvatarView.load(relationUserInfo.avatar)
        userAvatarView.loadUserHeaderWear(relationUserInfo.headwearUrl, relationUserInfo.headwearVggUrl)
        // Each bind replaces the listener, so rebinding picks up the new uids.
        userAvatarView.setOnClickListener {
            // Disabling and re-enabling after 500 ms drops repeated taps in that window.
            userAvatarView.disabled()
            val relationUserId = relationUserInfo.uid
            // Example: currentPageUid 5, prePersonalPageUid 7. A tap on uid 5 does nothing, uid 7
            // finishes the top activity, and uid 9 goes to the delegate.
            if (currentPageUid != 0L && relationUserId == currentPageUid) {
                // The user of the current page was clicked: nothing to do
            } else if (prePersonalPageUid != 0L && relationUserId == prePersonalPageUid) {
                ActivityUtils.getTopActivity().finish()
            } else {
                _delegate?.userRelationAvatarViewDelegateOnItemSelected(relationUserId)
            }
            userAvatarView.postDelayed({
                userAvatarView.enabled()
            }, 500)
        }
    }

    fun setupDataForPersonalPage(relationshipInfo: RelationshipInfo?, specialUserId: Long = 0L, prePersonalUserId: Long = 0L) {
        // Returning setGone() hides the view and exits in one step when there is no relationship.
        val binding = relationshipInfo ?: return setGone()
        setVisible()
        val avatarBinding = bindingForPersonalPage
        // A missing relationship type falls back to resource id 0.
        avatarBinding.ivRelationIcon.setImageResource(binding.relationshipType?.bigIconRes ?: 0)
        // uidDto always fills the left avatar and recDto the right one.
        setUserAvatarViewData(avatarBinding.userAvatarViewLeft, binding.uidDto, specialUserId, prePersonalUserId)
        setUserAvatarViewData(avatarBinding.userAvatarViewRight, binding.recDto, specialUserId, prePersonalUserId)
    }

    /**
     * 用户信息弹窗使用的配置函数
     * @param relationshipInfo 用户亲密关系结构类
     */
    fun setupDataForUserInfoDialog(relationshipInfo: RelationshipInfo?) {
        val binding = relationshipInfo ?: return setGone()
        setVisible()
        val avatarBinding = bindingForUserInfoDialog
        avatarBinding.ivRelationIcon.setImageResource(binding.relationshipType?.bigIconRes ?: 0)
        setUserAvatarViewData(avatarBinding.userAvatarViewLeft, binding.uidDto)
        setUserAvatarViewData(avatarBinding.userAvatarViewRight, binding.recDto)
    }
}
