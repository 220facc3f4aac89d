/*
 * Row for a relationship gift: the sender's avatar, the gift icon, the combo multiplier, and
 * either an all-mic note or the single target's avatar. When there is more than one target uid, it
 * shows the all-mic background, the sender's nick and the send-to-all-mic text, and hides the
 * target avatar. Otherwise the background comes from the relationship type and the target avatar
 * is loaded and shown. Images load asynchronously through Coil, and the avatar URL is cached in
 * the view tag to skip unchanged reloads.
 */
package com.elronor.wego_frame.widget.gift.combo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.dylanc.longan.ResouresKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.obdarel.sdk.pri_mini.NumberKitKt;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.gift.bean.BaseComboGiftUIModel;
import com.elronor.wego_core.gift.bean.ComboGiftRelationshipUIModel;
import com.elronor.wego_core.relationship.bean.RelationshipType;
import com.calvenor.android.R;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import app.binding2.GiftTipBinding;

public final class ComboGiftRelationshipItemView extends BaseComboGiftItemView {
    public final GiftTipBinding binding;

    public ComboGiftRelationshipItemView(@NotNull Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.item_combo_gift_relationship_layout, this);
        GiftTipBinding bind = GiftTipBinding.bind(this);
        this.binding = bind;
    }

    @Override
    public void clearViews() {
        GiftTipBinding bind = this.binding;
        bind.avatarImage.setImageDrawable(null);
        // Clearing the tag forces the next bind to reload the sender avatar.
        bind.avatarImage.setTag(null);
        bind.targetAvatarImage.setImageDrawable(null);
        bind.giftIcon.setImageDrawable(null);
    }

    @Override
    public void bindData(BaseComboGiftUIModel data) {
        int targetAvatarRes;
        // Throws ClassCastException for any model other than ComboGiftRelationshipUIModel.
        ComboGiftRelationshipUIModel comboGiftInfo = (ComboGiftRelationshipUIModel) data;
        GiftTipBinding bind = this.binding;

        // 头像
        if (!Objects.equals(bind.avatarImage.getTag(), comboGiftInfo.getAvatar())) {
            String avatar = comboGiftInfo.getAvatar();
            ShapeableImageView avatarImage = bind.avatarImage;
            avatarImage.setTag(avatar);
            String iconURL = comboGiftInfo.getAvatar();
            ImageLoader imageLoader = Coil.imageLoader(avatarImage.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(avatarImage.getContext());
            request.data(iconURL);
            request.target(avatarImage);
            imageLoader.enqueue(request.build());
        }

        // 礼物图标
        AppCompatImageView giftIcon = bind.giftIcon;
        String giftUrl = comboGiftInfo.getGiftUrl();
        ImageLoader imageLoader = Coil.imageLoader(giftIcon.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(giftIcon.getContext());
        request.data(giftUrl);
        request.target(giftIcon);
        imageLoader.enqueue(request.build());

        // 连击
        String comStr = "x" + NumberKitKt.orZero(comboGiftInfo.getComboCount());
        bind.giftComboText.setText(comStr);

        // 判断全麦
        List<Long> targetUids = comboGiftInfo.getTargetUids();
        if (targetUids == null) {
            targetUids = EmptyList.INSTANCE;
        }
        // For example, two target uids take the all-mic branch, while one or zero take the
        // single-target branch.
        boolean isAllMic = targetUids.size() > 1;
        TextView tipText = bind.tipText;
        AppCompatImageView avatarBackground = bind.avatarBackground;
        ShapeableImageView targetAvatarImage = bind.targetAvatarImage;
        TextView contentText = bind.contentText;
        if (isAllMic) {
            // 全麦
            avatarBackground.setBackgroundResource(com.elronor.wego_core.R.drawable.bitmap_combo_gift_all_mic);
            tipText.setText(comboGiftInfo.getNick());
            contentText.setText(ResouresKt.getString(this, com.elronor.wego_core.R.string.relation_gift_send_to_all_mic));
            ViewsKt.visible(contentText, true);
            ViewsKt.visible(targetAvatarImage, false);

        } else {
            // 单个目标
            RelationshipType relationshipType = comboGiftInfo.getRelationshipType();
            // An empty relationship uses the normal drawable. Otherwise the type's gift bar
            // resource is used, and a null type gives 0 through orZero; setBackgroundResource with
            // 0 removes the background.
            if (relationshipType == RelationshipType.RelationshipEmpty) {
                targetAvatarRes = com.elronor.wego_core.R.drawable.bitmap_combo_gift_relation_normal;
            } else {
                RelationshipType relationshipType2 = comboGiftInfo.getRelationshipType();
                targetAvatarRes = NumberKitKt.orZero(relationshipType2 != null ? Integer.valueOf(relationshipType2.getGiftBarRes()) : null);
            }

            avatarBackground.setBackgroundResource(targetAvatarRes);
            // In this branch the tip line shows the send-to string instead of the nick, and the
            // content text is hidden below.
            tipText.setText(getContext().getString(com.elronor.wego_core.R.string.relation_gift_send_to));

            // ------------- 目标用户头像 -------------------
            ShapeableImageView ivTargetAvatar = targetAvatarImage;
            // The target avatar has no tag check, so it is requested again on every single-target
            // bind.
            String targetAvatar = comboGiftInfo.getTargetAvatar();
            ImageLoader imageLoader2 = Coil.imageLoader(ivTargetAvatar.getContext());
            ImageRequest.Builder request2 = new ImageRequest.Builder(ivTargetAvatar.getContext());
            request2.data(targetAvatar);
            request2.target(ivTargetAvatar);
            imageLoader2.enqueue(request2.build());
            ViewsKt.visible(contentText, false);
            ViewsKt.visible(targetAvatarImage, true);
        }
    }

    @Override
    @NotNull
    public AppCompatTextView getGiftComboView() {
        AppCompatTextView tvGiftCombo = this.binding.giftComboText;
        return tvGiftCombo;
    }
}
