/*
 * Turns an inflated activity_phone_number_login layout into an object with typed fields for ten of
 * its child views. bind checks fifteen ids in alphabetical order, each nested under the previous
 * success, and keeps ten of the found views; the other five are checked only for presence. When
 * all succeed, the root ConstraintLayout and the kept views go to the constructor. The first
 * missing id ends bind with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class PhoneNumberLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View dividerView;
    public final AppCompatTextView forgetPasswordTextView;
    public final DrawableTextView loginContactUsTextView;
    public final AppCompatEditText passwordEditText;
    public final AppCompatTextView passwordLoginTextView;
    public final AppCompatImageView passwordVisibleImageView;
    public final AppCompatTextView phoneCountryCodeTextView;
    public final AppCompatImageView phoneCountryFlagImageView;
    public final AppCompatEditText phoneNumberEditText;
    public final AppToolBar toolbar;

    /**
     * Of eleven positional parameters, two are AppCompatEditText, three AppCompatTextView and two
     * AppCompatImageView, so swapped arguments still compile. bind passes them in id order; for
     * example, the password edit text comes before the phone number edit text.
     */
    public PhoneNumberLoginBinding(ConstraintLayout constraintLayout, View view, AppCompatTextView appCompatTextView, DrawableTextView drawableTextView, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView2, AppCompatEditText appCompatEditText2, AppToolBar appToolBar) {
        this.rootView = constraintLayout;
        this.dividerView = view;
        this.forgetPasswordTextView = appCompatTextView;
        this.loginContactUsTextView = drawableTextView;
        this.passwordEditText = appCompatEditText;
        this.passwordLoginTextView = appCompatTextView2;
        this.passwordVisibleImageView = appCompatImageView;
        this.phoneCountryCodeTextView = appCompatTextView3;
        this.phoneCountryFlagImageView = appCompatImageView2;
        this.phoneNumberEditText = appCompatEditText2;
        this.toolbar = appToolBar;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout that bind cast from its input view.
        return this.rootView;
    }

    public static PhoneNumberLoginBinding bind(View view) {
        int id = R.id.divider_view;
        // divider_view is taken as a plain View with no cast, so any view type under that id
        // satisfies the check, unlike every other lookup here.
        View dividerView = ViewBindings.findChildViewById(view, R.id.divider_view);
        if (dividerView != null) {
            id = R.id.forget_password_text_view;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.forget_password_text_view);
            if (appCompatTextView != null) {
                // login_contact_us_text_view is also required by the login binding; here too it
                // must be a DrawableTextView.
                id = R.id.login_contact_us_text_view;
                DrawableTextView drawableTextView = (DrawableTextView) ViewBindings.findChildViewById(view, R.id.login_contact_us_text_view);
                if (drawableTextView != null) {
                    id = R.id.password_edit_text;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.password_edit_text);
                    if (appCompatEditText != null) {
                        id = R.id.password_login_text_view;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.password_login_text_view);
                        if (appCompatTextView2 != null) {
                            id = R.id.password_text_View;
                            // This presence-only lookup casts to DrawableTextView, so the view
                            // must be of that type even though no field keeps it.
                            if (((DrawableTextView) ViewBindings.findChildViewById(view, R.id.password_text_View)) != null) {
                                id = R.id.password_visible_image_view;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.password_visible_image_view);
                                if (appCompatImageView != null) {
                                    id = R.id.phone_country_code_text_view;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.phone_country_code_text_view);
                                    if (appCompatTextView3 != null) {
                                        id = R.id.phone_country_flag_image_view;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.phone_country_flag_image_view);
                                        if (appCompatImageView2 != null) {
                                            id = R.id.phone_number_edit_text;
                                            // phone_number_edit_text shares its id name with a
                                            // view in the trouble feedback layout; each binding
                                            // searches only under its own root, so the two do not
                                            // clash.
                                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.phone_number_edit_text);
                                            if (appCompatEditText2 != null) {
                                                id = R.id.phone_number_text_View;
                                                if (((DrawableTextView) ViewBindings.findChildViewById(view, R.id.phone_number_text_View)) != null) {
                                                    id = R.id.phone_number_text_view_title;
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.phone_number_text_view_title)) != null) {
                                                        id = R.id.sms_login_indicator_text_view;
                                                        if (((DrawableTextView) ViewBindings.findChildViewById(view, R.id.sms_login_indicator_text_view)) != null) {
                                                            id = R.id.sms_login_input_content_text_view;
                                                            // The found view is cast to AppCompatImageView, so
                                                            // the layout must declare
                                                            // sms_login_input_content_text_view as that image
                                                            // view type; a text view there would fail with
                                                            // ClassCastException.
                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.sms_login_input_content_text_view)) != null) {
                                                                id = R.id.toolbar;
                                                                AppToolBar appToolBar = (AppToolBar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                if (appToolBar != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // the root must be a ConstraintLayout for this cast
                                                                    // to pass.
                                                                    return new PhoneNumberLoginBinding((ConstraintLayout) view, dividerView, appCompatTextView, drawableTextView, appCompatEditText, appCompatTextView2, appCompatImageView, appCompatTextView3, appCompatImageView2, appCompatEditText2, appToolBar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with phone_country_flag_image_view missing, eight lookups pass and id holds
        // R.id.phone_country_flag_image_view, so the message reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PhoneNumberLoginBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the root's layout_ attributes are not
        // applied; bind then checks all required children.
        return bind(layoutInflater.inflate(R.layout.activity_phone_number_login, null, false));
    }
}
