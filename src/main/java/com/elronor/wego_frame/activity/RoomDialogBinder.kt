/*
 * Fills one of five dialog layouts picked by the integer type: 0 is the theme-upload review, 1 is
 * password removal, 2 is the room function grid, 3 is the dress-up transaction result, and any
 * other value is the avatar/album source picker. The slots payload, host and extra hold different
 * objects for each type and are cast back at bind time, so a caller must pass the types its branch
 * expects or the cast throws ClassCastException. DialogX calls the BaseDialog override, which
 * builds type 2 against a BottomDialog. Every other type is cast to CustomDialog and sent to the
 * CustomDialog overload. Type 3 is built through the primary constructor with a String
 * transaction, a DressUpInfo and a SelectUserInfo.
 */
package com.elronor.wego_frame.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_core.R
import com.elronor.wego_core.cache.DemoCacheExtension
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_frame.dialog.func.AldeViaEnum
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_frame.fragment.frame.FlagDismissClickListener
import com.elronor.wego_frame.widget.gift.effct.gift.EffectsContainerAnim
import com.elronor.wego_setting.activity.func.DelayedDismissClickListener
import com.elronor.wego_setting.activity.func.MallTransaction
import com.elronor.wego_user.activity.info.AvatarSourceClickListener
import com.elronor.wego_user.activity.info.GifAvatarClickListener
import com.elronor.wego_user.activity.info.UserInfoDetailsActivity
import com.calvenor.android.R as AppR
import app.ui.binding.DialogDressUpPurchaseSuccessBinding
import app.room.view.RoomHelper
import app.dialog.ActionClickListener
import app.binding2.PwdRemoveDialogBinding
import app.binding2.RoomFunctionBranchItemBinding
import app.binding2.RoomFunctionItemBinding
import app.binding2.RoomFunctionListBinding
import app.binding2.ThemeUploadReviewDialogBinding
import app.aldevia.AldeViaTreeNode
import app.aldevia.AldeViaUIModel
import app.databinding2.DialogUserEditAlbumSelectorBinding
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

/**
 * Binds several custom dialog layouts (theme upload review, password removal, room function list,
 * dress-up result, album selector); [type] selects the layout being bound.
 */
