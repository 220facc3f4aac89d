/*
 * Turns an inflated activity_login layout into an object with typed fields for its views. inflate
 * builds the layout with no parent and hands the root to bind. bind looks up each required child
 * by id in a fixed order and calls the constructor only when every lookup succeeds. Three lookups
 * (login_logo_image_view, tv_agreement_and, tv_agreement_start) only confirm that the view exists
 * and keep no field. The first missing view ends the chain with an exception that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView loginAboutInfoTextView;
    public final SVGAImageView loginBackgroundSvgaImageView;
    public final DrawableTextView loginContactUsTextView;
    public final DrawableTextView signFacebookTextView;
    public final DrawableTextView signGoogleTextView;
    public final DrawableTextView signMobileTextView;
    public final AppCompatTextView tvUserAgreement;
    public final AppCompatTextView tvUserPolicy;

    /**
     * All parameters are positional and four of them are DrawableTextView, so the compiler cannot
     * catch a swap. The order must match the call in bind: contact us, Facebook, Google, then
     * mobile.
     */
    public LoginBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, SVGAImageView sVGAImageView, DrawableTextView drawableTextView, DrawableTextView drawableTextView2, DrawableTextView drawableTextView3, DrawableTextView drawableTextView4, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.loginAboutInfoTextView = appCompatTextView;
        this.loginBackgroundSvgaImageView = sVGAImageView;
        this.loginContactUsTextView = drawableTextView;
        this.signFacebookTextView = drawableTextView2;
        this.signGoogleTextView = drawableTextView3;
        this.signMobileTextView = drawableTextView4;
        this.tvUserAgreement = appCompatTextView2;
        this.tvUserPolicy = appCompatTextView3;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LoginBinding bind(View view) {
        // id is reassigned before every lookup so that, whichever check fails, the throw at the
        // end can name the view that was missing.
        int id = R.id.login_about_info_text_view;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.login_about_info_text_view);
        if (appCompatTextView != null) {
            id = R.id.loginBackgroundSvgaImageView;
            SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.loginBackgroundSvgaImageView);
            if (sVGAImageView != null) {
                id = R.id.login_contact_us_text_view;
                DrawableTextView drawableTextView = (DrawableTextView) ViewBindings.findChildViewById(view, R.id.login_contact_us_text_view);
                if (drawableTextView != null) {
                    id = R.id.login_logo_image_view;
                    // The cast and null check still run, so the layout must hold this view as an
                    // AppCompatImageView even though no field stores it.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.login_logo_image_view)) != null) {
                        id = R.id.sign_facebook_text_view;
                        DrawableTextView drawableTextView2 = (DrawableTextView) ViewBindings.findChildViewById(view, R.id.sign_facebook_text_view);
                        if (drawableTextView2 != null) {
                            id = R.id.sign_google_text_view;
                            DrawableTextView drawableTextView3 = (DrawableTextView) ViewBindings.findChildViewById(view, R.id.sign_google_text_view);
                            if (drawableTextView3 != null) {
                                id = R.id.sign_mobile_text_view;
                                DrawableTextView drawableTextView4 = (DrawableTextView) ViewBindings.findChildViewById(view, R.id.sign_mobile_text_view);
                                if (drawableTextView4 != null) {
                                    id = R.id.tv_agreement_and;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_agreement_and)) != null) {
                                        id = R.id.tv_agreement_start;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_agreement_start)) != null) {
                                            id = R.id.tv_user_agreement;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_user_agreement);
                                            if (appCompatTextView2 != null) {
                                                id = R.id.tv_user_policy;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_user_policy);
                                                if (appCompatTextView3 != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null. The root itself is cast to
                                                    // ConstraintLayout, so a layout whose root is
                                                    // another type fails here with ClassCastException.
                                                    return new LoginBinding((ConstraintLayout) view, appCompatTextView, sVGAImageView, drawableTextView, drawableTextView2, drawableTextView3, drawableTextView4, appCompatTextView2, appCompatTextView3);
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
        // Every failed check falls through to here. Example: with sign_google_text_view absent,
        // the first five lookups pass and id was last set to R.id.sign_google_text_view, so the
        // message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, LayoutInflater returns a detached root and
        // does not apply its layout_ attributes, because there are no parent layout params to
        // build them from.
        return bind(layoutInflater.inflate(R.layout.activity_login, null, false));
    }
}
