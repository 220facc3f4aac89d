/*
 * Binds the device-information preview dialog to nine typed text view references plus its
 * ConstraintLayout root. inflate builds the view tree from the dialog layout and hands it to bind.
 * bind checks ten child ids one after another, in the order the layout should be validated, and
 * either returns a fully populated binding or throws naming the first id it could not find. Once
 * built, the binding is immutable, and getRoot returns the same root that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewUserDeviceInformationDialogBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout there. A layout whose root is
   * a different class fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView userDeviceAppVersionTextView;

  @NonNull
  public final AppCompatTextView userDeviceIdTextView;

  @NonNull
  public final AppCompatTextView userDeviceInfoApiTextView;

  @NonNull
  public final AppCompatTextView userDeviceInfoDeviceTextView;

  @NonNull
  public final AppCompatTextView userDeviceInfoSystemTextView;

  @NonNull
  public final AppCompatTextView userDeviceNetworkTypeTextView;

  @NonNull
  public final AppCompatTextView userDeviceSystemVersionTextView;

  @NonNull
  public final AppCompatTextView userIpAddressTextView;

  @NonNull
  public final AppCompatTextView userNetworkCheckTextView;

  /**
   * Takes the nine children in the same order bind passes them; swapping two arguments of the same
   * type would compile yet bind the wrong views. No checks run here.
   */
  public PreviewUserDeviceInformationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView userDeviceAppVersionTextView,
      @NonNull AppCompatTextView userDeviceIdTextView,
      @NonNull AppCompatTextView userDeviceInfoApiTextView,
      @NonNull AppCompatTextView userDeviceInfoDeviceTextView,
      @NonNull AppCompatTextView userDeviceInfoSystemTextView,
      @NonNull AppCompatTextView userDeviceNetworkTypeTextView,
      @NonNull AppCompatTextView userDeviceSystemVersionTextView,
      @NonNull AppCompatTextView userIpAddressTextView,
      @NonNull AppCompatTextView userNetworkCheckTextView) {
    this.rootView = rootView;
    this.userDeviceAppVersionTextView = userDeviceAppVersionTextView;
    this.userDeviceIdTextView = userDeviceIdTextView;
    this.userDeviceInfoApiTextView = userDeviceInfoApiTextView;
    this.userDeviceInfoDeviceTextView = userDeviceInfoDeviceTextView;
    this.userDeviceInfoSystemTextView = userDeviceInfoSystemTextView;
    this.userDeviceNetworkTypeTextView = userDeviceNetworkTypeTextView;
    this.userDeviceSystemVersionTextView = userDeviceSystemVersionTextView;
    this.userIpAddressTextView = userIpAddressTextView;
    this.userNetworkCheckTextView = userNetworkCheckTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root, so adding it to a container or dialog shows every view this binding
    // references.
    return rootView;
  }

  @NonNull
  public static PreviewUserDeviceInformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the layout's root is inflated without a container to attach to, and
    // attachToRoot false keeps it unattached for the caller to place.
    return bind(inflater.inflate(R.layout.dialog_layout_preview_user_device_information, null, false));
  }

  @NonNull
  public static PreviewUserDeviceInformationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each successful lookup moves id forward before the next search. Whenever a break leaves this
    // block, id names the view that came back null.
    missingId: {
      id = R.id.user_device_app_version_text_view;
      // Each found view is cast to AppCompatTextView. A child declared with an unrelated class
      // under this id would raise ClassCastException instead of the missing-view error below.
      AppCompatTextView userDeviceAppVersionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.user_device_id_text_view;
      AppCompatTextView userDeviceIdTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceIdTextView == null) {
        break missingId;
      }

      id = R.id.user_device_info_api_text_view;
      AppCompatTextView userDeviceInfoApiTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceInfoApiTextView == null) {
        break missingId;
      }

      id = R.id.user_device_info_device_text_view;
      AppCompatTextView userDeviceInfoDeviceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceInfoDeviceTextView == null) {
        break missingId;
      }

      id = R.id.user_device_info_system_text_view;
      AppCompatTextView userDeviceInfoSystemTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceInfoSystemTextView == null) {
        break missingId;
      }

      // user_device_info_title_text_view must be present as well, or bind throws, even though the
      // constructor has no slot for it.
      id = R.id.user_device_info_title_text_view;
      AppCompatTextView userDeviceInfoTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceInfoTitleTextView == null) {
        break missingId;
      }

      id = R.id.user_device_network_type_text_view;
      AppCompatTextView userDeviceNetworkTypeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceNetworkTypeTextView == null) {
        break missingId;
      }

      id = R.id.user_device_system_version_text_view;
      AppCompatTextView userDeviceSystemVersionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userDeviceSystemVersionTextView == null) {
        break missingId;
      }

      id = R.id.user_ip_address_text_view;
      AppCompatTextView userIpAddressTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userIpAddressTextView == null) {
        break missingId;
      }

      id = R.id.user_network_check_text_view;
      AppCompatTextView userNetworkCheckTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNetworkCheckTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument passed here is non-null.
      return new PreviewUserDeviceInformationDialogBinding((ConstraintLayout) rootView,
          userDeviceAppVersionTextView, userDeviceIdTextView, userDeviceInfoApiTextView,
          userDeviceInfoDeviceTextView, userDeviceInfoSystemTextView, userDeviceNetworkTypeTextView,
          userDeviceSystemVersionTextView, userIpAddressTextView, userNetworkCheckTextView);
    }
    // The numeric id is resolved to its full resource name so that the message identifies the
    // view. For example, a layout lacking user_ip_address_text_view passes the first eight checks
    // and fails on the ninth with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
