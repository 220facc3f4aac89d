/*
 * Serves clicks on many unrelated views through one listener: an integer mode picks the behavior,
 * and the untyped payload, context and extra fields are cast to whatever that mode expects. Most
 * modes disable the clicked widget, do their work, then re-enable it after delayMillis, which
 * blocks repeat taps in that window. Modes 0 and 1 open a single-image gallery picker with
 * cropping, and modes 4–7 hide animation players. Modes 8–11 navigate, report amounts, invoke a
 * callback or show a dialog, and any other mode selects a banner and loads its link. Mode 2 alone
 * holds a dialog and a uid, launches a room and has no throttling.
 */
package com.elronor.wego_frame.activity

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import banner.BannerAdapter
import binding.GoldExchangeWCoinsInputBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import com.elronor.wego_component.dialogX.album.setAspectRatio
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.release
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_core.R
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import com.elronor.wego_frame.widget.gift.effct.packet.RedPacketBannerView
import com.elronor.wego_main.activity.CountryRoomActivity
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity
import com.elronor.wego_wallet.fragment.CoinsDetailsFragment
import com.elronor.wego_wallet.fragment.CoinsExchangeTipsBinder
import com.elronor.wego_web.activity.BaseWebViewActivity
import com.elronor.wego_web.dialog.GamesBottomSheetDialogFragment
import app.ui.binding.ActivityDressUpBackpackBinding
import app.ui.binding.DressUpMallBinding
import app.binding2.RoomCreateBinding
import app.binding2.ThemeEditFrameBinding
import app.wallet.RechargeListAdapter

/**
 * Callers must pass payload, context and extra of exactly the types the chosen mode casts to; a
 * mismatch throws ClassCastException when the click happens, not at construction.
 */
