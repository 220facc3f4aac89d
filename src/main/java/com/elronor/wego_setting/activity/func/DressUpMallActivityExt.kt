package com.elronor.wego_setting.activity.func

import coil.load
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.svga.ext.SVGADynamicBean
import com.elronor.wego_component.svga.ext.loadHeadWear
import com.elronor.wego_core.user.bean.UserInfo

/**
 * Callbacks of the mall's full-screen effect and "restore default" buttons (DressUpMallClickListener).
 */

/** The mp4 effect finished downloading: plays it from the local file. */
fun DressUpMallActivity.successBlock(): (String, String) -> Unit = FullScreenEffectVapSuccess(this)

/** The mp4 effect could not be downloaded: clears the pending state. */
fun DressUpMallActivity.failBlock(): (String, Throwable?) -> Unit = FullScreenEffectVapFailure(this)

/** The SVGA effect could not be loaded: clears the pending state. */
fun DressUpMallActivity.successBlockSvg(): (SVGAImageView) -> Unit = FullScreenEffectSvgaSuccess(this)

/** The SVGA effect is loaded and about to play: clears the pending state. */
fun DressUpMallActivity.failBlockSvg(): () -> Unit = FullScreenEffectSvgaFailure(this)

/**
 * With the signed-in user's info: shows the headwear or ride the user wears now in the preview and
 * clears the selection and its price.
 */
fun DressUpMallActivity.within(): (UserInfo?) -> Unit = { user ->
    if (mallType == DressUp.HEAD_WEAR.value) {
        _binding.headwearSvgaImageView.loadHeadWear(user?.headwearUrl, user?.headwearVggUrl, SVGADynamicBean.toHeadWearSVGADynamicBean(user))
    } else {
        carVggUrl = user?.carVggUrl ?: ""
        mp4Url = user?.mp4Url ?: ""
        _binding.playRideImageView.visible(carVggUrl.isNotEmpty() || mp4Url.isNotEmpty())
        _binding.rideImageView.load(user?.carUrl) {
            placeholder(com.calvenor.android.R.drawable.ic_mall_ride_empty_default_background)
            error(com.calvenor.android.R.drawable.ic_mall_ride_empty_default_background)
        }
    }
    _binding.coinTextView.text = ""
    _goodsAdapter.selectData?.apply {
        _goodsAdapter.setData(_goodsAdapter.selectIndex, this.apply { _selectItem = false })
    }
}
