/*
 * Maps the exit-confirmation dialog layout onto typed fields. inflate creates the view tree
 * without a parent and calls bind. bind verifies the guideline, background, cancel, confirm and
 * tip children in that order. It then keeps only the root and the two text-view buttons. Any
 * absent child ends binding with a NullPointerException carrying that child's resource name, so
 * the layout must contain all five.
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

public final class DialogMedalSelectExitConfirmBinding implements ViewBinding {
    /**
     * Holds the view passed to bind after a cast to ConstraintLayout; a root of another class
     * triggers a ClassCastException there.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    public DialogMedalSelectExitConfirmBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogMedalSelectExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root is detached, so the caller must
        // attach it, for example as a dialog's content view.
        return bind(inflater.inflate(R.layout.dialog_layout_medal_select_exit_confirm, null, false));
    }

    @NonNull
    public static DialogMedalSelectExitConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each search, breaking out of this block leaves it on the
        // missing view's id. If both the background and the tip view are absent, only the
        // background is reported, since it is checked first.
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

            // The cancel id is taken from a different package's R class than the rest, so the
            // cancel view in this layout must be declared with that id.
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

            return new DialogMedalSelectExitConfirmBinding((ConstraintLayout) rootView, tvCancel,
                    tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
