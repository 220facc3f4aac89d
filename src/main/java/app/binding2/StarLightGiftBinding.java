/*
 * Binds three child views under a supplied root: a gold number image, a coins image and a
 * proportion text view. bind looks them up in that order, stores each one with the root, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarLightGiftBinding implements ViewBinding {
    /**
     * Stored as a plain View, so bind accepts any root type without a cast.
     */
    public final View root;
    public final AppCompatImageView goldNumImageView;
    public final AppCompatImageView proportionCoinsImageView;
    public final AppCompatTextView proportionTextView;

    public StarLightGiftBinding(View root, AppCompatImageView goldNumImageView, AppCompatImageView proportionCoinsImageView, AppCompatTextView proportionTextView) {
        this.root = root;
        this.goldNumImageView = goldNumImageView;
        this.proportionCoinsImageView = proportionCoinsImageView;
        this.proportionTextView = proportionTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static StarLightGiftBinding bind(View rootView) {
        // id moves ahead of each lookup. If only star_light_gift_proportion_text_view is missing,
        // the first two lookups succeed and the message names that third id.
        int id = R.id.star_light_gift_gold_num_image_view;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.star_light_gift_gold_num_image_view);
        if (imageView != null) {
            id = R.id.star_light_gift_proportion_coins;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.star_light_gift_proportion_coins);
            if (appCompatImageView != null) {
                id = R.id.star_light_gift_proportion_text_view;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.star_light_gift_proportion_text_view);
                if (appCompatTextView != null) {
                    // The three found views map in lookup order onto goldNumImageView,
                    // proportionCoinsImageView and proportionTextView.
                    return new StarLightGiftBinding(rootView, imageView, appCompatImageView, appCompatTextView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
