/*
 * Wraps an already inflated view tree and exposes its AppCompatEditText, an image view and a
 * ConstraintLayout as typed fields. bind checks the three IDs in order and throws naming the first
 * one that is missing; there is no inflate method.
 */
package lorrador.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorInputMsgBinding implements ViewBinding {
    /**
     * Kept as a plain View and never cast, so any root type is accepted; inputLayout is a separate
     * view found by ID.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatEditText inputEditText;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final AppCompatImageView sendImage;

    public LorradorInputMsgBinding(@NonNull View rootView, @NonNull AppCompatEditText inputEditText, @NonNull AppCompatImageView sendImage, @NonNull ConstraintLayout inputLayout) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.sendImage = sendImage;
        this.inputLayout = inputLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LorradorInputMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.input_edit_text;
            AppCompatEditText inputEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEditText != null) {
                id = R.id.input_send_text_view;
                AppCompatImageView sendImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (sendImage != null) {
                    id = R.id.lorrador_input_msg_main;
                    ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        return new LorradorInputMsgBinding(rootView, inputEditText, sendImage, inputLayout);
                    }
                } else
                    break missingId;
            } else
                break missingId;
        }
        // This is reached only after a lookup returned null, and id still holds that view's ID for
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
