/*
 * Binds the medal dialog's two-button row: a cancel view and an order view. inflate creates the
 * root and calls bind. bind fetches the cancel view first and then the order view. A missing one
 * stops bind with a NullPointerException naming its id, so a returned binding holds both. The
 * public constructor accepts views without these checks.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_medal_select_two_button.xml. Every field is non-null after bind.
 */
public final class DialogMedalSelectTwoButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvOrder;

    public DialogMedalSelectTwoButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOrder) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvOrder = tvOrder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogMedalSelectTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attach, so the root's layout_* attributes are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMedalSelectTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. The attach step below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_layout_medal_select_two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMedalSelectTwoButtonBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return. The throw below then reports the id
        // that was being looked up at that moment.
        missingId:
        {
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            // tvOrder is looked up only once tvCancel exists. If both are missing, only tv_cancel
            // is reported.
            id = R.id.tv_order;
            AppCompatTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }
            // The root cast happens after both lookups, so a missing view is reported before a
            // wrong root type would throw ClassCastException.
            return new DialogMedalSelectTwoButtonBinding((ConstraintLayout) rootView, tvCancel, tvOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
