/*
 * Binds the content of DialogX dialogs in two shapes, chosen by bindType. Kind 0 is the room info
 * bottom sheet. Its avatar, badge and icon clicks record a choice in shared refs and close the
 * sheet. Every other kind fills the notice layout and wires its two buttons. The six fields are
 * shared slots whose meaning depends on bindType, so each branch casts them back to what the
 * matching constructor stored. DialogX calls the BaseDialog override, which handles kind 0 itself
 * and forwards all other kinds to the CustomDialog overload.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import androidx.fragment.app.Fragment
import app.binding2.RoomBasicInfoDialogBinding
import coil.Coil
import coil.request.ImageRequest
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_core.env.UriSetting
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_frame.widget.gift.center.GiftLazyView
import com.elronor.wego_setting.activity.func.DressUpMallActivity
import com.elronor.wego_setting.activity.func.DressUpSendSelectPersonActivity
import com.elronor.wego_setting.activity.setting.SettingsDialogClickListener
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.elronor.wego_wallet.fragment.GamesDetailsFragment
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity
import com.caltevex.activity.create.LorradorLogoutDialogClickListener
import com.caltevex.activity.ludo.GameLudoHomeActivity
import com.caltevex.activity.settle.SettleDialogClickListener
import com.caltevex.fragment.LorradorGameBoxFragment
import com.calvenor.android.R
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Binds either the room basic info bottom dialog (type 0) or one of the
 * notice dialogs (tips / cancel / confirm / content texts, types 1 and up).
 */
class DialogContentBinder : OnBindView<BaseDialog> {
    /**
     * Only 0 takes the room-info path. The notice constructor therefore needs a non-zero kind,
     * because 0 would send its String slots into the RoomInfo casts.
     */
    val bindType: Int
    /**
     * For kind 0 these slots hold RoomInfo, member, fragment, item-type ref and clicked ref. For
     * other kinds they hold tips, cancel, confirm and content texts plus the extra host object.
     */
    val tipsOrRoomInfo: Any?
    val cancelOrMember: Any?
    val confirmOrFragment: Any?
    val contentOrItemTypeRef: Serializable?
    val targetOrClickedRef: Any?

    constructor(
        info: RoomInfo,
        member: ImChatRoomMember,
        fragment: AudioRoomDetailsFragment,
        itemTypeRef: Ref.ObjectRef<ItemType?>,
        clickedRef: Ref.BooleanRef,
    ) : super(R.layout.dialog_layout_room_basic_info) {
        // Fixed at 0 so the override always takes the room-info branch for this constructor.
        bindType = 0
        tipsOrRoomInfo = info
        cancelOrMember = member
        confirmOrFragment = fragment
        // The Ref objects are stored by reference. The click listeners attached during binding
        // therefore write into the same objects the caller holds and can read later.
        contentOrItemTypeRef = itemTypeRef
        targetOrClickedRef = clickedRef
    }

    /**
     * The layout is bound with DialogLayoutCustomNoticeBinding, so it must contain the tips,
     * cancel, confirm and content text views that binding looks up; otherwise binding fails at
     * runtime.
     */
    constructor(
        tips: String?,
        cancelText: String?,
        confirmText: String?,
        contentText: String?,
        layoutResId: Int,
        extra: Any?,
        kind: Int
    ) : super(layoutResId) {
        bindType = kind
        tipsOrRoomInfo = tips
        cancelOrMember = cancelText
        confirmOrFragment = confirmText
        contentOrItemTypeRef = contentText
        // The extra's runtime type must match kind. For example, kind 1 casts it to VipLevel and
        // kind 5 to UriSetting.
        targetOrClickedRef = extra
    }

