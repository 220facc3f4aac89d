/*
 * Binds the magic item rules dialog, exposing only its close image even though bind requires eight
 * children. The lookup order is the close image, then a background view and an image for each of
 * bomb, dice and magnet, then the title. Every one must be found, or a NullPointerException with
 * the missing id's resource name is thrown. The other seven views are verified and then dropped,
 * so they stay reachable only through the root view. inflate creates the layout with no parent
 * before binding.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorMagicRulesDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView closeImage;

    /**
     * Only the close image is passed in, and the constructor does no checks, so bind is the path
     * that guarantees the layout is complete.
     */
    public LorradorMagicRulesDialogBinding(ConstraintLayout rootView, AppCompatImageView closeImage) {
        this.rootView = rootView;
        this.closeImage = closeImage;
    }

    /**
     * For example, if the dice image is missing, four lookups succeed, id becomes id5, and the
     * magnet views and the title are never searched.
     */
    public static LorradorMagicRulesDialogBinding bind(View rootView) {
        int id = R.id.lorrador_dialog_close_image_view;
        AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeImage != null) {
            int id2 = R.id.lorrador_magic_rules_bomb_background_view;
            DrawableTextView bombBackgroundView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id2);
            if (bombBackgroundView != null) {
                int id3 = R.id.lorrador_magic_rules_bomb_image_view;
                AppCompatImageView bombImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id3);
                if (bombImageView != null) {
                    int id4 = R.id.lorrador_magic_rules_dice_background_view;
                    DrawableTextView diceBackgroundView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (diceBackgroundView != null) {
                        int id5 = R.id.lorrador_magic_rules_dice_image_view;
                        AppCompatImageView diceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (diceImageView != null) {
                            int id6 = R.id.lorrador_magic_rules_magnet_background_view;
                            DrawableTextView magnetBackgroundView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id6);
                            if (magnetBackgroundView != null) {
                                int id7 = R.id.lorrador_magic_rules_magnet_image_view;
                                AppCompatImageView magnetImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id7);
                                if (magnetImageView != null) {
                                    // This title id is also required by the mode rules dialog
                                    // binding, so both layouts must keep a view under it.
                                    int id8 = R.id.lorrador_settings_title_text_view;
                                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (titleTextView != null) {
                                        // ClassCastException results if the inflated root is not a
                                        // ConstraintLayout.
                                        return new LorradorMagicRulesDialogBinding((ConstraintLayout) rootView, closeImage);
                                    }
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // id holds the failing lookup's id here; getResourceName turns it into a
        // package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorMagicRulesDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_magic_rules, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
