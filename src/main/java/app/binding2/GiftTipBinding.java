/*
 * Binds the gift tip layout, which shows a sender avatar with its background, a target avatar, a
 * gift icon and content, combo and tip texts, to typed fields. bind searches the caller's root for
 * seven ids in a fixed order, returns a binding only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id. The root field sits after the methods but is
 * set in the constructor like the others.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

public final class GiftTipBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView avatarBackground;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final ShapeableImageView targetAvatarImage;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView giftComboText;

    @NonNull
    public final AppCompatTextView tipText;

    /**
     * Assigns each view without checks; bind is the path that guarantees none of them is null.
     */
    public GiftTipBinding(@NonNull View rootView, @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView avatarBackground, @NonNull AppCompatImageView giftIcon,
            @NonNull ShapeableImageView targetAvatarImage, @NonNull AppCompatTextView contentText,
            @NonNull AppCompatTextView giftComboText, @NonNull AppCompatTextView tipText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarBackground = avatarBackground;
        this.giftIcon = giftIcon;
        this.targetAvatarImage = targetAvatarImage;
        this.contentText = contentText;
        this.giftComboText = giftComboText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftTipBinding bind(@NonNull View rootView) {
        int id;
        // Every break jumps past the return to the error code below, so the block can finish
        // normally only by returning a binding.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_avatar_background;
            AppCompatImageView avatarBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar_background);
            if (avatarBackground == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            AppCompatImageView giftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift);
            if (giftIcon == null) {
                break missingId;
            }

            // iv_target_avatar must be a ShapeableImageView like iv_avatar; another widget type
            // under that id fails with ClassCastException instead of the missing-view message.
            id = R.id.iv_target_avatar;
            ShapeableImageView targetAvatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_target_avatar);
            if (targetAvatarImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_gift_combo;
            AppCompatTextView giftComboText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_combo);
            if (giftComboText == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tipText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
            if (tipText == null) {
                break missingId;
            }

            return new GiftTipBinding(rootView, avatarImage, avatarBackground, giftIcon,
                    targetAvatarImage, contentText, giftComboText, tipText);
        }
        // id still holds the last id tried, which is the first one found missing; for a layout
        // lacking only tv_tip the message names tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returned by getRoot; a final field may be declared after the constructor that assigns it.
     */
    @NonNull
    public final View rootView;
}
