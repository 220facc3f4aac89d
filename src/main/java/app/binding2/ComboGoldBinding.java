/*
 * Gives typed access to a combo's price view and countdown view. inflate adds the layout under a
 * required parent and hands that parent to bind. bind finds the two children by ID, or throws
 * naming the first one that is missing. A binding holds only the three views it was built with.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wego_component.widget.text.BoundDrawableTextView;

import com.calvenor.android.R;

/**
 * View binding for layout_combo_view.xml, a merge layout: the root is the parent it was inflated
 * into.
 */
public final class ComboGoldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /** The combo's price: the gold or game-currency amount with its currency icon. */
    @NonNull
    public final BoundDrawableTextView goldTextView;

    /** The combo's countdown in tenths of a second (ViewCountDownTimer kind 0 writes it). */
    @NonNull
    public final TextView comboTimeText;

    public ComboGoldBinding(@NonNull View rootView, @NonNull BoundDrawableTextView goldTextView,
            @NonNull TextView comboTimeText) {
        this.rootView = rootView;
        this.goldTextView = goldTextView;
        this.comboTimeText = comboTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ComboGoldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so a null parent is rejected with
        // NullPointerException before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the layout's children to parent, so bind must search
        // parent and not a separate child root.
        inflater.inflate(R.layout.layout_combo_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ComboGoldBinding bind(@NonNull View rootView) {
        // A null root is rejected up front, so no lookup is tried on it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The gold view is looked up before the countdown, so if both are missing, only
        // gold_text_view is named in the exception.
        int id = R.id.gold_text_view;
        BoundDrawableTextView goldTextView = ViewBindings.findChildViewById(rootView, id);
        if (goldTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.combo_time_text;
        TextView comboTimeText = ViewBindings.findChildViewById(rootView, id);
        if (comboTimeText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ComboGoldBinding(rootView, goldTextView, comboTimeText);
    }
}
