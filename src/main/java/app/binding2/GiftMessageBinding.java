/*
 * Binds the gift message layout, which has an avatar with background and head wear images, a gift
 * icon, and nick, content, combo and count texts, to typed fields. bind runs nine lookups under
 * the given root in a fixed order and returns a binding only if all of them find a view. The first
 * lookup that returns null ends the search, and its id, kept in a shared local, is turned into a
 * resource name for the thrown NullPointerException. No inflate method exists here, so the root
 * always comes from the caller.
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

public final class GiftMessageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView avatarBackground;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView giftComboText;

    @NonNull
    public final AppCompatTextView giftNumText;

    @NonNull
    public final AppCompatTextView nickText;

    @NonNull
    public final AppCompatImageView namingGiftHeadWearImage;

    @NonNull
    public final AppCompatImageView normalHeadWearImage;

    /**
     * Takes views already found and does no null checks of its own, so callers other than bind
     * must pass non-null views matching the annotations.
     */
    public GiftMessageBinding(@NonNull View rootView, @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView avatarBackground, @NonNull AppCompatImageView giftIcon,
            @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView giftComboText,
            @NonNull AppCompatTextView giftNumText, @NonNull AppCompatTextView nickText,
            @NonNull AppCompatImageView namingGiftHeadWearImage, @NonNull AppCompatImageView normalHeadWearImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarBackground = avatarBackground;
        this.giftIcon = giftIcon;
        this.contentText = contentText;
        this.giftComboText = giftComboText;
        this.giftNumText = giftNumText;
        this.nickText = nickText;
        this.namingGiftHeadWearImage = namingGiftHeadWearImage;
        this.normalHeadWearImage = normalHeadWearImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookup order matters for the error: with several views absent, the message names the
     * earliest one in this sequence, such as iv_avatar before iv_gift.
     */
    @NonNull
    public static GiftMessageBinding bind(@NonNull View rootView) {
        // Updated before each lookup so it equals the id that failed when control leaves the block
        // by break.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById searches the root's descendants; a view with the right id but a
            // different class throws ClassCastException here rather than reaching the missing-view
            // message.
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

            id = R.id.tv_gift_num;
            AppCompatTextView giftNumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_num);
            if (giftNumText == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            AppCompatTextView nickText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nick);
            if (nickText == null) {
                break missingId;
            }

            id = R.id.user_naming_gift_head_wear_image_view;
            AppCompatImageView namingGiftHeadWearImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.user_naming_gift_head_wear_image_view);
            if (namingGiftHeadWearImage == null) {
                break missingId;
            }

            id = R.id.user_normal_head_wear_text_view;
            AppCompatImageView normalHeadWearImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.user_normal_head_wear_text_view);
            if (normalHeadWearImage == null) {
                break missingId;
            }

            // Reached only after all nine checks passed, so every argument is non-null.
            return new GiftMessageBinding(rootView, avatarImage, avatarBackground, giftIcon,
                    contentText, giftComboText, giftNumText, nickText, namingGiftHeadWearImage,
                    normalHeadWearImage);
        }
        // Resolves the failing id to its resource name; getResourceName throws NotFoundException
        // if these resources do not define that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
