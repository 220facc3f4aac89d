/*
 * Binds the verification-code login screen: a ConstraintLayout root with a toolbar, phone-number
 * and code inputs, country code and flag views, and several text views. inflate loads the activity
 * layout and passes its root to bind. bind runs fourteen lookups in a fixed order, casts each
 * result to the class the layout is expected to use, and throws with the first missing id's name
 * if any lookup returns null. On success, the nine child references are passed to the constructor
 * and stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class VerifyCodeLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under divider_view is accepted. This is the only
   * lookup in bind with no cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final DrawableTextView loginContactUsTextView;

  @NonNull
  public final AppCompatTextView phoneCountryCodeTextView;

  @NonNull
  public final AppCompatImageView phoneCountryFlagImageView;

  @NonNull
  public final AppCompatEditText phoneNumberEditText;

  @NonNull
  public final AppCompatTextView requestVerifyCodeTextView;

  @NonNull
  public final AppCompatTextView smsLoginTextView;

  /**
   * The toolbar is held as the widget library's AppToolBar. The layout's toolbar id must use that
   * class, or the cast in bind fails.
   */
  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatEditText verifyNumberEditText;

  /**
   * Takes two AppCompatEditText and three AppCompatTextView arguments whose positions must match
   * the call in bind; swapping two of the same type would compile. No values are checked here.
   */
  public VerifyCodeLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull DrawableTextView loginContactUsTextView,
      @NonNull AppCompatTextView phoneCountryCodeTextView,
      @NonNull AppCompatImageView phoneCountryFlagImageView,
      @NonNull AppCompatEditText phoneNumberEditText,
      @NonNull AppCompatTextView requestVerifyCodeTextView,
      @NonNull AppCompatTextView smsLoginTextView, @NonNull AppToolBar toolbar,
      @NonNull AppCompatEditText verifyNumberEditText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.loginContactUsTextView = loginContactUsTextView;
    this.phoneCountryCodeTextView = phoneCountryCodeTextView;
    this.phoneCountryFlagImageView = phoneCountryFlagImageView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.requestVerifyCodeTextView = requestVerifyCodeTextView;
    this.smsLoginTextView = smsLoginTextView;
    this.toolbar = toolbar;
    this.verifyNumberEditText = verifyNumberEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root detached. The caller has
    // to set it as content or add it to a container.
    return bind(inflater.inflate(R.layout.activity_verify_code_login, null, false));
  }

  @NonNull
  public static VerifyCodeLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any failed lookup exits this block. Control then reaches the throw, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.divider_view;
      // No cast is needed, because the field accepts any View. A divider declared with any class
      // passes this step.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.login_contact_us_text_view;
      DrawableTextView loginContactUsTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginContactUsTextView == null) {
        break missingId;
      }

      id = R.id.phone_country_code_text_view;
      AppCompatTextView phoneCountryCodeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneCountryCodeTextView == null) {
        break missingId;
      }

      id = R.id.phone_country_flag_image_view;
      AppCompatImageView phoneCountryFlagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneCountryFlagImageView == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      AppCompatEditText phoneNumberEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // Ids are used exactly as the resource file spells them, including the mixed-case suffix.
      // This view must exist and must be a DrawableTextView for bind to continue.
      id = R.id.phone_number_text_View;
      DrawableTextView phoneNumberTextView2 = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView2 == null) {
        break missingId;
      }

      id = R.id.phone_number_text_view_title;
      AppCompatTextView phoneNumberTextViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextViewTitle == null) {
        break missingId;
      }

      id = R.id.request_verify_code_text_view;
      AppCompatTextView requestVerifyCodeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (requestVerifyCodeTextView == null) {
        break missingId;
      }

      id = R.id.sms_login_indicator_text_view;
      DrawableTextView smsLoginIndicatorTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsLoginIndicatorTextView == null) {
        break missingId;
      }

      id = R.id.sms_login_input_content_text_view;
      // Although the id ends in text_view, the result is cast to AppCompatImageView. The layout
      // must declare an image view under this id, or the cast throws ClassCastException.
      AppCompatImageView smsLoginInputContentTextView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (smsLoginInputContentTextView == null) {
        break missingId;
      }

      id = R.id.sms_login_text_view;
      AppCompatTextView smsLoginTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsLoginTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Casts to AppToolBar. Together with verify_number_edit_text and verify_number_text_View
      // below, this must resolve before the binding can be built.
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify_number_edit_text;
      AppCompatEditText verifyNumberEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberEditText == null) {
        break missingId;
      }

      id = R.id.verify_number_text_View;
      DrawableTextView verifyNumberTextView2 = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberTextView2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. Of those results, only the nine that the
      // constructor accepts are passed on.
      return new VerifyCodeLoginBinding((ConstraintLayout) rootView, dividerView,
          loginContactUsTextView, phoneCountryCodeTextView, phoneCountryFlagImageView,
          phoneNumberEditText, requestVerifyCodeTextView, smsLoginTextView, toolbar,
          verifyNumberEditText);
    }
    // Converts the failing numeric id to its resource name. For example, if the layout had no
    // toolbar, every earlier lookup would pass, id would hold R.id.toolbar at the break, and the
    // message would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
