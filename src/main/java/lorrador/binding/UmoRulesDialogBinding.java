/*
 * Binds the dialog_layout_lorrador_game_umo_rules layout. bind requires three children, the close
 * image, a DrawableTextView background and a title text, and throws a NullPointerException naming
 * the first missing one, but keeps only the close image and the ConstraintLayout root; inflate
 * creates a detached tree for it.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for dialog_layout_lorrador_game_umo_rules. Only the close button and the root are
 * exposed.
 */
public final class UmoRulesDialogBinding implements ViewBinding {
    public final AppCompatImageView closeImage;
    public final ConstraintLayout root;

    /**
     * The close image comes first and the root second; bind passes them in this order.
     */
    public UmoRulesDialogBinding(
            @NonNull AppCompatImageView closeImage,
            @NonNull ConstraintLayout root) {
        this.root = root;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static UmoRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes aren't applied; the caller attaches
        // getRoot().
        View rootView = inflater.inflate(R.layout.dialog_layout_lorrador_game_umo_rules, null, false);
        return bind(rootView);
    }

    @NonNull
    public static UmoRulesDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The close and title ids are shared with the tips dialog layout; lookup only searches
            // under rootView, so the two layouts don't interfere.
            id = R.id.lorrador_dialog_close_image_view;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.lorrador_magic_rules_dice_background_view;
            DrawableTextView magicRulesDiceBackground = ViewBindings.findChildViewById(rootView, id);
            if (magicRulesDiceBackground == null) {
                break missingId;
            }
            id = R.id.lorrador_settings_title_text_view;
            AppCompatTextView settingsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitleText == null) {
                break missingId;
            }

            // The root cast runs after all three children were found and throws ClassCastException
            // if the top-level view isn't a ConstraintLayout.
            return new UmoRulesDialogBinding(closeImage, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
