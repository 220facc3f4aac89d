/*
 * Gives typed access to the counter input dialog's confirm button, length label and room name
 * field. Both inflate overloads create the layout, can add it to a parent, and call bind. bind
 * looks up the three children by ID and wraps the root. A missing child ends in a
 * NullPointerException that names its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_counter_input.xml. Every field is non-null after bind.
 */
public final class CounterInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView confirmTextView;

    @NonNull
    public final AppCompatTextView lengthTextView;

    @NonNull
    public final AppCompatEditText roomNameEditText;

    public CounterInputBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView confirmTextView, @NonNull AppCompatTextView lengthTextView, @NonNull AppCompatEditText roomNameEditText) {
        this.root = root;
        this.confirmTextView = confirmTextView;
        this.lengthTextView = lengthTextView;
        this.roomNameEditText = roomNameEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CounterInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied, and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CounterInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout's own root. Attaching
        // is left to addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_layout_counter_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CounterInputBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the failing ID,
        // so the one throw after the block reports it. For example, a missing length_text_view
        // breaks out before room_name_edit_text is searched.
        missingId:
        {
            id = R.id.confirm_text_view;
            AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmTextView == null) {
                break missingId;
            }
            id = R.id.length_text_view;
            AppCompatTextView lengthTextView = ViewBindings.findChildViewById(rootView, id);
            if (lengthTextView == null) {
                break missingId;
            }
            id = R.id.room_name_edit_text;
            AppCompatEditText roomNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (roomNameEditText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new CounterInputBinding((ConstraintLayout) rootView, confirmTextView, lengthTextView, roomNameEditText);
        }
        // The message uses the resource name of the ID that failed, not the numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
