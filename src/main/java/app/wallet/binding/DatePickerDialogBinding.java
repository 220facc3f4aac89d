/*
 * Wraps the wallet date picker dialog layout, exposing its cancel and confirm text views and the
 * DatePicker as final fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds the three children in order and throws, naming the first one that is absent.
 * Nothing changes after construction.
 */
package app.wallet.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_wallet_date_picker.xml. Every field is non-null after bind.
 */
public final class DatePickerDialogBinding implements ViewBinding {
    /**
     * getRoot returns this; bind casts the root view to ConstraintLayout, so the dialog layout's
     * top element must be one.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView cancelTextView;

    @NonNull
    public final AppCompatTextView confirmTextView;

    @NonNull
    public final DatePicker datePicker;

    public DatePickerDialogBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView cancelTextView, @NonNull AppCompatTextView confirmTextView, @NonNull DatePicker datePicker) {
        this.root = root;
        this.cancelTextView = cancelTextView;
        this.confirmTextView = confirmTextView;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; adding the root to it
        // happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_layout_wallet_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves the ID of the missing view. With cancel and
        // confirm found but date_picker absent, the message names date_picker.
        int id;
        missingId:
        {
            id = R.id.cancel_text_view;
            AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }
            id = R.id.confirm_text_view;
            AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmTextView == null) {
                break missingId;
            }
            id = R.id.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }
            return new DatePickerDialogBinding((ConstraintLayout) rootView, cancelTextView, confirmTextView, datePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the full resource name from getResourceName rather than the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
