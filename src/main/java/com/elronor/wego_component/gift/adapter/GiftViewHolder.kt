/*
 * Holds the views of one gift cell and shows whether that cell is selected. bindSelected sets the
 * selected state on the highlight view, and on the price text when inRoom is true, then starts or
 * stops a short selection animation on the gift image. The animator is inflated on the first
 * selection, cached in boundAnimator and reused on later selections. recycle cancels and drops it,
 * so the next selection inflates a new one.
 */
package com.elronor.wego_component.gift.adapter

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.FragmentGiftFramePagerListItemBinding

class GiftViewHolder(
    binding: FragmentGiftFramePagerListItemBinding,
    val inRoom: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    val ivGiftImage: AppCompatImageView = binding.ivGiftImage
    private val giftImageSelected: View = binding.giftImageSelected
    val tvGiftName: AppCompatTextView = binding.tvGiftName
    val tvGiftGold: AppCompatTextView = binding.tvGiftGold
    val tvFreeGiftCount: AppCompatTextView = binding.tvFreeGiftCount
    val userVipIconFlagImageView: AppCompatImageView = binding.userVipIconFlagImageView
    val relationTypeImageView: AppCompatImageView = binding.relationTypeImageView
    val firstTagImageView: AppCompatImageView = binding.firstTagImageView
    val secondTagImageView: AppCompatImageView = binding.secondTagImageView

    /**
     * Null until the first selection and again after recycle; otherwise the one animator reused by
     * every selection of this holder.
     */
    private var boundAnimator: Animator? = null

    fun bindSelected(selected: Boolean) {
        LogUtil.d(
            "GiftPagerListItemAdapter.kt-->",
            "bindSelected -> 195 -> inRoom:$inRoom,currentSelectPosition:$selected"
        )
        giftImageSelected.isSelected = selected
        if (inRoom) {
            // The price text changes its selected state only inside a room; elsewhere it keeps
            // whatever state it had.
            tvGiftGold.isSelected = selected
        }

        processCycleAnim(selected)
    }

    private fun bindAnimator(animator: Animator?) {
        boundAnimator = animator
    }

    private fun getBindAnimator() = boundAnimator


    private fun processCycleAnim(start: Boolean) {
        if (start) {
            LogUtil.d("GiftPagerListItemAnim", "load anim")
            val anim = getBindAnimator()
            if (anim == null) {
                val newAnim = AnimatorInflater.loadAnimator(
                    ivGiftImage.context,
                    R.animator.anim_gift_select
                )
                // A CycleInterpolator with 1.0 cycles plays one sine wave, so the animated
                // property moves out and comes back to its start value.
                newAnim.interpolator = CycleInterpolator(1.0f)
                newAnim.setTarget(ivGiftImage)
                newAnim.start()
                bindAnimator(newAnim)
            } else if (!anim.isRunning) {
                anim.setTarget(ivGiftImage)
                anim.start()
            }

        } else {
            // Deselecting ends a running animation at its resting value but keeps the animator; the
            // next selection resets its target and starts it again.
            val anim = getBindAnimator() ?: return
            LogUtil.d("GiftPagerListItemAnim", "clear anim")
            // Listeners go first so end() fires no callbacks, and clearing the target stops it
            // holding ivGiftImage.
            anim.removeAllListeners()
            if (anim.isRunning) anim.end()
            anim.setTarget(null)
        }
    }

    fun recycle() {
        // A holder that was never selected has no animator and nothing to release.
        val anim = getBindAnimator() ?: return
        anim.removeAllListeners()
        anim.setTarget(null)
        // Listeners are removed before cancel so it fires no callbacks, and clearing the reference
        // makes the next selection inflate a fresh animator.
        anim.cancel()
        bindAnimator(null)
    }


}
