/*
 * Binds one player entry of a game record list: an avatar, a nickname and a versus image over a
 * ConstraintLayout root. bind requires four children, including an escape image that is checked
 * but not stored. It returns only after all four lookups succeed. The first missing id is turned
 * into its resource name for the thrown NullPointerException.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameRecordListChildItemBinding implements ViewBinding {

    public final ShapeableImageView avatarImage;

    public final AppCompatTextView nickText;

    public final ConstraintLayout rootView;

    public final AppCompatImageView vsImage;

    public LorradorGameRecordListChildItemBinding(ConstraintLayout rootView, ShapeableImageView avatarImage, AppCompatTextView nickText, AppCompatImageView vsImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nickText = nickText;
        this.vsImage = vsImage;
    }

    public static LorradorGameRecordListChildItemBinding bind(View rootView) {
        int id = R.id.lorrador_game_user_avatar_image_view;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            // The escape image must be present for binding to succeed, yet no field holds it, so
            // code that needs it has to look it up from the root again.
            int id2 = R.id.lorrador_game_user_escape_image_view;
            AppCompatImageView escapeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id2);
            if (escapeImage != null) {
                int id3 = R.id.lorrador_game_user_nick_text_view;
                AppCompatTextView nickText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id3);
                if (nickText != null) {
                    int id4 = R.id.lorrador_game_vs_image_view;
                    AppCompatImageView vsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id4);
                    if (vsImage != null) {
                        // A root that is not a ConstraintLayout fails this cast with
                        // ClassCastException.
                        return new LorradorGameRecordListChildItemBinding((ConstraintLayout) rootView, avatarImage, nickText, vsImage);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only when a lookup failed. For example, a missing nick text leaves id equal to
        // id3, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameRecordListChildItemBinding inflate(LayoutInflater inflater) {
        // With no parent given, layout params written on the item's root are not generated at
        // inflation.
        View root = inflater.inflate(R.layout.activity_lorrador_game_record_list_item_child, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