    /**
     * Sets the tips and cancel texts first. Then, per kind, it decides which button only dismisses
     * and which delegates to a host listener. The content text is set last.
     */
    fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogLayoutCustomNoticeBinding.bind(v)
        binding.tipsTextView.text = tipsOrRoomInfo as String?
        binding.cancelTextView.text = cancelOrMember as String?
        when (bindType) {
            1 -> {
                // Kinds 1, 2, 5, 6 and 7 share this pattern: cancel only dismisses, and confirm
                // delegates to the host listener with its kind-specific code.
                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as VipLevel, 4)
                )
            }

            2 -> {
                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as GiftLazyView, 5)
                )
            }

            3 -> {
                // Kinds 3 and 4 reverse the roles: the cancel button carries the delegating
                // listener, while confirm only dismisses.
                binding.cancelTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as DressUpMallActivity, 6)
                )
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener { dialog.dismiss() }
            }

            4 -> {
                binding.cancelTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as DressUpSendSelectPersonActivity, 7)
                )
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener { dialog.dismiss() }
            }

            5 -> {
                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    SettingsDialogClickListener(dialog, targetOrClickedRef as UriSetting, 2)
                )
            }

            6 -> {
                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as UserAgencyDetailsActivity, 8)
                )
            }

            7 -> {
                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as UserInfoActivity, 9)
                )
            }

            8 -> {
                // From kind 8 on, cancel also goes through a DialogDismissClickListener, each with
                // its own code rather than a plain dismiss.
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 0))
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as GamesDetailsFragment, 11)
                )
            }

            9 -> {
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 9))
                // Kind 9 alone hands confirm to LorradorLogoutDialogClickListener instead of
                // MultiActionClickListener.
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    LorradorLogoutDialogClickListener(dialog, targetOrClickedRef as BaseLorradorGameCreateRaceActivity, 1)
                )
            }

            10 -> {
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 15))
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as GameLudoHomeActivity, 12)
                )
            }

            else -> {
                // Every kind above 10 lands here and needs a LorradorGameBoxFragment extra.
                binding.cancelTextView.setOnClickListener(com.caltevex.activity.settle.DialogDismissClickListener(dialog, 8))
                binding.confirmTextView.text = confirmOrFragment as String?
                binding.confirmTextView.setOnClickListener(
                    androidx.appcompat.widget.MultiActionClickListener(dialog, targetOrClickedRef as LorradorGameBoxFragment, 17)
                )
            }
        }
        // Set after the when, so every kind gets its content text; a null value leaves the view
        // empty.
        binding.contentTextView.text = contentOrItemTypeRef as String?
    }

    /**
     * The ObjectRef cast cannot check its ItemType? argument at runtime because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBind(dialog: BaseDialog, v: View) {
        when (bindType) {
            0 -> {
                // Kind 0 needs a BottomDialog; any other dialog type throws here.
                val bottomDialog = dialog as BottomDialog
                val binding = RoomBasicInfoDialogBinding.bind(v)
                val info = tipsOrRoomInfo as RoomInfo
                val member = cancelOrMember as ImChatRoomMember
                val fragment = confirmOrFragment as Fragment
                val itemTypeRef = contentOrItemTypeRef as Ref.ObjectRef<ItemType?>
                val clickedRef = targetOrClickedRef as Ref.BooleanRef
                // Passes 1 when the current user is room owner or admin, and 0 otherwise; for
                // example, a plain member gets 0.
                binding.setValue(
                    if (!AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isRoomAdmin()) 0 else 1
                )
                val avatarView = binding.avatarImage
                val avatar = info.avatar
                val imageLoader = Coil.imageLoader(avatarView.context)
                val request = ImageRequest.Builder(avatarView.context)
                    .data(avatar)
                    .target(avatarView)
                    .build()
                // Loading is asynchronous, so the avatar appears after binding returns.
                imageLoader.enqueue(request)
                binding.countText.text = info.title
                binding.prettyNoView.setupData(member, 12f)
                // The fallback applies only when roomDesc is null; an empty description is shown
                // as is.
                binding.nameText.text =
                    info.roomDesc ?: fragment.getString(R.string.chat_and_have_fun_together)
                // Indices 0, 1 and 2 map to Avatar, Report and Edit in ItemSelectClickListener.
                // The three listeners share the same refs and bottom dialog.
                avatarView.setOnClickListener(ItemSelectClickListener(itemTypeRef, clickedRef, bottomDialog, 0))
                binding.badgeIcon.setOnClickListener(
                    ItemSelectClickListener(itemTypeRef, clickedRef, bottomDialog, 1)
                )
                binding.icon.setOnClickListener(
                    ItemSelectClickListener(itemTypeRef, clickedRef, bottomDialog, 2)
                )
            }

            else -> onBind(dialog as CustomDialog, v)
        }
    }
}
