/*
 * Builds typed references for the saved-seat dialog layout. inflate creates the tree with no
 * parent and hands it to bind. bind looks up five children in a fixed order and keeps the root
 * plus the cancel and confirm text views. The guideline, background and tip views are also
 * required for binding to succeed, but no field holds them. A missing child stops the search at
 * once, and the exception names that child's resource.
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

public final class DialogMedalSeatSavedBinding implements ViewBinding {
    /**
     * bind fills this by casting the passed view, so the layout root has to be a ConstraintLayout
     * or a ClassCastException follows.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    public DialogMedalSeatSavedBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogMedalSeatSavedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false gives back the detached root, which
        // the caller is then responsible for placing.
        return bind(inflater.inflate(R.layout.dialog_layout_medal_seat_saved, null, false));
    }

    @NonNull
    public static DialogMedalSeatSavedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip the return and fall through to the throw.
        // id then keeps the last id assigned, which is the first one not found; if the guideline
        // is missing, that is the id reported.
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

            // This cancel id is read from another package's R class, unlike its neighbours, so the
            // layout's cancel view must use that id.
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

            return new DialogMedalSeatSavedBinding((ConstraintLayout) rootView, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
