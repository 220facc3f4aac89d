/*
 * Binds the login-feedback success dialog to its root and five child views. It follows the same
 * path as the other dialog bindings: inflate loads the success-dialog layout and calls bind, which
 * validates nine ids in order and constructs the binding only when all of them resolve. Any absent
 * id ends in a NullPointerException that carries the resource name of the first missing view. The
 * binding keeps no state beyond the final references passed to its constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class SubmitSuccessLoginFeedbackDialogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after that view is cast to ConstraintLayout. Any other root
   * class makes binding fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView arabicServiceWhatsappTextView;

  @NonNull
  public final AppCompatTextView arabicWhatsappTextView;

  /**
   * Holds the library's DrawableTextView rather than an AppCompatTextView. The cast in bind
   * requires the layout to declare confirm_text_view with that class.
   */
  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final AppCompatTextView englishServiceWhatsappTextView;

  @NonNull
  public final AppCompatTextView englishWhatsappTextView;

  /**
   * Argument order matches the order bind uses. Since most parameters share a type, a swapped
   * argument would compile and silently bind the wrong view.
   */
  public SubmitSuccessLoginFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView arabicServiceWhatsappTextView,
      @NonNull AppCompatTextView arabicWhatsappTextView,
      @NonNull DrawableTextView confirmTextView,
      @NonNull AppCompatTextView englishServiceWhatsappTextView,
      @NonNull AppCompatTextView englishWhatsappTextView) {
    this.rootView = rootView;
    this.arabicServiceWhatsappTextView = arabicServiceWhatsappTextView;
    this.arabicWhatsappTextView = arabicWhatsappTextView;
    this.confirmTextView = confirmTextView;
    this.englishServiceWhatsappTextView = englishServiceWhatsappTextView;
    this.englishWhatsappTextView = englishWhatsappTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitSuccessLoginFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates against no parent, so the returned root is not yet attached anywhere. It stays
    // detached until the caller adds it.
    return bind(inflater.inflate(R.layout.dialog_layout_submit_success_login_feedback, null, false));
  }

  @NonNull
  public static SubmitSuccessLoginFeedbackDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break out of this labeled block skips the return and lands on the error path below,
    // where id still holds the failing lookup.
    missingId: {
      id = R.id.arabic_service_whatsapp_text_view;
      AppCompatTextView arabicServiceWhatsappTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (arabicServiceWhatsappTextView == null) {
        break missingId;
      }

      id = R.id.arabic_whatsapp_text_view;
      AppCompatTextView arabicWhatsappTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (arabicWhatsappTextView == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.english_service_whatsapp_text_view;
      AppCompatTextView englishServiceWhatsappTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (englishServiceWhatsappTextView == null) {
        break missingId;
      }

      id = R.id.english_whatsapp_text_view;
      AppCompatTextView englishWhatsappTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (englishWhatsappTextView == null) {
        break missingId;
      }

      // This lookup casts to DrawableTextView. The layout must use that class for
      // submit_success_content_text_view, and the view must be present for bind to succeed.
      id = R.id.submit_success_content_text_view;
      DrawableTextView submitSuccessContentTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessContentTextView == null) {
        break missingId;
      }

      // submit_success_tips_text_view, title_text_view and whatsapp_text_view are required too. A
      // null result for any of them breaks out just as it would for a stored view.
      id = R.id.submit_success_tips_text_view;
      AppCompatTextView submitSuccessTipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessTipsTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.whatsapp_text_view;
      AppCompatTextView whatsappTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (whatsappTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their view, so the five children passed here are
      // guaranteed non-null.
      return new SubmitSuccessLoginFeedbackDialogBinding((ConstraintLayout) rootView,
          arabicServiceWhatsappTextView, arabicWhatsappTextView, confirmTextView,
          englishServiceWhatsappTextView, englishWhatsappTextView);
    }
    // Resolves id to its resource name for the message. For example, if title_text_view alone were
    // missing, the first seven checks would pass and the eighth would break, so the exception
    // would name title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
