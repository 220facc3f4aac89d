/*
 * Binds the new-phone-number screen: country code text, next button, phone number field, country
 * selector and toolbar. inflate creates the root, optionally attaches it, and calls bind. bind
 * fetches the five views in a fixed order. It builds the binding only when every lookup succeeds,
 * and otherwise throws a NullPointerException naming the first missing id. The public constructor
 * takes views directly with no checks.
 */
package app.databinding2;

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
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

/**
 * View binding for activity_input_new_phone.xml. Every field is non-null after bind.
 */
public final class InputNewPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView countryCodeText;

    @NonNull
    public final AppCompatTextView nextButton;

    @NonNull
    public final AppCompatEditText phoneNumberEditText;

    @NonNull
    public final AppCompatTextView selectCountryView;

    @NonNull
    public final AppToolBar toolbar;

    public InputNewPhoneBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView countryCodeText, @NonNull AppCompatTextView nextButton, @NonNull AppCompatEditText phoneNumberEditText, @NonNull AppCompatTextView selectCountryView, @NonNull AppToolBar toolbar) {
        this.root = root;
        this.countryCodeText = countryCodeText;
        this.nextButton = nextButton;
        this.phoneNumberEditText = phoneNumberEditText;
        this.selectCountryView = selectCountryView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InputNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root's layout_* attributes are not resolved here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputNewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while passing false lets the inflater build layout params
        // without adding the view. addView below attaches it, and that call needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_input_new_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputNewPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this labeled block. The variable id then still holds
        // the id whose lookup returned null.
        missingId:
        {
            // The lookup order is country code, next button, phone field, country selector,
            // toolbar. With several views missing, the message names the earliest in this list.
            id = R.id.country_code_text;
            AppCompatTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }
            id = R.id.next_button;
            AppCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.phone_number_edit_text;
            // The phone field is an AppCompatEditText. Binding it to any other type fails with
            // ClassCastException at this assignment.
            AppCompatEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }
            id = R.id.select_country_view;
            AppCompatTextView selectCountryView = ViewBindings.findChildViewById(rootView, id);
            if (selectCountryView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all five views are found.
            return new InputNewPhoneBinding((ConstraintLayout) rootView, countryCodeText, nextButton, phoneNumberEditText, selectCountryView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing id, taken from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
