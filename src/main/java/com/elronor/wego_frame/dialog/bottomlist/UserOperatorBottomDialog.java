/*
 * Bottom sheet that lists the actions a viewer can take on another room user and starts the chosen
 * one. onCreate inflates the list layout, pins the window to the bottom and attaches the lazily
 * built adapter. onAttachedToWindow fills that adapter from _operatorLoadModel and the room owner
 * and admin flags in AvRoomDataManager, so the model must be assigned before the sheet is shown.
 * onItemClick maps the tapped item's ItemType to a confirmation dialog, a nested bottom list, a
 * presenter call or the report screen, passing the fragment held in fragmentDelegate. It then
 * dismisses the sheet.
 */
package com.elronor.wego_frame.dialog.bottomlist;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.ClickDispatcher;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.adapter.UserOperationBottomItemAdapter;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.elronor.wego_core.item.BottomItem;
import com.elronor.wego_core.item.ItemType;
import com.elronor.wego_core.manager.room.AvRoomDataManager;
import com.elronor.wego_core.report.ReportType;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment;
import com.elronor.wego_frame.fragment.frame.BlockBottomDialogBinder;
import com.elronor.wego_frame.fragment.frame.BlockReasonBindView2;
import com.elronor.wego_frame.fragment.frame.BlockReasonListBinder;
import com.elronor.wego_frame.fragment.frame.CustomNoticeBindView;
import com.elronor.wego_frame.fragment.frame.NoticeDialogBinder;
import com.elronor.wego_framework.ext.WeakReferenceDelegate;
import com.calvenor.android.R;

import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

