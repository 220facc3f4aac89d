/*
 * Holds typed references to the views of the activity_complete_info_step_birth layout: its
 * LinearLayout root, toolbar, date picker and next button. Both inflate overloads end in bind,
 * which resolves each id under the root and throws a NullPointerException at the first one absent,
 * so a returned binding has every field set. The fields are final and filled once by the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import com.qualerix.androidx.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout activity_complete_info_step_birth: the root and the views its screen looks up.
 */
public final class ActivityCompleteInfoStepBirthBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppToolBar toolbar;
    public final DatePicker datePicker;
    public final Button nextButton;

    private ActivityCompleteInfoStepBirthBinding(LinearLayout rootView, AppToolBar toolbar, DatePicker datePicker, Button nextButton) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.datePicker = datePicker;
        this.nextButton = nextButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivityCompleteInfoStepBirthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the call returns the layout root, not the parent, and then attaches it
     * by hand; parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ActivityCompleteInfoStepBirthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complete_info_step_birth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCompleteInfoStepBirthBinding bind(View rootView) {
        // Ids are checked in field order, so a layout lacking both the toolbar and the next button
        // reports only the toolbar.
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, R.id.date_picker);
        if (datePicker == null) {
            throw missing(rootView, R.id.date_picker);
        }
        Button nextButton = (Button) ViewBindings.findChildViewById(rootView, R.id.next_button);
        if (nextButton == null) {
            throw missing(rootView, R.id.next_button);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityCompleteInfoStepBirthBinding((LinearLayout) rootView, toolbar, datePicker, nextButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
