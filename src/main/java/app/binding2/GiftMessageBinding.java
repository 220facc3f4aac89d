package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

/**
 * Binds the views of a gift message row. All nine views are required, and bind fails rather than
 * leaving a field null.
 */
public final class GiftMessageBinding implements j1.a {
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

    @NonNull
    public static GiftMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup. When a lookup returns null, the break leaves
        // id naming that first absent view, so the check order decides which id is reported.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView avatarImage = (ShapeableImageView) k9.f_2.g(R.id.iv_avatar, rootView);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_avatar_background;
            AppCompatImageView avatarBackground = (AppCompatImageView) k9.f_2.g(R.id.iv_avatar_background, rootView);
            if (avatarBackground == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            AppCompatImageView giftIcon = (AppCompatImageView) k9.f_2.g(R.id.iv_gift, rootView);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView contentText = (AppCompatTextView) k9.f_2.g(R.id.tv_content, rootView);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_gift_combo;
            AppCompatTextView giftComboText = (AppCompatTextView) k9.f_2.g(R.id.tv_gift_combo, rootView);
            if (giftComboText == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            AppCompatTextView giftNumText = (AppCompatTextView) k9.f_2.g(R.id.tv_gift_num, rootView);
            if (giftNumText == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            AppCompatTextView nickText = (AppCompatTextView) k9.f_2.g(R.id.tv_nick, rootView);
            if (nickText == null) {
                break missingId;
            }

            id = R.id.user_naming_gift_head_wear_image_view;
            AppCompatImageView namingGiftHeadWearImage = (AppCompatImageView) k9.f_2.g(R.id.user_naming_gift_head_wear_image_view, rootView);
            if (namingGiftHeadWearImage == null) {
                break missingId;
            }

            // This id is bound as an AppCompatImageView. The layout must declare that type here,
            // or the cast throws ClassCastException.
            id = R.id.user_normal_head_wear_text_view;
            AppCompatImageView normalHeadWearImage = (AppCompatImageView) k9.f_2.g(R.id.user_normal_head_wear_text_view, rootView);
            if (normalHeadWearImage == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null.
            return new GiftMessageBinding(rootView, avatarImage, avatarBackground, giftIcon,
                    contentText, giftComboText, giftNumText, nickText, namingGiftHeadWearImage,
                    normalHeadWearImage);
        }
        // The message carries the full resource name in package:id/entry form. getResourceName
        // throws Resources.NotFoundException for an id that is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
