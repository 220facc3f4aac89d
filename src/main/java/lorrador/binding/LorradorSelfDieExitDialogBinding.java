/*
 * Binds a layout with a close image and two DrawableTextViews, either by inflating the layout
 * resource itself or by wrapping an existing tree. bind requires four IDs in order and throws
 * naming the first missing one. On success, it casts the root to ConstraintLayout and keeps three
 * of the child views.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorSelfDieExitDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final DrawableTextView cancelText;

    @NonNull
    public final DrawableTextView confirmText;

    /**
     * cancelText comes before confirmText, and both are DrawableTextView, so reversing them
     * compiles but swaps the two views.
     */
    public LorradorSelfDieExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeImage, @NonNull DrawableTextView cancelText, @NonNull DrawableTextView confirmText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so no LayoutParams are created for the
     * root and the caller must add getRoot() to a container.
     */
    @NonNull
    public static LorradorSelfDieExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_self_die_exit, null, false));
    }

    @NonNull
    public static LorradorSelfDieExitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.lorrador_dialog_close_image_view;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage != null) {
                id = R.id.lorrador_game_exit_cancel_text_view;
                DrawableTextView cancelText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                if (cancelText != null) {
                    id = R.id.lorrador_game_exit_confirm_text_view;
                    DrawableTextView confirmText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                    if (confirmText != null) {
                        // The view under lorrador_settings_title_text_view must be present and of
                        // type AppCompatTextView, though no field keeps it.
                        id = R.id.lorrador_settings_title_text_view;
                        AppCompatTextView settingsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (settingsTitleTextView != null) {
                            // Throws ClassCastException when the root is not a ConstraintLayout.
                            return new LorradorSelfDieExitDialogBinding((ConstraintLayout) rootView, closeImage, cancelText, confirmText);
                        }
                    } else
                        break missingId;
                } else
                    break missingId;
            } else
                break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
