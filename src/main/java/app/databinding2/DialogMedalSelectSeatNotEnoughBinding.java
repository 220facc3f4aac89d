/*
 * Binds the "seat not enough" dialog layout. inflate creates the view tree detached and calls
 * bind. bind requires the background, confirm and tip children and keeps only the root and the
 * confirm text view. A missing child ends binding with a NullPointerException that names it, and
 * the lookups run in a fixed order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMedalSelectSeatNotEnoughBinding implements ViewBinding {
    /**
     * bind casts the supplied view to ConstraintLayout for this field, which throws a
     * ClassCastException if the root is of another type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvConfirm;

    public DialogMedalSelectSeatNotEnoughBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMedalSelectSeatNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false for attachToRoot returns the root unattached, so the caller
        // must attach it to a window or container.
        return bind(inflater.inflate(R.layout.dialog_layout_medal_select_seat_not_enough, null, false));
    }

    @NonNull
    public static DialogMedalSelectSeatNotEnoughBinding bind(@NonNull View rootView) {
        int id;
        // The id is assigned before each search, so the throw after the block reports the first
        // absent view. For example, with no background image, iv_background is named even if later
        // views also exist.
        missingId:
        {
            id = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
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

            return new DialogMedalSelectSeatNotEnoughBinding((ConstraintLayout) rootView, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
