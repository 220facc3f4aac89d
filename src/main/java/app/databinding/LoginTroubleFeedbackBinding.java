/*
 * Turns an inflated activity_login_trouble_feedback layout, whose root is a LinearLayout, into an
 * object with typed fields for thirteen of its child views. inflate creates the detached layout
 * and passes it to bind, which runs twenty-one id lookups in a fixed order, each nested inside the
 * previous success. Eight of those lookups are title and tip texts that are only checked for
 * presence and kept in no field. When every lookup succeeds, the kept views go to the constructor
 * in a set order. When any lookup fails, bind throws with the resource name of that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class LoginTroubleFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeableImageView countryFlagImageView;
    public final AppCompatTextView countryNameContentTextView;
    public final RecyclerView loginFeedbackPhotoList;
    public final AppCompatTextView loginFeedbackSubmitTextView;
    public final AppCompatEditText loginTroubleDescribeEditText;
    public final AppCompatTextView loginTroubleDescribeNumTextView;
    public final AppCompatEditText mailEditText;
    public final AppCompatEditText phoneNumberEditText;
    public final RadioButton rbLoginMethodGoogle;
    public final RadioButton rbLoginMethodPwd;
    public final RadioButton rbLoginMethodVerificationCode;
    /**
     * rgLoginMethod and the three rbLoginMethod buttons are found by their own ids and stored side
     * by side; bind does not check how they are nested.
     */
    public final RadioGroup rgLoginMethod;
    public final AppToolBar toolbar;

    /**
     * The fourteen positional parameters repeat types (three AppCompatEditText, three
     * AppCompatTextView, three RadioButton), so a reordering still compiles but wires fields to
     * the wrong views. The order must match the call in bind, which follows the alphabetical order
     * of the ids.
     */
    public LoginTroubleFeedbackBinding(LinearLayout linearLayout, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView, RecyclerView recyclerView, AppCompatTextView appCompatTextView2, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView3, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, AppToolBar appToolBar) {
        this.rootView = linearLayout;
        this.countryFlagImageView = shapeableImageView;
        this.countryNameContentTextView = appCompatTextView;
        this.loginFeedbackPhotoList = recyclerView;
        this.loginFeedbackSubmitTextView = appCompatTextView2;
        this.loginTroubleDescribeEditText = appCompatEditText;
        this.loginTroubleDescribeNumTextView = appCompatTextView3;
        this.mailEditText = appCompatEditText2;
        this.phoneNumberEditText = appCompatEditText3;
        this.rbLoginMethodGoogle = radioButton;
        this.rbLoginMethodPwd = radioButton2;
        this.rbLoginMethodVerificationCode = radioButton3;
        this.rgLoginMethod = radioGroup;
        this.toolbar = appToolBar;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout that bind received as its root view.
        return this.rootView;
    }

    public static LoginTroubleFeedbackBinding bind(View view) {
        // id tracks the lookup in progress and must be updated before each findChildViewById call,
        // or the error message would name the wrong view. Lookups run in alphabetical id order, so
        // the id reported is the first missing one alphabetically, even if later ones are missing
        // too.
        int id = R.id.contact_information_title_text_view;
        // findChildViewById returns null when no child under view has this id. A null here, as at
        // every later step, skips the rest of the chain and goes to the throw.
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.contact_information_title_text_view)) != null) {
            id = R.id.country_flag_image_view;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.country_flag_image_view);
            if (shapeableImageView != null) {
                id = R.id.country_name_content_text_view;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.country_name_content_text_view);
                if (appCompatTextView != null) {
                    id = R.id.describe_title_text_view;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.describe_title_text_view)) != null) {
                        id = R.id.live_in_title_text_view;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.live_in_title_text_view)) != null) {
                            id = R.id.login_feedback_photo_list;
                            // The photo list is returned as a bare RecyclerView; bind attaches no
                            // adapter or layout manager, so callers must set both before it shows
                            // items.
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.login_feedback_photo_list);
                            if (recyclerView != null) {
                                id = R.id.login_feedback_submit_text_view;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.login_feedback_submit_text_view);
                                if (appCompatTextView2 != null) {
                                    id = R.id.login_method_title_text_view;
                                    // Title texts such as this one are required but not kept by
                                    // the binding. Because of the cast, the layout must declare
                                    // them as AppCompatTextView or a subclass, or bind fails with
                                    // ClassCastException rather than the missing-view message.
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.login_method_title_text_view)) != null) {
                                        id = R.id.login_trouble_describe_edit_text;
                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.login_trouble_describe_edit_text);
                                        if (appCompatEditText != null) {
                                            id = R.id.login_trouble_describe_num_text_view;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.login_trouble_describe_num_text_view);
                                            if (appCompatTextView3 != null) {
                                                id = R.id.mail_edit_text;
                                                // The mail and phone edit texts are kept, while
                                                // their title texts, checked in between, are not;
                                                // the alternation comes from following alphabetical
                                                // id order.
                                                AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.mail_edit_text);
                                                if (appCompatEditText2 != null) {
                                                    id = R.id.mail_title_text_view;
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mail_title_text_view)) != null) {
                                                        id = R.id.phone_number_edit_text;
                                                        AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.phone_number_edit_text);
                                                        if (appCompatEditText3 != null) {
                                                            id = R.id.phone_number_title_text_view;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.phone_number_title_text_view)) != null) {
                                                                id = R.id.photo_tips_text_view;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.photo_tips_text_view)) != null) {
                                                                    id = R.id.photo_title_text_view;
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.photo_title_text_view)) != null) {
                                                                        id = R.id.rb_login_method_google;
                                                                        // The three login-method radio buttons and their
                                                                        // RadioGroup are each looked up separately by id;
                                                                        // bind does not check that the buttons sit inside
                                                                        // rg_login_method.
                                                                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_login_method_google);
                                                                        if (radioButton != null) {
                                                                            id = R.id.rb_login_method_pwd;
                                                                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_login_method_pwd);
                                                                            if (radioButton2 != null) {
                                                                                id = R.id.rb_login_method_verification_code;
                                                                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_login_method_verification_code);
                                                                                if (radioButton3 != null) {
                                                                                    id = R.id.rg_login_method;
                                                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_login_method);
                                                                                    if (radioGroup != null) {
                                                                                        id = R.id.toolbar;
                                                                                        // The toolbar is found like any other child, and
                                                                                        // bind sets no title or navigation on it.
                                                                                        AppToolBar appToolBar = (AppToolBar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                        if (appToolBar != null) {
                                                                                            // Reached only when all twenty-one lookups
                                                                                            // succeeded. view is cast to LinearLayout, so
                                                                                            // changing the layout's root type makes this line
                                                                                            // throw ClassCastException.
                                                                                            return new LoginTroubleFeedbackBinding((LinearLayout) view, shapeableImageView, appCompatTextView, recyclerView, appCompatTextView2, appCompatEditText, appCompatTextView3, appCompatEditText2, appCompatEditText3, radioButton, radioButton2, radioButton3, radioGroup, appToolBar);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if rb_login_method_pwd is missing, the first seventeen lookups pass and id was
        // last set to R.id.rb_login_method_pwd. getResourceName turns that id into the full
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoginTroubleFeedbackBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and is not attached, so the root's layout_
        // attributes are not applied; bind then validates it.
        return bind(layoutInflater.inflate(R.layout.activity_login_trouble_feedback, null, false));
    }
}
