/*
 * Holds typed references to the views of the activity_complete_info_step_gender layout: a
 * LinearLayout root, two choice text views and a next text view. Both inflate overloads end in
 * bind, which looks up the three ids in order and throws a NullPointerException naming the first
 * absent id, so a returned binding never has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout activity_complete_info_step_gender: the root and the views its screen looks up.
 */
public final class ActivityCompleteInfoStepGenderBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView male;
    public final TextView female;
    public final TextView chooseGenderNextTextView;

    private ActivityCompleteInfoStepGenderBinding(LinearLayout rootView, TextView male, TextView female, TextView chooseGenderNextTextView) {
        this.root = rootView;
        this.male = male;
        this.female = female;
        this.chooseGenderNextTextView = chooseGenderNextTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ActivityCompleteInfoStepGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached makes the layout root the value passed to bind; addView then attaches it,
     * and throws if attachToParent is true while parent is null.
     */
    public static ActivityCompleteInfoStepGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complete_info_step_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCompleteInfoStepGenderBinding bind(View rootView) {
        // The cast runs before the null check, so a view with this id that is not a TextView
        // throws ClassCastException rather than the missing-view error.
        TextView male = (TextView) ViewBindings.findChildViewById(rootView, R.id.male);
        if (male == null) {
            throw missing(rootView, R.id.male);
        }
        TextView female = (TextView) ViewBindings.findChildViewById(rootView, R.id.female);
        if (female == null) {
            throw missing(rootView, R.id.female);
        }
        TextView chooseGenderNextTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.choose_gender_next_text_view);
        if (chooseGenderNextTextView == null) {
            throw missing(rootView, R.id.choose_gender_next_text_view);
        }
        return new ActivityCompleteInfoStepGenderBinding((LinearLayout) rootView, male, female, chooseGenderNextTextView);
    }

    /**
     * Only builds the exception for bind to throw; getResourceName turns the int id into its full
     * name with package, type and entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
