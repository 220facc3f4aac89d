/*
 * Holds the root view and two AppCompatTextView references found by id under it. Only bind is
 * offered, so the caller inflates the layout and passes its root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout dialog_layout_tracking_settings: the root and the views its code looks up.
 */
public final class DialogTwoButtonsBinding implements ViewBinding {
    /**
     * Kept as a plain View, so getRoot works whatever the root's type.
     */
    private final View rootView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    private DialogTwoButtonsBinding(View rootView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, no null check follows these lookups, so an absent id leaves its
     * field null and callers must check before use.
     */
    public static DialogTwoButtonsBinding bind(View rootView) {
        AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.first_text_view);
        AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.second_text_view);
        return new DialogTwoButtonsBinding(rootView, firstTextView, secondTextView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
