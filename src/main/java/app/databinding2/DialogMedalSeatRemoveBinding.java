/*
 * Turns the seat-removal dialog layout into typed view references. inflate builds the layout's
 * view tree without a parent and passes it to bind. bind checks that five child views exist and
 * keeps the root and the cancel and confirm text views. A layout without the guideline, background
 * or tip view also fails, even though those three are not kept. The first missing child ends the
 * lookup with a NullPointerException that names that child's resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMedalSeatRemoveBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to ConstraintLayout, so a root of any other
     * type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    public DialogMedalSeatRemoveBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView tvCancel,
                                         @NonNull AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMedalSeatRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, still detached, so
        // the caller must attach it, for example as dialog content.
        return bind(inflater.inflate(R.layout.dialog_layout_medal_seat_remove, null, false));
    }

    @NonNull
    public static DialogMedalSeatRemoveBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the search, so a break leaves id holding the first
        // missing view's id. For example, if only tv_confirm is absent, the message ends with
        // tv_confirm's resource name.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            // This id comes from a different package's R class than the other ids, so the layout's
            // cancel view must carry exactly that id.
            id = com.elronor.wego_core.R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new DialogMedalSeatRemoveBinding((ConstraintLayout) rootView, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