class RoomDialogBinder(
    layoutRes: Int,
    val type: Int,
    val payload: Any?,
    val host: Any?,
    val extra: Any?
) : OnBindView<BaseDialog>(layoutRes) {

    /**
     * Password dialog (type 1): payload is the password text, host is the fragment that resolves
     * strings, and extra is the flag handed to the confirm listener.
     */
    constructor(fragment: AudioRoomDetailsFragment, password: String, flag: Ref.BooleanRef) :
        this(AppR.layout.dialog_layout_pwd_remove, 1, password, fragment, flag)

    /**
     * Album selector: type 4 lands in the else branch of the CustomDialog overload, and the
     * details activity is passed as extra alongside the host activity.
     */
    constructor(activity: UserInfoDetailsActivity, userInfo: UserInfo, detailsActivity: UserInfoDetailsActivity) :
        this(AppR.layout.dialog_layout_user_edit_album_selector, 4, userInfo, activity, detailsActivity)

    /**
     * Theme review (type 0): payload is the uploaded image URL, host resolves the message string,
     * and extra is the editor that the confirm button closes.
     */
    constructor(url: String, activity: AppCompatActivity, themeActivity: RoomFrameThemeEditActivity) :
        this(AppR.layout.dialog_layout_theme_upload_review, 0, url, activity, themeActivity)

    /**
     * Binds every type except 2, and its listeners are given the CustomDialog to dismiss. Any type
     * other than 0, 1 or 3 is bound as the album selector, so an unknown type casts payload to
     * UserInfo.
     */
    fun onBind(dialog: CustomDialog, v: View) {
        when (type) {
            0 -> {
                val b = ThemeUploadReviewDialogBinding.bind(v)
                // Coil loads the preview asynchronously and sizes it to 80x80 pixels, so the text
                // below is set without waiting for the image.
                Coil.imageLoader(b.uploadImageView.context).enqueue(
                    ImageRequest.Builder(b.uploadImageView.context)
                        .data(payload as String)
                        .target(b.uploadImageView)
                        .size(80, 80)
                        .build()
                )
                b.contentTextView.text = (host as AppCompatActivity).getString(R.string.upload_room_theme_success_review).fromHtml()
                // Action 1 makes the listener finish the theme editor activity and then dismiss
                // this dialog.
                b.confirmTextView.setOnClickListener(ThemeUploadClickListener(dialog, extra as RoomFrameThemeEditActivity, 1))
            }
            1 -> {
                val b = PwdRemoveDialogBinding.bind(v)
                val f = host as Fragment
                // The password is passed as the format argument of password_input.
                b.passwordText.text = f.getString(R.string.password_input, payload as String)
                b.cancelText.setOnClickListener(DismissDialogListener(dialog, 11))
                // The confirm button gets the shared BooleanRef, so the fragment can read the
                // user's choice after the dialog closes.
                b.confirmText.setOnClickListener(FlagDismissClickListener(extra as Ref.BooleanRef, dialog, 0))
            }
            3 -> {
                // Dress-up purchase success dialog
                val b = DialogDressUpPurchaseSuccessBinding.bind(v)
                val transaction = payload as String
                val dressUpInfo = host as DressUpInfo
                val selectUserInfo = extra as SelectUserInfo
                // These binding fields are nullable, so ?.let leaves the listener unset when the
                // inflated layout has no such view.
                b.ivClose?.let { ivClose -> ivClose.setOnClickListener(DelayedDismissClickListener(ivClose, dialog, 0)) }
                // The go-check action receives the transaction string and the recipient along with
                // the dialog.
                b.tvGoCheck?.let { tvGoCheck -> tvGoCheck.setOnClickListener(ActionClickListener(tvGoCheck, dialog, transaction, selectUserInfo, 5)) }

                // The label depends on the transaction string. When it matches none of SEND,
                // PURCHASE or RENEW, the label and tip keep whatever the layout defines, and all
                // three matching cases set the same backpack tip.
                val isSend = transaction == MallTransaction.SEND.value
                val tvTip = b.tvDressUpPurchaseSendTip
                val tvLabel = b.tvPurchaseSendLabel
                if (isSend) {
                    tvLabel.text = StringUtils.getString(R.string.the_gift_was_successful)
                    tvTip.text = StringUtils.getString(R.string.the_item_is_placed_in_your_backpack)
                } else if (transaction == MallTransaction.PURCHASE.value) {
                    tvLabel.text = StringUtils.getString(R.string.the_purchase_was_successful)
                    tvTip.text = StringUtils.getString(R.string.the_item_is_placed_in_your_backpack)
                } else if (transaction == MallTransaction.RENEW.value) {
                    tvLabel.text = StringUtils.getString(R.string.renew_successfully)
                    tvTip.text = StringUtils.getString(R.string.the_item_is_placed_in_your_backpack)
                }
                val ivDressUpPic = b.ivDressUpPic
                Coil.imageLoader(ivDressUpPic.context).enqueue(
                    ImageRequest.Builder(ivDressUpPic.context)
                        .data(dressUpInfo.picUrl)
                        .target(ivDressUpPic)
                        .build()
                )
                b.tvRecipient.text = selectUserInfo.nickname
                // A null dress-up name shows as empty text.
                b.tvItem.text = dressUpInfo.getDressUpName() ?: ""
                b.tvDays.text = dressUpInfo.getDressUpSelectItemDays()
            }
            else -> {
                val binding = DialogUserEditAlbumSelectorBinding.bind(v)
                val activity = host as AppCompatActivity
                val userInfo = payload as UserInfo
                // Camera (0) and album (1) share one listener class, picked by the trailing
                // number. The cast of extra in the camera listener lets the later listeners use it
                // as UserInfoDetailsActivity without casting again.
                binding.cancelTextView?.let { cancelTextView -> cancelTextView.setOnClickListener(DelayedDismissClickListener(cancelTextView, dialog, 1)) }
                binding.uploadCameraTextView.setOnClickListener(
                    AvatarSourceClickListener(activity, dialog, extra as UserInfoDetailsActivity, 0)
                )
                binding.uploadAlbumTextView.setOnClickListener(
                    AvatarSourceClickListener(activity, dialog, extra, 1)
                )
                // The GIF option also gets the user info and this binding, along with the dialog
                // and both activities.
                binding.uploadGifView.setOnClickListener(GifAvatarClickListener(userInfo, activity, binding, dialog, extra))
            }
        }
    }

    /**
     * Entry point called by DialogX. Only type 2 is handled here, because its dialog is a
     * BottomDialog rather than a CustomDialog.
     */
    override fun onBind(dialog: BaseDialog, v: View) {
        when (type) {
            2 -> {
                val dialog = dialog as BottomDialog
                val frameLayout = RoomFunctionListBinding.bind(v)
                val fragment = payload as Fragment
                @Suppress("UNCHECKED_CAST")
                val result = host as Ref.ObjectRef<Any?>
                val initiateCallbackRef = extra as Ref.BooleanRef
                // Clearing first keeps a repeated bind from adding a second copy of the groups.
                frameLayout.functionLinearLayout.removeAllViews()
                // Roles are checked owner first. The owner gets two groups (entertainment and
                // basic), an admin gets one basic group, and everyone else gets one basic group
                // with photo, the switch items and screen effect.
                val data = if (AvRoomDataManager.get().isRoomOwner()) {
                    val funcGroupList = arrayListOf(
                            AldeViaUIModel(AldeViaEnum.RoomPicture, StringUtils.getString(R.string.input_panel_photo), AppR.drawable.ic_audio_room_func_photo, false))
                    // Sound effects and music are added only while the room owner is on the mic,
                    // in both the owner and the admin lists.
                    if (AvRoomDataManager.get().isOwnerOnMic()) {
                        funcGroupList.add(AldeViaUIModel(AldeViaEnum.RoomEffects, StringUtils.getString(R.string.input_panel_effect), AppR.drawable.ic_audio_room_func_sound_effects, false))
                        funcGroupList.add(AldeViaUIModel(AldeViaEnum.RoomMusic, StringUtils.getString(R.string.music), AppR.drawable.ic_audio_room_func_music, false))
                    }
                    // Each list is passed to padRoomFunctionItems once, after its last entry has
                    // been added.
                    RoomHelper.padRoomFunctionItems(funcGroupList)
                    val funcAdminList = arrayListOf(
                            AldeViaUIModel(AldeViaEnum.RoomEditor, StringUtils.getString(R.string.room_edit), AppR.drawable.ic_audio_room_func_edit, false),
                            AldeViaUIModel(AldeViaEnum.RoomManager, StringUtils.getString(R.string.admin), AppR.drawable.ic_audio_room_func_admin, false),
                            AldeViaUIModel(AldeViaEnum.RoomBlack, StringUtils.getString(R.string.blacklist), AppR.drawable.ic_audio_room_func_blacklist, false),
                            AldeViaUIModel(AldeViaEnum.RoomExceptionCleanup, StringUtils.getString(R.string.exception_cleanup), AppR.drawable.ic_audio_room_func_exception_cleanup, false))
                    RoomHelper.addSwitchItems(funcAdminList)
                    val readGiftEffectsFullScreen = DemoCacheExtension.readGiftEffectsFullScreen()
                    // The title offers the opposite of the stored setting: if full-screen gift
                    // effects are saved as on, the entry reads small-screen play, and the other
                    // way round. The icon follows EffectsContainerAnim.giftFullScreen rather than
                    // the cache.
                    val effectTitle = if (readGiftEffectsFullScreen) R.string.gift_effects_small_screen_play else R.string.gift_effects_full_screen_play
                    val effectIcon = if (EffectsContainerAnim.giftFullScreen) AppR.drawable.ic_audio_room_func_effect_small_play else AppR.drawable.ic_audio_room_func_effect_full_play
                    funcAdminList.add(AldeViaUIModel(AldeViaEnum.ScreenEffect, StringUtils.getString(effectTitle), effectIcon, false))
                    RoomHelper.padRoomFunctionItems(funcAdminList)
                    mutableListOf(AldeViaTreeNode(StringUtils.getString(R.string.entertainment_tools), funcGroupList), AldeViaTreeNode(StringUtils.getString(R.string.basic_tools), funcAdminList))
                } else if (AvRoomDataManager.get().isRoomAdmin()) {
                    val funcGroupList = arrayListOf(
                            AldeViaUIModel(AldeViaEnum.RoomPicture, StringUtils.getString(R.string.input_panel_photo), AppR.drawable.ic_audio_room_func_photo, false))
                    if (AvRoomDataManager.get().isOwnerOnMic()) {
                        funcGroupList.add(AldeViaUIModel(AldeViaEnum.RoomEffects, StringUtils.getString(R.string.input_panel_effect), AppR.drawable.ic_audio_room_func_sound_effects, false))
                        funcGroupList.add(AldeViaUIModel(AldeViaEnum.RoomMusic, StringUtils.getString(R.string.music), AppR.drawable.ic_audio_room_func_music, false))
                    }
                    // Admins get exception cleanup inside the same group, just before the switch
                    // items.
                    funcGroupList.add(AldeViaUIModel(AldeViaEnum.RoomExceptionCleanup, StringUtils.getString(R.string.exception_cleanup), AppR.drawable.ic_audio_room_func_exception_cleanup, false))
                    RoomHelper.addSwitchItems(funcGroupList)
                    val readGiftEffectsFullScreen2 = DemoCacheExtension.readGiftEffectsFullScreen()
                    val effectTitle2 = if (readGiftEffectsFullScreen2) R.string.gift_effects_small_screen_play else R.string.gift_effects_full_screen_play
                    val effectIcon2 = if (EffectsContainerAnim.giftFullScreen) AppR.drawable.ic_audio_room_func_effect_small_play else AppR.drawable.ic_audio_room_func_effect_full_play
                    funcGroupList.add(AldeViaUIModel(AldeViaEnum.ScreenEffect, StringUtils.getString(effectTitle2), effectIcon2, false))
                    RoomHelper.padRoomFunctionItems(funcGroupList)
                    mutableListOf(AldeViaTreeNode(StringUtils.getString(R.string.basic_tools), funcGroupList))
                } else {
                    val funcGroupList = arrayListOf(
                            AldeViaUIModel(AldeViaEnum.RoomPicture, StringUtils.getString(R.string.input_panel_photo), AppR.drawable.ic_audio_room_func_photo, false))
                    RoomHelper.addSwitchItems(funcGroupList)
                    val readGiftEffectsFullScreen = DemoCacheExtension.readGiftEffectsFullScreen()
                    val effectTitle = if (readGiftEffectsFullScreen) R.string.gift_effects_small_screen_play else R.string.gift_effects_full_screen_play
                    val effectIcon = if (EffectsContainerAnim.giftFullScreen) AppR.drawable.ic_audio_room_func_effect_small_play else AppR.drawable.ic_audio_room_func_effect_full_play
                    funcGroupList.add(AldeViaUIModel(AldeViaEnum.ScreenEffect, StringUtils.getString(effectTitle), effectIcon, false))
                    RoomHelper.padRoomFunctionItems(funcGroupList)
                    mutableListOf(AldeViaTreeNode(StringUtils.getString(R.string.basic_tools), funcGroupList))
                }
                // Each group adds a title row, then a 4-column GridLayout, then the group's items
                // in list order. The grid is full width (MATCH_PARENT, -1), wraps its height
                // (WRAP_CONTENT, -2) and has a 24dp bottom margin.
                data.forEach { treeNodeData ->
                    val textBinding = RoomFunctionBranchItemBinding.bind(LayoutInflater.from(fragment.activity).inflate(AppR.layout.dialog_layout_room_function_list_branch_item, frameLayout.functionLinearLayout, false))
                    textBinding.titleTextView.text = treeNodeData.title
                    // Group titles are only shown to the room owner
                    if (!AvRoomDataManager.get().isRoomOwner()) {
                        if (AvRoomDataManager.get().isRoomAdmin()) {
                            textBinding.root.visibility = View.GONE
                        } else {
                            textBinding.root.visibility = View.GONE
                        }
                    }
                    // The title row is added even when it is hidden; as GONE it takes no space.
                    frameLayout.functionLinearLayout.addView(textBinding.root)
                    val gridLayout = GridLayout(fragment.activity)
                    gridLayout.columnCount = 4
                    val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
                    layoutParams.bottomMargin = SizeUtils.dp2px(24f)
                    frameLayout.functionLinearLayout.addView(gridLayout, layoutParams)
                    // Children that are not AldeViaUIModel are skipped.
                    treeNodeData.children.filterIsInstance<AldeViaUIModel>().forEach { aldeViaUIModel ->
                        val functionItemBinding = RoomFunctionItemBinding.bind(LayoutInflater.from(fragment.activity).inflate(AppR.layout.dialog_layout_room_function_list_item, gridLayout, false))
                        functionItemBinding.functionImageView.setImageResource(aldeViaUIModel.imgRes)
                        functionItemBinding.functionTextView.text = aldeViaUIModel.title
                        val rootView = functionItemBinding.root
                        // INVISIBLE keeps the view in the grid, so a hidden item still takes its
                        // cell and the items after it keep their columns.
                        rootView.visibility = if (aldeViaUIModel.isInvisible) View.INVISIBLE else View.VISIBLE
                        // Each item gets its own listener, which holds the shared result and flag
                        // refs, the item's model and the bottom dialog.
                        rootView.setOnClickListener(androidx.appcompat.app.DialogConfirmClickListener(result, aldeViaUIModel, initiateCallbackRef, dialog, 3))
                        gridLayout.addView(rootView)
                    }
                }
            }
            else -> {
                // Types 0, 1, 3 and any other value go to the CustomDialog overload, and the cast
                // throws if the dialog is not a CustomDialog.
                onBind(dialog as CustomDialog, v)
            }
        }
    }
}