class ThrottledClickListener private constructor(
    private val mode: Int,
    private val payload: Any,
    // 在模式 2 中保存房间用户 uid
    private val delayMillis: Long,
    private val context: Any?,
    private val extra: Any
) : View.OnClickListener {

    /**
     * payload is the clicked view and the delay is fixed at 500 ms; mode is not checked, so any
     * value outside 0–11 falls to the banner branch.
     */
    constructor(view: View, context: Any?, extra: Any, mode: Int) : this(mode, view, 500L, context, extra)

    /**
     * Sets mode 2: the uid travels in delayMillis and the banner view in context.
     */
    constructor(dialog: CustomDialog, view: RedPacketBannerView, uid: Long, type: RoomType) : this(2, dialog, uid, view, type)

    override fun onClick(view: View) {
        when (this.mode) {
            // Room cover pick; setAspectRatio gets 9:9 here and 9:16 in mode 1, and that is the
            // only picker-side difference between the two modes.
            0 -> {
                val widget = payload as View
                widget.disabled()
                setAspectRatio(9.0f, 9.0f)
                val activity = this.context as RoomCreateActivity
                val binding = extra as RoomCreateBinding
                // Exactly one image, GIFs always filtered out, camera entry shown inside the
                // gallery, crop always on; the result goes to RoomCreateResultCallback with the
                // binding.
                PictureSelector
                    .create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .isGif(false)
                    .isPreviewImage(true)
                    .isPreviewFullScreenMode(true)
                    .isWebp(false)
                    // 单位b，设置选择的图片最大尺寸
                    .setSelectMaxFileSize(5 * 1048576L)
                    .isMaxSelectEnabledMask(true)
                    // 过滤GIF图片
                    .setQueryFilterListener { media -> PictureMimeType.isHasGif(media.mimeType) }
                    // 是否启用相机
                    .isDisplayCamera(true)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    // 设置最大张数
                    .setMaxSelectNum(1)
                    .setImageEngine(_coilImageEngine)
                    .setCompressEngine(_imageCompressEngine)
                    .setLanguage(2)
                    .setCropEngine(_imageCropEngine)
                    .forResult(RoomCreateResultCallback(activity, binding))
                // Re-enabling is scheduled as soon as forResult returns, not when the picker
                // closes, so it happens 500 ms after the tap.
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            1 -> {
                val widget = payload as View
                widget.disabled()
                setAspectRatio(9.0f, 16.0f)
                val activity = this.context as RoomFrameThemeEditActivity
                val binding = extra as ThemeEditFrameBinding
                // Same picker as mode 0; the result goes to ThemeImagePickCallback with the theme
                // edit binding.
                PictureSelector
                    .create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .isGif(false)
                    .isPreviewImage(true)
                    .isPreviewFullScreenMode(true)
                    .isWebp(false)
                    // 单位b，设置选择的图片最大尺寸
                    .setSelectMaxFileSize(5 * 1048576L)
                    .isMaxSelectEnabledMask(true)
                    // 过滤GIF图片
                    .setQueryFilterListener { media -> PictureMimeType.isHasGif(media.mimeType) }
                    // 是否启用相机
                    .isDisplayCamera(true)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    // 设置最大张数
                    .setMaxSelectNum(1)
                    .setImageEngine(_coilImageEngine)
                    .setCompressEngine(_imageCompressEngine)
                    .setLanguage(2)
                    .setCropEngine(_imageCropEngine)
                    .forResult(ThemeImagePickCallback(activity, binding))

                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }

            // Launches the room whose uid is held in delayMillis with the RoomType from extra,
            // through the banner view's roomFrameService, then dismisses the dialog held in
            // payload.
            2 -> {
                val widget = context as RedPacketBannerView
                widget.roomFrameService.launch(this.delayMillis, extra as RoomType)
                (payload as CustomDialog).dismiss()
            }

            3 -> {
                val widget = payload as View
                widget.disabled()
                val activity = this.context as CountryRoomActivity
                val info = extra as LiveRoomInfo

                // When roomFrameServiceProvider is null nothing launches, but the widget is still
                // re-enabled after the delay.
                activity.roomFrameServiceProvider?.launch(info.uid, info.type)
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }

            // Modes 4 and 6 hide and release the SVGA view in context and hide the binding's VAP
            // view; 5 and 7 stop the AnimView and hide the binding's SVGA view. Modes 4 and 5 use
            // the backpack binding, 6 and 7 the mall binding.
            4 -> {
                val widget = payload as View
                widget.disabled()

                val img_rmp = context as SVGAImageView
                img_rmp.setGone()
                img_rmp.release()
                (extra as ActivityDressUpBackpackBinding).vapAnimView.setGone()

                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            5 -> {
                val widget = payload as View
                widget.disabled()
                val player = context as AnimView
                player.setGone()
                player.stopPlay()
                (extra as ActivityDressUpBackpackBinding).svgaImageView.setGone()
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            6 -> {
                val widget = payload as View
                widget.disabled()

                val img_rmp = context as SVGAImageView
                img_rmp.setGone()
                img_rmp.release()
                (extra as DressUpMallBinding).vapAnimView.setGone()

                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            7 -> {
                val widget = payload as View
                widget.disabled()
                val player = context as AnimView
                player.setGone()
                player.stopPlay()
                (extra as DressUpMallBinding).svgaImageView.setGone()
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            // The dialog in context is dismissed before navigating; a null userInfo or vipLevel
            // falls back to VipLevel0 when the VIP center URL is built for the webUrl extra.
            8 -> {
                val widget = payload as View
                widget.disabled()

                (context as CustomDialog).dismiss()
                ARouter.getInstance()
                    .build("/webView/activity/common")
                    .withString(
                        "webUrl",
                        BaseUrl.getUserVipCenter((extra as UserMedalDetailsActivity).userInfo?.vipLevel
                            ?: VipLevel.VipLevel0)
                    )
                    .navigation()
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            9 -> {
                val widget = payload as View
                widget.disabled()
                val binding = context as GoldExchangeWCoinsInputBinding
                // Null or empty input counts as 0, and other text goes through toLong, which
                // throws NumberFormatException for text that is not a whole number within Long's
                // range. Example: "1500" and "" report (1500, 0).
                val amount = binding.goldInputEditText.text?.toString().let {
                    if (it.isNullOrEmpty()) 0L else it.toLong()
                }
                // Both values go to the adapter delegate's onRangeSelected; when the delegate is
                // null they are parsed but not reported.
                val bonusPercentage = binding.bonusEditText.text.toString().let {
                    if (it.isEmpty()) 0L else it.toLong()
                }
                (extra as RechargeListAdapter).delegate?.onRangeSelected(
                    amount,
                    bonusPercentage
                )
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            // The cast checks only that context is a one-argument function; the RechargeInfoModel
            // parameter type is not checked until the call.
            10 -> {
                val widget = payload as View
                widget.disabled()
                @Suppress("UNCHECKED_CAST")
                val callback = context as (RechargeInfoModel) -> Unit
                callback.invoke(extra as RechargeInfoModel)
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
            // Shows a cancelable, centered tips dialog built from the RechargeInfoModel and the
            // fragment; when the fragment has no activity, nothing is shown.
            11 -> {
                val widget = payload as View
                widget.disabled()
                val info = this.context as RechargeInfoModel
                val fragment = extra as CoinsDetailsFragment
                // 显示提示视图
                fragment.activity
                    ?.let { activity ->
                        CustomDialog.show(CoinsExchangeTipsBinder(info, fragment, info) as OnBindView<CustomDialog>)
                            .setCancelable(true)
                            .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                            .applyCenterStyle()
                            .show()
                    }
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }

            else ->  {
                val widget = payload as View
                widget.disabled()

                // Nothing happens when the holder is unbound (NO_POSITION). Otherwise only that
                // index is marked selected and every item is refreshed, so the old selection
                // redraws.
                val vh = context as BannerAdapter.Holder
                if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // 设置选中状态
                    val adapter = extra as BannerAdapter
                    adapter.items.forEachIndexed { index, item ->
                        item.isSelected = index == vh.bindingAdapterPosition
                    }
                    adapter.notifyItemRangeChanged(0, adapter.items.size)
                    // Only when the adapter has a fragment is it cast to
                    // GamesBottomSheetDialogFragment. Its WebView history is cleared, then the
                    // skipUrl of the banner at the same index is loaded with the default headers.
                    val listener = adapter.fragment
                    if (listener != null) {
                        val position = vh.bindingAdapterPosition
                        val fragment = listener as GamesBottomSheetDialogFragment
                        val wv = fragment.webView
                        wv.clearHistory()
                        val listCt = fragment.bannerList
                        val clickUrl = listCt?.getOrNull(position)?.skipUrl ?: "webUrl"
                        wv.loadUrl(clickUrl, BaseWebViewActivity.defaultHeaders)
                    }
                }
                // Runs whether or not the position was valid, so the widget is re-enabled in every
                // case.
                widget.postDelayed({ widget.isEnabled = true }, this.delayMillis)
            }
        }
    }
}
