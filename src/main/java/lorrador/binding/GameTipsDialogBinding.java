/*
 * Binds the dialog_layout_lorrador_game_tips layout: inflate creates a detached tree, and bind
 * looks up the close image, confirm and content texts, and title text by id in that order, keeping
 * all four with the ConstraintLayout root. The first missing view makes bind throw a
 * NullPointerException with its resource name; getRoot returns the root.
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
 * View binding for dialog_layout_lorrador_game_tips. Every field is non-null after bind.
 */
public final class GameTipsDialogBinding implements ViewBinding {
    public final AppCompatImageView closeImage;
    public final AppCompatTextView titleText;
    public final DrawableTextView confirmText;
    public final DrawableTextView contentText;
    /**
     * Set from the cast in bind, so the layout's top-level view must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    public final ConstraintLayout root;

    public GameTipsDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView closeImage,
            @NonNull DrawableTextView confirmText,
            @NonNull DrawableTextView contentText,
            @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GameTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes aren't applied; the caller attaches
        // getRoot().
        View rootView = inflater.inflate(R.layout.dialog_layout_lorrador_game_tips, null, false);
        return bind(rootView);
    }

    @NonNull
    public static GameTipsDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.lorrador_dialog_close_image_view;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.lorrador_game_exit_confirm_text_view;
            DrawableTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }
            id = R.id.lorrador_game_exit_content_text_view;
            DrawableTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.lorrador_settings_title_text_view;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow constructor order, with confirmText and contentText both
            // DrawableTextView, so swapping them would compile unnoticed.
            return new GameTipsDialogBinding((ConstraintLayout) rootView, closeImage,
                    confirmText, contentText, titleText);
        }
        // getResourceName supplies the full package:type/entry name of the missing view for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
