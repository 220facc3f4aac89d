/*
 * Fills one list row that holds two seats, a left and a right, each with its own set of views in
 * the same binding. Every bind method uses isLeft to choose which set to touch, so one call
 * changes only one half of the row. bindUser shows a seated player, bindInviteButtons turns the
 * same seat into an invite prompt, and bindKickOutButtons shows or hides the kick-out control. The
 * background image depends on isReady and groupMode. Because views are reused, each method must
 * reset the visibility and text color that another method may have changed.
 */
package com.caltevex.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import coil.load
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.calvenor.android.R
import lorrador.binding.LorradorPrepare4PlayersListItemBinding
import java.util.Locale

/**
 * groupMode only picks between the group and non-group background drawables; it never changes
 * which views are shown.
 */
class LorradorGameSeatViewHolder(
    private val binding: LorradorPrepare4PlayersListItemBinding,
    private val groupMode: Boolean,
) : LorradorPlayerBaseViewHolder(binding.root) {
    /**
     * Shows a real player in the chosen seat. The click tag on the avatar is 0 on the left and 1
     * on the right.
     */
    override fun bindUser(isLeft: Boolean, userInfo: LorradorUserInfo, stateFlagResId: Int, isReady: Boolean, userActionCallback: () -> Unit) {
        if (isLeft) {
            binding.userAvatarImageView.apply {
                setOnClickListener(LorradorSimpleClickListener(userActionCallback, 0))
            }

            // On the left, isReady is checked first: a ready seat gets level1 whatever groupMode
            // is. For example, isReady=false with groupMode=true gives group level3, and
            // isReady=false with groupMode=false gives plain level3.
            binding.itemBackgroundImageView.setImageResource(
                if (isReady) R.drawable.bitmap_lorrador_game_matched_item_background_level1
                else if (groupMode) R.drawable.bitmap_lorrador_game_matched_group_item_background_level3
                else R.drawable.bitmap_lorrador_game_matched_item_background_level3
            )
            // This replaces any invite icon that bindInviteButtons may have put into the same
            // ImageView.
            binding.userAvatarImageView.load(userInfo.avatar)

            binding.userNickTextView.apply {
                text = userInfo.nick
                // The color is reset to white because bindInviteButtons sets this same TextView to
                // white50.
                setTextColorRes(com.elronor.wego_core.R.color.white)
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // A ready seat puts the nickname 9dp below its anchor and an unready one 12dp;
                    // Dimens.dp2px turns the dp value into pixels for the layout params.
                    topMargin = Dimens.dp2px(if (isReady) 9.0f else 12.0f)
                }
            }
            binding.userIdTextView.apply {
                // Locale.US fixes how the number is formatted, while the pattern itself is a
                // localized string resource.
                text = String.format(Locale.US, StringUtils.getString(com.elronor.wego_core.R.string.me_user_id), userInfo.erbanNo)
            }
            binding.userStateFlagImageView.setImageResource(stateFlagResId)

            // groupUser is shown again here because bindInviteButtons hides it, and a reused row
            // may still be in that state.
            binding.groupUser.setVisible()
        } else {
            binding.userAvatarRightImageView.apply {
                setOnClickListener(LorradorSimpleClickListener(userActionCallback, 1))
            }

            // Unlike the left seat, the right seat checks groupMode first and then isReady, so it
            // picks one of four drawables (level2 or level4, group or not).
            binding.itemBackgroundRightImageView.setImageResource(
                if (groupMode) {
                    if (isReady) R.drawable.bitmap_lorrador_game_matched_group_item_background_level2
                    else R.drawable.bitmap_lorrador_game_matched_group_item_background_level4
                } else {
                    if (isReady) R.drawable.bitmap_lorrador_game_matched_item_background_level2
                    else R.drawable.bitmap_lorrador_game_matched_item_background_level4
                }
            )
            binding.userAvatarRightImageView.load(userInfo.avatar)

            binding.userNickRightTextView.apply {
                text = userInfo.nick
                setTextColorRes(com.elronor.wego_core.R.color.white)
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = Dimens.dp2px(if (isReady) 9.0f else 12.0f)
                }
            }
            binding.userIdRightTextView.apply {
                text = String.format(Locale.US, StringUtils.getString(com.elronor.wego_core.R.string.me_user_id), userInfo.erbanNo)
            }
            binding.userStateFlagRightImageView.setImageResource(stateFlagResId)

            // This undoes the setGone that bindInviteButtons applies to the right-hand group.
            binding.groupUserRight.setVisible()
        }
    }

    /**
     * Turns an empty seat into an invite prompt. It uses the same background rules as bindUser, so
     * an empty seat looks like an occupied one in the same state.
     */
    override fun bindInviteButtons(isLeft: Boolean, isReady: Boolean, userActionCallback: () -> Unit) {
        if (isLeft) {
            binding.itemBackgroundImageView.setImageResource(
                if (isReady) R.drawable.bitmap_lorrador_game_matched_item_background_level1
                else if (groupMode) R.drawable.bitmap_lorrador_game_matched_group_item_background_level3
                else R.drawable.bitmap_lorrador_game_matched_item_background_level3
            )

            binding.userAvatarImageView.apply {
                // The avatar view shows the invite icon instead of a photo, and its click tag is 2
                // here and 3 on the right, so it differs from the tags bindUser uses.
                setImageResource(R.drawable.ic_lorrador_game_prepare_list_item_invite)
                setOnClickListener(LorradorActionClickListener(userActionCallback, 2))
            }

            // Hiding groupUser removes the player's details; bindUser must show it again when
            // someone sits down.
            binding.groupUser.setGone()

            binding.userNickTextView.apply {
                text = StringUtils.getString(com.elronor.wego_core.R.string.invite_text)
                // white50 marks the invite label as dimmer than a player's nickname.
                setTextColorRes(com.elronor.wego_core.R.color.white50)
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = Dimens.dp2px(if (isReady) 9.0f else 12.0f)
                }
            }
        } else {
            binding.itemBackgroundRightImageView.setImageResource(
                if (groupMode) {
                    if (isReady) R.drawable.bitmap_lorrador_game_matched_group_item_background_level2
                    else R.drawable.bitmap_lorrador_game_matched_group_item_background_level4
                } else {
                    if (isReady) R.drawable.bitmap_lorrador_game_matched_item_background_level2
                    else R.drawable.bitmap_lorrador_game_matched_item_background_level4
                }
            )

            binding.userAvatarRightImageView.apply {
                setImageResource(R.drawable.ic_lorrador_game_prepare_list_item_invite)
                setOnClickListener(LorradorActionClickListener(userActionCallback, 3))
            }

            binding.groupUserRight.setGone()

            binding.userNickRightTextView.apply {
                text = StringUtils.getString(com.elronor.wego_core.R.string.invite_text)
                setTextColorRes(com.elronor.wego_core.R.color.white50)
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = Dimens.dp2px(if (isReady) 9.0f else 12.0f)
                }
            }
        }
    }

    /**
     * The kick-out control is visible only when isReady is true, but its listener is attached
     * either way, with tag 0 on the left and 1 on the right.
     */
    override fun bindKickOutButtons(isLeft: Boolean, isReady: Boolean, userActionCallback: () -> Unit) {
        if (isLeft) {
            binding.userKickOutLeftImageView.apply {
                visibility = if (isReady) View.VISIBLE else View.GONE
                setOnClickListener(LorradorActionClickListener(userActionCallback, 0))
            }
        } else {
            binding.userKickOutRightImageView.apply {
                visibility = if (isReady) View.VISIBLE else View.GONE
                setOnClickListener(LorradorActionClickListener(userActionCallback, 1))
            }
        }
    }
}
