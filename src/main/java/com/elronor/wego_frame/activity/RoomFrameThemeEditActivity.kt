/*
 * Lets the user pick a 9:16 image from the gallery, preview it, and buy it as a custom room
 * background after a paid confirmation. The picked file's path is kept in roomBgUrl and enables
 * the upload button. That button opens a confirmation dialog showing the price and duration from
 * the cached client configuration. The confirm button's upload result comes back through
 * onThemeUploaded, and a non-empty address is passed to the presenter's uploadRoomBg. The
 * presenter then answers with onUploadRoomBgSuccess, which shows the room dialog for the picked
 * image, or with onUploadRoomBgUserInsufficientBalance, which shows its message in a tips dialog.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.dialogX.album.resetAspectRatio
import com.elronor.wego_component.dialogX.album.setAspectRatio
import com.elronor.wego_component.pictureselector._coilImageEngine
import com.elronor.wego_component.pictureselector._imageCompressEngine
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_framework.dialog.dismissWaitDialog
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ThemeEditFrameBinding
import kotlin.jvm.internal.Ref
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(AudioRoomDetailsPresenter::class)
@Route(path = "/frame/activity/room/themeEdit")
class RoomFrameThemeEditActivity :
    Hilt_RoomFrameThemeEditActivity<IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView {

    private lateinit var binding: ThemeEditFrameBinding
    /**
     * Local path of the picked image, empty until a pick succeeds. It is checked before the
     * confirmation dialog opens and passed to the success dialog.
     */
    @JvmField var roomBgUrl = ""

    /**
     * What the last upload confirmation does with the uploaded address; ThemeUploadClickListener
     * (the dialog's confirm button) hands it the result of the upload, "" when it failed.
     */
    @JvmField var onThemeUploaded: (String) -> Unit = {}

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        // Both values fall back to "" when no client configuration is cached, and then appear as
        // blanks in the price text and the dialog title.
        val costP = DemoCache.readClientConfigure()?.customRoomBgGoldNumber ?: ""
        val costT = DemoCache.readClientConfigure()?.customRoomBgExpireTime ?: ""
        binding.uploadPayTextView.text = getString(R.string.upload_price_day)
            .format(costP, costT)
        binding.themeImageView.setOnClickListener {
            // An empty path from the picker is ignored, leaving the previous preview, roomBgUrl
            // and button state as they were.
            chooseMatisse { url ->
                if (url.isNotEmpty()) {
                    roomBgUrl = url
                    Glide.with(binding.themeImageView)
                        .load(url)
                        .placeholder(R.drawable.default_avatar)
                        .dontAnimate()
                        .into(binding.themeImageView)
                    binding.uploadThemeTextView.isEnabled = true
                }
            }
        }
        binding.uploadThemeTextView.setOnClickListener {
            // With no picked image only the choose_your_theme toast appears. Otherwise the
            // dialog's confirm button reports an uploaded address, or "" on failure, to the first
            // lambda.
            chooseRemoteDialog(
                roomBgUrl,
                costP,
                costT,
                { url ->
                    if (url.isNotEmpty()) {
                        mvpPresenter.uploadRoomBg(url)
                    } else {
                        // The failure path dismisses the wait dialog itself, because no presenter
                        // request is made.
                        dismissWaitDialog()
                        toast(com.elronor.wego_component.R.string.upload_failed)
                    }
                },
                {
                    toast(com.elronor.wego_component.R.string.choose_your_theme)
                }
            )
        }
    }

    override fun onUploadRoomBgUserInsufficientBalance(msg: String) {
        super.onUploadRoomBgUserInsufficientBalance(msg)
        val posiBtn = getString(com.elronor.wego_component.R.string.confirm)
        // Shared between the dialog view and its lifecycle callback
        val dismissFlag = Ref.BooleanRef()
        // Cancelable, unlike the upload and success dialogs, so the user can close the message
        // without pressing its button.
        CustomDialog.build(
            TipsDialogBinder(
                msg,
                posiBtn,
                "",
                dismissFlag,
                R.layout.dialog_layout_tips,
                1
            )
        ).setDialogLifecycleCallback(DialogDismissCallback(dismissFlag, 1))
            .setMaskColor(
                ContextCompat.getColor(
                    this@RoomFrameThemeEditActivity,
                    R.color.black60
                )
            )
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(true)
            .show(this)
    }

    override fun onUploadRoomBgSuccess() {
        super.onUploadRoomBgSuccess()
        // Not cancelable, so back presses and outside taps do not close it.
        CustomDialog.show(
            RoomDialogBinder(
                roomBgUrl,
                this,
                this
            ) as OnBindView<CustomDialog>
        ).setMaskColor(ContextCompat.getColor(this, com.elronor.wego_core.R.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    /**
     * Opens the album for one theme image (9:16 crop, no GIF) and hands the picked file's path to
     * [onPicked]: the compressed copy when there is one, else the file itself, else "".
     */
    private fun chooseMatisse(onPicked: (String) -> Unit) {
        // Set before the picker opens and undone in both onResult and onCancel, so each way out of
        // the picker resets it.
        setAspectRatio(9.0f, 16.0f)
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .setMaxSelectNum(1)
            .setImageEngine(_coilImageEngine)
            .setCompressEngine(_imageCompressEngine)
            .setCropEngine(_imageCropEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    resetAspectRatio()
                    // An empty or null result ends here without calling onPicked.
                    val media = result?.firstOrNull() ?: return
                    onPicked(media.compressPath ?: media.availablePath ?: "")
                }

                override fun onCancel() {
                    resetAspectRatio()
                }
            })
    }

    /**
     * With an image picked ([url] not empty), asks to confirm the paid upload at [price] for
     * [days]; the confirm button uploads the image and hands its address to [onUploaded]. Without
     * one only [onEmpty] runs.
     */
    private fun chooseRemoteDialog(url: String, price: String, days: String, onUploaded: (String) -> Unit, onEmpty: () -> Unit) {
        // Returns before the callback is stored, so an empty pick leaves any earlier
        // onThemeUploaded in place.
        if (url.isEmpty()) {
            onEmpty()
            return
        }
        // Replaced each time the dialog opens, so only the latest dialog's callback is kept.
        onThemeUploaded = onUploaded
        // Not cancelable, so back presses and outside taps do not dismiss it.
        CustomDialog.show(
            DialogViewBinder(
                getString(R.string.room_theme_buy_tip_title, price, days),
                com.calvenor.android.R.layout.dialog_layout_theme_upload,
                this,
                2
            )
        ).setMaskColor(ContextCompat.getColor(this, com.elronor.wego_core.R.color.black40))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ThemeEditFrameBinding.inflate(layoutInflater)
        return binding.root
    }
}
