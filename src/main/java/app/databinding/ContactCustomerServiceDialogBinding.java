/*
 * Wraps the inflated customer-service contact dialog in a binding that hands out typed references
 * to its child views. Callers get an instance from inflate, which inflates the dialog layout and
 * passes the root to bind, or from bind on a root they already inflated. bind looks up seven
 * children in a fixed order and throws if any one is absent, so every constructed binding holds
 * non-null views. All fields are final and are set once in the constructor.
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

public final class ContactCustomerServiceDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout. bind casts the root it receives to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException before any binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView arabicServiceWhatsappTextView;

  @NonNull
  public final AppCompatTextView arabicWhatsappTextView;

  /**
   * This field's type comes from the widget library. bind casts the found view to
   * DrawableTextView, so the layout must declare confirm_text_view with that class or a subclass.
   */
  @NonNull
  public final DrawableTextView confirmTextView;

  @NonNull
  public final AppCompatTextView englishServiceWhatsappTextView;

  @NonNull
  public final AppCompatTextView englishWhatsappTextView;

  /**
   * Stores the references exactly as given and checks nothing itself. The non-null guarantee holds
   * only when callers such as bind have already verified every view.
   */
  public ContactCustomerServiceDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static ContactCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated tree detached. The caller must
    // add it to whatever window or container shows it.
    return bind(inflater.inflate(R.layout.dialog_layout_contact_customer_service, null, false));
  }

  @NonNull
  public static ContactCustomerServiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the return and
    // falls through to the code that turns the last recorded id into an error.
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

      // The last two lookups also break on null, so bind returns only if the layout contains
      // tips_text_view and whatsapp_text_view as well.
      id = R.id.tips_text_view;
      AppCompatTextView tipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.whatsapp_text_view;
      AppCompatTextView whatsappTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (whatsappTextView == null) {
        break missingId;
      }

      return new ContactCustomerServiceDialogBinding((ConstraintLayout) rootView,
          arabicServiceWhatsappTextView, arabicWhatsappTextView, confirmTextView,
          englishServiceWhatsappTextView, englishWhatsappTextView);
    }
    // Reached only through a break, when id still holds the lookup that failed. For example, if
    // confirm_text_view and tips_text_view were both absent, the third check would break first,
    // and the message would name confirm_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