public final class UserOperatorBottomDialog extends BottomSheetDialog implements OnItemClickListener {
    /**
     * Property metadata passed to fragmentDelegate's getValue.
     */
    public static final KProperty[] delegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserOperatorBottomDialog.class, "_delegate", "get_delegate()Lcom/elronor/wego_frame/dialog/bottomlist/UserOperatorBottomDialogDelegate;", 0))};
    /**
     * The adapter is created on first read with no locking. Its initializer receives this dialog.
     */
    public final Lazy _bottomItemAdapter$delegate;
    /**
     * Assigned in onCreate. Every later read throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public DialogLayoutBottomListBinding _binding;
    /**
     * Holds the target user's data and the flags that choose the menu. It is public, is not
     * assigned in this class, and is read by onAttachedToWindow and onItemClick, which both throw
     * if it is null.
     */
    public OperatorPreloadModel _operatorLoadModel;
    /**
     * Holds the room fragment that carries out the chosen action. If it is empty, a tap only
     * dismisses the sheet.
     */
    public final WeakReferenceDelegate fragmentDelegate;

    /**
     * Uses the mateDialogStyle theme. The adapter is built later, when first read.
     */
    public UserOperatorBottomDialog(Activity activity) {
        super(activity, R.style.mateDialogStyle);
        Lazy adapterLazy;
        Intrinsics.checkNotNullParameter(activity, "context");
        this.fragmentDelegate = new WeakReferenceDelegate<>();
        adapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BottomItemAdapterInitializer(this));
        this._bottomItemAdapter$delegate = adapterLazy;
    }

    /**
     * Rebuilds the whole item list each time the window attaches, so the labels reflect the
     * model's state at that moment. The order is admin items first, then room moderation items,
     * with Report always last.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LinkedList linkedList = new LinkedList();
        // Each read of _operatorLoadModel repeats the same null check, which throws rather than
        // skipping items.
        OperatorPreloadModel operatorPreloadModel = this._operatorLoadModel;
        if (operatorPreloadModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_operatorLoadModel");
            throw null;
        } else if (operatorPreloadModel.isUserAdmin()) {
            String forceOfflineText = getContext().getString(com.elronor.wego_core.R.string.admin_force_offline);
            Intrinsics.checkNotNullExpressionValue(forceOfflineText, "getString(...)");
            linkedList.add(new BottomItem(forceOfflineText, ItemType.ForceOffline, R.color.color_ffff4e71));
            String resetAvatarText = getContext().getString(com.elronor.wego_core.R.string.admin_reset_avatar);
            Intrinsics.checkNotNullExpressionValue(resetAvatarText, "getString(...)");
            linkedList.add(new BottomItem(resetAvatarText, ItemType.ResetAvatar, com.elronor.wego_core.R.color.core_bottom_item_title));
            String resetNameText = getContext().getString(com.elronor.wego_core.R.string.admin_reset_name);
            Intrinsics.checkNotNullExpressionValue(resetNameText, "getString(...)");
            linkedList.add(new BottomItem(resetNameText, ItemType.ResetNickname, com.elronor.wego_core.R.color.core_bottom_item_title));
            OperatorPreloadModel operatorPreloadModel2 = this._operatorLoadModel;
            if (operatorPreloadModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_operatorLoadModel");
                throw null;
            } else if (operatorPreloadModel2.isSameCountry()) {
                String relatedInfoText = getContext().getString(com.elronor.wego_core.R.string.admin_related_infomation);
                Intrinsics.checkNotNullExpressionValue(relatedInfoText, "getString(...)");
                linkedList.add(new BottomItem(relatedInfoText, ItemType.RelatedInformation, com.elronor.wego_core.R.color.core_bottom_item_title));
            }
            String banAccountText = getContext().getString(com.elronor.wego_core.R.string.admin_ban_account);
            Intrinsics.checkNotNullExpressionValue(banAccountText, "getString(...)");
            linkedList.add(new BottomItem(banAccountText, ItemType.UserBan, R.color.color_ffff4e71));
            String banMicrophoneText = getContext().getString(com.elronor.wego_core.R.string.admin_ban_microphone);
            Intrinsics.checkNotNullExpressionValue(banMicrophoneText, "getString(...)");
            linkedList.add(new BottomItem(banMicrophoneText, ItemType.UserBanMicrophone, R.color.color_ffff4e71));
            String banMessageText = getContext().getString(com.elronor.wego_core.R.string.admin_ban_message);
            Intrinsics.checkNotNullExpressionValue(banMessageText, "getString(...)");
            linkedList.add(new BottomItem(banMessageText, ItemType.UserBanMessage, R.color.color_ffff4e71));
        }
        // These no-argument checks are taken from AvRoomDataManager. The target's own roles come
        // from its UserInfo, and later from isRoomOwner(uid).
        boolean isRoomOwner = AvRoomDataManager.get().isRoomOwner();
        boolean isRoomAdmin = AvRoomDataManager.get().isRoomAdmin();
        OperatorPreloadModel operatorPreloadModel3 = this._operatorLoadModel;
        if (operatorPreloadModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_operatorLoadModel");
            throw null;
        }
        // Read once and reused by every role check and label below.
        UserInfo userInfo = operatorPreloadModel3.getUserInfo();
        // Room owners and room admins get the room moderation items.
        if (isRoomOwner || isRoomAdmin) {
            int unmuteRes = com.elronor.wego_core.R.string.room_unmute_chat;
            int removeFromBlacklistRes = com.elronor.wego_core.R.string.remove_from_blacklist;
            // An owner gets manager, blacklist and mute toggles for any target. A non-owner admin
            // gets only blacklist and mute, and only when the target is neither the room owner nor
            // a manager; otherwise nothing is added here.
            if (isRoomOwner) {
                // Each label offers the opposite of the target's current state. For example, a
                // target who is already a manager shows Remove manager.
                String managerText = getContext().getString(userInfo.isRoomManager()
                        ? com.elronor.wego_core.R.string.remove_manager
                        : com.elronor.wego_core.R.string.set_manager);
                Intrinsics.checkNotNullExpressionValue(managerText, "getString(...)");
                linkedList.add(new BottomItem(managerText, ItemType.UserAdminManager, com.elronor.wego_core.R.color.core_bottom_item_title));
                // getRoomBlacklist is compared with Boolean.TRUE, so a null value counts as not
                // blacklisted and shows the add label.
                String blacklistText = getContext().getString(!Intrinsics.areEqual(userInfo.getRoomBlacklist(), Boolean.TRUE)
                        ? com.elronor.wego_core.R.string.add_to_black_list : removeFromBlacklistRes);
                Intrinsics.checkNotNullExpressionValue(blacklistText, "getString(...)");
                linkedList.add(new BottomItem(blacklistText, ItemType.UserAddToRoomBlack, com.elronor.wego_core.R.color.core_bottom_item_title));
                // A banned target shows unmute; any other target shows mute.
                String muteText = getContext().getString(!userInfo.isBanned()
                        ? com.elronor.wego_core.R.string.room_mute_chat : unmuteRes);
                Intrinsics.checkNotNullExpressionValue(muteText, "getString(...)");
                linkedList.add(new BottomItem(muteText, ItemType.UserMuteState, com.elronor.wego_core.R.color.core_bottom_item_title));
            } else if (!AvRoomDataManager.get().isRoomOwner(userInfo.getUid()) && !userInfo.isRoomManager()) {
                String blacklistText = getContext().getString(!Intrinsics.areEqual(userInfo.getRoomBlacklist(), Boolean.TRUE)
                        ? com.elronor.wego_core.R.string.add_to_black_list : removeFromBlacklistRes);
                Intrinsics.checkNotNullExpressionValue(blacklistText, "getString(...)");
                linkedList.add(new BottomItem(blacklistText, ItemType.UserAddToRoomBlack, com.elronor.wego_core.R.color.core_bottom_item_title));
                String muteText = getContext().getString(!userInfo.isBanned()
                        ? com.elronor.wego_core.R.string.room_mute_chat : unmuteRes);
                Intrinsics.checkNotNullExpressionValue(muteText, "getString(...)");
                linkedList.add(new BottomItem(muteText, ItemType.UserMuteState, com.elronor.wego_core.R.color.core_bottom_item_title));
            }
        }
        // Report is added for every viewer, so the list always has at least one item.
        String reportText = getContext().getString(com.elronor.wego_core.R.string.report);
        Intrinsics.checkNotNullExpressionValue(reportText, "getString(...)");
        linkedList.add(new BottomItem(reportText, ItemType.UserReport, com.elronor.wego_core.R.color.core_bottom_item_title));
        ((UserOperationBottomItemAdapter) this._bottomItemAdapter$delegate.getValue()).setList(linkedList);
    }

    /**
     * Builds the view once. _binding is assigned before setContentView and before any read below.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A tap outside the sheet or the back action dismisses it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        DialogLayoutBottomListBinding inflated = DialogLayoutBottomListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNull(inflated);
        this._binding = inflated;
        setContentView(inflated.getRoot());
        Window window = getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM. Together with the MATCH_PARENT width and WRAP_CONTENT height
            // set below, the sheet spans the full width and is only as tall as its items.
            window.setGravity(80);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Dims the content behind the sheet to 40 percent.
                attributes.dimAmount = 0.4f;
            }
            window.setWindowAnimations(R.style.WindowScaleAnimationStyle);
            // A zero ColorDrawable makes the window background transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -2);
        }
        DialogLayoutBottomListBinding binding = this._binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        RecyclerView recyclerView = binding.rvBottomList;
        // Change animations are turned off only when the animator is a DefaultItemAnimator, so
        // items updated through setList do not animate.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = null;
        if (itemAnimator instanceof DefaultItemAnimator) {
            defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
        }
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        // Orientation 1 is vertical. false keeps the normal, non-reversed item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter((UserOperationBottomItemAdapter) this._bottomItemAdapter$delegate.getValue());
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        DialogLayoutBottomListBinding binding2 = this._binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        // Clicks on the cancel text go to ClickDispatcher, built with this dialog and the argument
        // 12.
        binding2.cancelTextView.setOnClickListener(new ClickDispatcher(this, 12));
    }

    /**
     * Looks up the tapped item, runs its action through the held fragment, then dismisses. A
     * position with no item makes getItemOrNull return null, and the tap is ignored without
     * dismissing.
     */
    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        BottomItem itemOrNull = ((UserOperationBottomItemAdapter) this._bottomItemAdapter$delegate.getValue()).getItemOrNull(position);
        if (itemOrNull != null) {
            // If the fragment has been released, no action runs, but the sheet still closes below.
            BottomListHost host = (BottomListHost) this.fragmentDelegate.getValue(this, delegates[0]);
            if (host != null) {
                ItemType itemType = itemOrNull.getItemType();
                OperatorPreloadModel operatorPreloadModel = this._operatorLoadModel;
                if (operatorPreloadModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_operatorLoadModel");
                    throw null;
                }
                // The host must be a BaseRoomDetailFragment. Any other BottomListHost fails this
                // cast with ClassCastException.
                BaseRoomDetailFragment fragment = (BaseRoomDetailFragment) host;
                Intrinsics.checkNotNullParameter(itemType, "itemType");
                // Confirmations open as centered, non-cancelable custom dialogs over a black60
                // mask. The ban choices open as cancelable bottom dialogs over a black40 mask with
                // touch interception off.
                switch (itemType) {
                    case ForceOffline: {
                        String message = StringUtils.getString(com.elronor.wego_core.R.string.admin_force_offline_confirm_tips);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                        String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        int noticeLayout = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                        // The last NoticeDialogBinder argument is the only thing that tells
                        // these cases apart: 0 force offline, 1 avatar, 2 nickname, 3 manager, 4
                        // blacklist. Keep these in step with NoticeDialogBinder.
                        CustomDialog.show(new NoticeDialogBinder(title, cancelText, confirmText, message, noticeLayout, fragment, operatorPreloadModel, 0))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                        break;
                    }
                    case ResetAvatar: {
                        // Only the message text and the binder's last argument differ from the
                        // force-offline case.
                        String message = StringUtils.getString(com.elronor.wego_core.R.string.admin_user_reset_avatar_tips);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                        String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        int noticeLayout = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                        CustomDialog.show(new NoticeDialogBinder(title, cancelText, confirmText, message, noticeLayout, fragment, operatorPreloadModel, 1))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                        break;
                    }
                    case ResetNickname: {
                        String message = StringUtils.getString(com.elronor.wego_core.R.string.admin_user_reset_name_tips);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                        String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        int noticeLayout = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                        CustomDialog.show(new NoticeDialogBinder(title, cancelText, confirmText, message, noticeLayout, fragment, operatorPreloadModel, 2))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                        break;
                    }
                    // No confirmation is shown here. The presenter is called directly with the
                    // target uid.
                    case RelatedInformation:
                        ((BaseRoomDetailsPresenter) fragment.getMvpPresenter())
                                .externalCheckBandStatusV2(operatorPreloadModel.getUserInfo().getUid());
                        break;
                    // Account, microphone and message bans each open a different binder on the
                    // same bottom list layout, and each receives the fragment and the preload
                    // model.
                    case UserBan: {
                        int bottomListLayout = com.elronor.wego_component.R.layout.dialog_layout_bottom_list;
                        BottomDialog.show(new BlockBottomDialogBinder(bottomListLayout, fragment, operatorPreloadModel))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black40))
                                .setAllowInterceptTouch(false).setCancelable(true);
                        break;
                    }
                    case UserBanMicrophone: {
                        int bottomListLayout = com.elronor.wego_component.R.layout.dialog_layout_bottom_list;
                        BottomDialog.show(new BlockReasonListBinder(bottomListLayout, fragment, operatorPreloadModel))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black40))
                                .setAllowInterceptTouch(false).setCancelable(true);
                        break;
                    }
                    case UserBanMessage: {
                        int bottomListLayout = com.elronor.wego_component.R.layout.dialog_layout_bottom_list;
                        BottomDialog.show(new BlockReasonBindView2(bottomListLayout, fragment, operatorPreloadModel))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black40))
                                .setAllowInterceptTouch(false).setCancelable(true);
                        break;
                    }
                    case UserAdminManager: {
                        // Like the menu label, the message follows the target's manager state,
                        // read again at click time.
                        String message = StringUtils.getString(operatorPreloadModel.getUserInfo().isRoomManager()
                                ? com.elronor.wego_core.R.string.remove_manager
                                : com.elronor.wego_core.R.string.set_manager);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                        String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        int noticeLayout = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                        CustomDialog.show(new NoticeDialogBinder(title, cancelText, confirmText, message, noticeLayout, fragment, operatorPreloadModel, 3))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                        break;
                    }
                    case UserAddToRoomBlack: {
                        // The message embeds the target's nick through a format string. A null
                        // blacklist value counts as not listed, matching the menu label.
                        String message = Intrinsics.areEqual(operatorPreloadModel.getUserInfo().getRoomBlacklist(), Boolean.TRUE)
                                ? fragment.getString(com.elronor.wego_core.R.string.are_you_sure_to_remove_from_blacklist,
                                operatorPreloadModel.getUserInfo().getNick())
                                : fragment.getString(com.elronor.wego_core.R.string.user_add_black_tip,
                                operatorPreloadModel.getUserInfo().getNick());
                        Intrinsics.checkNotNull(message);
                        String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                        String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        int noticeLayout = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                        CustomDialog.show(new NoticeDialogBinder(title, cancelText, confirmText, message, noticeLayout, fragment, operatorPreloadModel, 4))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                        break;
                    }
                    case UserMuteState: {
                        // The UserInfo is passed on as is, so the binder sees the same banned
                        // state used to pick the message.
                        UserInfo userInfo = operatorPreloadModel.getUserInfo();
                        // A banned target gets the unmute question; any other target gets the mute
                        // question.
                        String message = fragment.getString(userInfo.isBanned()
                                ? com.elronor.wego_core.R.string.are_you_sure_want_to_unmute_the_user
                                : com.elronor.wego_core.R.string.are_you_sure_you_want_to_mute_the_user);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        String title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                        String cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                        int noticeLayout = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                        // Mute uses CustomNoticeBindView, which takes the UserInfo rather than the
                        // preload model.
                        CustomDialog.show(new CustomNoticeBindView(title, cancelText, confirmText, message,
                                noticeLayout, fragment, userInfo, 0))
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                        break;
                    }
                    case UserReport:
                        // Opens the report route with the user report type and the target uid as a
                        // string, using custom enter and exit animations. It navigates from the
                        // fragment's activity, and requireActivity throws if the fragment is
                        // detached.
                        ARouter.getInstance().build("/frame/activity/room/report")
                                .withString("reportType", ReportType.ReportUser.getValue())
                                .withString("reportTargetUid", String.valueOf(operatorPreloadModel.getUserInfo().getUid()))
                                .withTransition(R.anim.dialog_custom_show_enter, R.anim.dialog_custom_show_exit)
                                .navigation(fragment.requireActivity());
                        break;
                    // Any other type runs no action; the sheet is still dismissed below.
                    default:
                        break;
                }
            }
            // Runs for every non-null item, whether or not a fragment was held and whichever
            // action was started.
            dismiss();
        }
    }
}
