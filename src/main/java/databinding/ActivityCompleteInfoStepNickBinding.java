/*
 * Holds typed references to the views of the activity_complete_info_step_nick layout: a toolbar,
 * two country text views, a flag image, a nickname field and a next button under a LinearLayout
 * root. The two inflate overloads lead to bind, which checks six ids one after another and stops
 * at the first absent one with a NullPointerException, so the private constructor is reached only
 * when all six are found. Callers use getRoot as the content view and the public final fields to
 * reach each view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.qualerix.androidx.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout activity_complete_info_step_nick: the root and the views its screen looks up.
 */
public final class ActivityCompleteInfoStepNickBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppToolBar toolbar;
    public final TextView userCountryTextView;
    public final TextView countryTextView;
    public final ImageView userCountryFlagImageView;
    public final EditText userNickEditText;
    public final Button nextButton;

    /**
     * Takes the root and the six looked-up views in the same order as the fields; only bind calls
     * it.
     */
    private ActivityCompleteInfoStepNickBinding(LinearLayout rootView, AppToolBar toolbar, TextView userCountryTextView, TextView countryTextView, ImageView userCountryFlagImageView, EditText userNickEditText, Button nextButton) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.userCountryTextView = userCountryTextView;
        this.countryTextView = countryTextView;
        this.userCountryFlagImageView = userCountryFlagImageView;
        this.userNickEditText = userNickEditText;
        this.nextButton = nextButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent and false, so the attach branch of the three-argument form never runs
     * for this overload.
     */
    public static ActivityCompleteInfoStepNickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by hand so bind receives the inflated root itself; a null
     * parent with attachToParent true makes addView throw.
     */
    public static ActivityCompleteInfoStepNickBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complete_info_step_nick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCompleteInfoStepNickBinding bind(View rootView) {
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        TextView userCountryTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_country_text_view);
        if (userCountryTextView == null) {
            throw missing(rootView, R.id.user_country_text_view);
        }
        TextView countryTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_text_view);
        if (countryTextView == null) {
            throw missing(rootView, R.id.country_text_view);
        }
        // An absent flag image fails the whole bind, even when both country text views were found.
        ImageView userCountryFlagImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_country_flag_image_view);
        if (userCountryFlagImageView == null) {
            throw missing(rootView, R.id.user_country_flag_image_view);
        }
        EditText userNickEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.user_nick_edit_text);
        if (userNickEditText == null) {
            throw missing(rootView, R.id.user_nick_edit_text);
        }
        Button nextButton = (Button) ViewBindings.findChildViewById(rootView, R.id.next_button);
        if (nextButton == null) {
            throw missing(rootView, R.id.next_button);
        }
        // Casts the root to LinearLayout; any other root type throws ClassCastException here,
        // after all six lookups have succeeded.
        return new ActivityCompleteInfoStepNickBinding((LinearLayout) rootView, toolbar, userCountryTextView, countryTextView, userCountryFlagImageView, userNickEditText, nextButton);
    }

    /**
     * Returns the exception for the caller to throw; the message gives the id's full resource name
     * with package, type and entry.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
