/*
 * Binds each MedalWearInfo row to its SVGA image view. It plays the animated medal with the
 * wearer's details when animation is enabled and a vgg URL exists, and otherwise loads the static
 * medal image with Coil at 108 by 108. onVisibleStateChanged sets innerVisible and rebinds every
 * row with the medal payload. convert with payloads routes that payload to
 * convertMedalVisibleStateChanged and every other payload to the full bind.
 */
package com.elronor.wego_component.widget.medal

import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.R
import com.elronor.wego_component.svga.ext.SVGADynamicBean
import com.elronor.wego_component.svga.ext.loadMedal
import com.elronor.wego_core.medal.MedalWearInfo

class MedalHorizontalListViewAdapter @JvmOverloads constructor(private val layoutResId: Int = R.layout.list_item_medal) :
    BaseQuickAdapter<MedalWearInfo, MedalViewHolder>(layoutResId, null) {

    /**
     * Read at bind time, so a change only reaches rows bound afterwards.
     */
    var isItemsAnimationEnable = true
    private var innerVisible = true

    companion object {
        private const val PAYLOAD_MEDAL = "medal"
    }

    /**
     * Makes the same choice as the full convert but is gated on innerVisible: while hidden, only
     * the two calls on the view run and no image is requested.
     */
    private fun convertMedalVisibleStateChanged(holder: MedalViewHolder, item: MedalWearInfo) {
        val sVGAImageView = holder.svgaImageView
        if (innerVisible) {
            val medalVggUrl = item.vggUrl
            LogUtil.d(
                "MedalHorizontalListViewAdapter",
                "convert: medalUrl = ${item.url}, medalVggUrl = $medalVggUrl"
            )
            // The dynamic bean carries the wearer's avatar, number and nick, which
            // MedalHorizontalListView stamps onto each item.
            if (isItemsAnimationEnable && !medalVggUrl.isNullOrEmpty()) {
                sVGAImageView.loadMedal(
                    url = medalVggUrl, svgaDynamicBean = SVGADynamicBean.toMedalSVGADynamicBean(
                        item.vggUrl ?: "", item.avatar ?: "", item.erbanNo ?: "", item.nick ?: ""
                    )
                )
            } else {
                sVGAImageView.d()
                sVGAImageView.o = null
                val medalUrl = item.url
                val imageLoader = Coil.imageLoader(sVGAImageView.context)
                val request = ImageRequest.Builder(sVGAImageView.context).data(medalUrl).target(sVGAImageView)
                    .size(108, 108)
                    .build()
                imageLoader.enqueue(request)
            }
        } else {
            sVGAImageView.d()
            sVGAImageView.o = null
        }
    }

    /**
     * Calling this with no argument marks the rows hidden; every row from 0 to itemCount is
     * rebound with the payload.
     */
    fun onVisibleStateChanged(innerVisible: Boolean = false) {
        this.innerVisible = innerVisible
        notifyItemRangeChanged(0, itemCount, PAYLOAD_MEDAL)
    }

    public override fun convert(
        holder: MedalViewHolder,
        item: MedalWearInfo,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Each payload triggers its own bind, so merged payloads can bind a row more than
            // once.
            payloads.forEach { payload ->
                if (payload == PAYLOAD_MEDAL) {
                    convertMedalVisibleStateChanged(holder, item)
                } else {
                    convert(holder, item)
                }
            }
        }
    }

    /**
     * The full bind ignores innerVisible, so rows bound while hidden still load the animated
     * medal.
     */
    public override fun convert(holder: MedalViewHolder, item: MedalWearInfo) {
        val sVGAImageView = holder.svgaImageView

        val medalVggUrl = item.vggUrl
        if (isItemsAnimationEnable && !medalVggUrl.isNullOrEmpty()) {
            LogUtil.d(
                "MedalHorizontalListViewAdapter",
                "convert: medalUrl = ${item.url}, medalVggUrl = $medalVggUrl"
            )
            sVGAImageView.loadMedal(
                url = medalVggUrl, svgaDynamicBean = SVGADynamicBean.toMedalSVGADynamicBean(
                    item.vggUrl ?: "", item.avatar ?: "", item.erbanNo ?: "", item.nick ?: ""
                )
            )
        } else {
            sVGAImageView.d()
            sVGAImageView.o = null
            val medalUrl = item.url
            val imageLoader = Coil.imageLoader(sVGAImageView.context)
            val request = ImageRequest.Builder(sVGAImageView.context).data(medalUrl).target(sVGAImageView)
                .size(108, 108)
                .build()
            imageLoader.enqueue(request)
        }
    }
}
