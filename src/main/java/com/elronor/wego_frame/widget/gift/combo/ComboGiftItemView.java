/*
 * Row for a plain combo gift: the sender's avatar and nick, a content line, the gift icon, the
 * combo multiplier and the current number. Images load asynchronously through Coil. The avatar URL
 * is kept in the avatar view's tag so an unchanged avatar is not reloaded. The gift combo text is
 * the view the base class pulses.
 */
package com.elronor.wego_frame.widget.gift.combo;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_core.gift.bean.BaseComboGiftUIModel;
import com.elronor.wego_core.gift.bean.ComboGiftUIModel;
import com.calvenor.android.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.binding2.GiftMessageBinding;

public final class ComboGiftItemView extends BaseComboGiftItemView {
    public final GiftMessageBinding binding;

    public ComboGiftItemView(@NotNull Context context) {
        super(context, null, 0);
        // Inflating with this as root attaches the layout's children to this view, which the
        // binding then looks up.
        LayoutInflater.from(context).inflate(R.layout.item_combo_gift_layout, this);
        GiftMessageBinding bind = GiftMessageBinding.bind(this);
        this.binding = bind;
    }

    @Override
    public void clearViews() {
        GiftMessageBinding bind = this.binding;
        bind.nickText.setText("");
        bind.contentText.setText("");
        bind.giftIcon.setImageDrawable(null);
        bind.avatarImage.setImageDrawable(null);
        // Clearing the tag as well forces the next bindData to reload the avatar, even if the URL
        // is unchanged.
        bind.avatarImage.setTag(null);
        bind.normalHeadWearImage.setImageDrawable(null);
        bind.namingGiftHeadWearImage.setImageDrawable(null);
    }

    @Override
    public void bindData(BaseComboGiftUIModel data) {
        // Throws ClassCastException if given any model other than ComboGiftUIModel.
        ComboGiftUIModel comboGiftInfo = (ComboGiftUIModel) data;
        GiftMessageBinding bind = this.binding;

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

        // 名字
        bind.nickText.setText(comboGiftInfo.getNick());
        bind.contentText.setText(comboGiftInfo.getContent());
        // 礼物图标
        AppCompatImageView giftIcon = bind.giftIcon;
        // Unlike the avatar, the gift icon is requested again on every bind.
        String giftUrl = comboGiftInfo.getGiftUrl();
        ImageLoader imageLoader = Coil.imageLoader(giftIcon.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(giftIcon.getContext());
        request.data(giftUrl);
        request.target(giftIcon);
        imageLoader.enqueue(request.build());

        // 连击
        bind.avatarBackground.setBackgroundResource(R.drawable.bitmap_combo_gift_item_normal);
        // For example, a combo count of 5 shows "x5".
        String comStr = "x" + comboGiftInfo.getComboCount();
        bind.giftComboText.setText(comStr);

        // The current number is shown separately from the multiplier, as plain digits.
        String nowNumStr = String.valueOf(comboGiftInfo.getCurrentNum());
        bind.giftNumText.setText(nowNumStr);
    }

    @Override
    @NotNull
    public AppCompatTextView getGiftComboView() {
        AppCompatTextView tvGiftCombo = this.binding.giftComboText;
        return tvGiftCombo;
    }
}
