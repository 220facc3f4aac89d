/*
 * Holds typed references to the activity_forget_pwd layout: a toolbar, a phone country code and
 * flag, phone and code fields, a request-code text and a verify text, all under a LinearLayout
 * root. Both inflate overloads end in bind, which checks seven ids in field order and throws a
 * NullPointerException naming the first absent one, so the private constructor only ever receives
 * non-null views. The fields are public and final, and each is set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.qualerix.androidx.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout activity_forget_pwd: the root and the views its screen looks up.
 */
public final class ForgetPwdBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppToolBar toolbar;
    public final TextView phoneCountryCodeTextView;
    public final ImageView phoneCountryFlagImageView;
    public final EditText phoneNumberEditText;
    public final EditText verifyNumberEditText;
    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields, so the view with this id must
     * be that class or a subclass at runtime.
     */
    public final AppCompatTextView requestVerifyCodeTextView;
    public final TextView forgetPwdVerifyTextView;

    /**
     * Takes the root and seven views in the same order as the fields and the bind lookups.
     */
    private ForgetPwdBinding(LinearLayout rootView, AppToolBar toolbar, TextView phoneCountryCodeTextView, ImageView phoneCountryFlagImageView, EditText phoneNumberEditText, EditText verifyNumberEditText, AppCompatTextView requestVerifyCodeTextView, TextView forgetPwdVerifyTextView) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.phoneCountryCodeTextView = phoneCountryCodeTextView;
        this.phoneCountryFlagImageView = phoneCountryFlagImageView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.verifyNumberEditText = verifyNumberEditText;
        this.requestVerifyCodeTextView = requestVerifyCodeTextView;
        this.forgetPwdVerifyTextView = forgetPwdVerifyTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Uses a null parent and no attach, so the addView branch below is skipped.
     */
    public static ForgetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind gets the layout root rather than the parent, then attaches by
     * hand; parent must be non-null when attachToParent is true.
     */
    public static ForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgetPwdBinding bind(View rootView) {
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        // The country code and flag are checked before the phone field, so if both the flag and
        // the phone field are absent, only the flag is reported.
        TextView phoneCountryCodeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_country_code_text_view);
        if (phoneCountryCodeTextView == null) {
            throw missing(rootView, R.id.phone_country_code_text_view);
        }
        ImageView phoneCountryFlagImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.phone_country_flag_image_view);
        if (phoneCountryFlagImageView == null) {
            throw missing(rootView, R.id.phone_country_flag_image_view);
        }
        EditText phoneNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.phone_number_edit_text);
        if (phoneNumberEditText == null) {
            throw missing(rootView, R.id.phone_number_edit_text);
        }
        EditText verifyNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.verify_number_edit_text);
        if (verifyNumberEditText == null) {
            throw missing(rootView, R.id.verify_number_edit_text);
        }
        // The cast to AppCompatTextView runs before the null check, so a view with this id that is
        // not an AppCompatTextView at runtime throws ClassCastException, not the missing-view
        // error.
        AppCompatTextView requestVerifyCodeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.request_verify_code_text_view);
        if (requestVerifyCodeTextView == null) {
            throw missing(rootView, R.id.request_verify_code_text_view);
        }
        TextView forgetPwdVerifyTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.forget_pwd_verify_text_view);
        if (forgetPwdVerifyTextView == null) {
            throw missing(rootView, R.id.forget_pwd_verify_text_view);
        }
        // The root cast to LinearLayout runs only after all seven lookups succeed; any other root
        // type throws ClassCastException here.
        return new ForgetPwdBinding((LinearLayout) rootView, toolbar, phoneCountryCodeTextView, phoneCountryFlagImageView, phoneNumberEditText, verifyNumberEditText, requestVerifyCodeTextView, forgetPwdVerifyTextView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
