/*
 * Collects the user settings screen's views into typed fields: a toolbar, a FrameLayout, a
 * DrawableTextView and eight AppCompatTextViews under a ConstraintLayout root. inflate produces
 * the layout without a parent. bind resolves the eleven IDs in a fixed order, from toolbar through
 * user_settings_terms_of_service, casting each to its declared type. The first ID not found ends
 * the search with a NullPointerException carrying its resource name; otherwise every found view
 * goes to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class UserSettingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppToolBar toolbar;

  /**
   * Found under ID user_application_context; it and laboratoryLayout use the user_application
   * prefix, while the other settings rows use user_settings.
   */
  public final AppCompatTextView contextTextView;

  public final FrameLayout laboratoryLayout;

  public final AppCompatTextView aboutTextView;

  public final AppCompatTextView accountAndSecurityTextView;

  public final AppCompatTextView clearCacheTextView;

  public final AppCompatTextView deleteAccountTextView;

  public final AppCompatTextView languageTextView;

  /**
   * The one row typed as DrawableTextView; the layout must use that class under
   * user_settings_logout, or bind's cast fails.
   */
  public final DrawableTextView logoutTextView;

  public final AppCompatTextView privacyPolicyTextView;

  public final AppCompatTextView termsOfServiceTextView;

  /**
   * Arguments are stored in the order given; no null or type checks happen here.
   */
  public UserSettingBinding(ConstraintLayout root, AppToolBar toolbar,
      AppCompatTextView contextTextView, FrameLayout laboratoryLayout,
      AppCompatTextView aboutTextView, AppCompatTextView accountAndSecurityTextView,
      AppCompatTextView clearCacheTextView, AppCompatTextView deleteAccountTextView,
      AppCompatTextView languageTextView, DrawableTextView logoutTextView,
      AppCompatTextView privacyPolicyTextView, AppCompatTextView termsOfServiceTextView) {
    this.root = root;
    this.toolbar = toolbar;
    this.contextTextView = contextTextView;
    this.laboratoryLayout = laboratoryLayout;
    this.aboutTextView = aboutTextView;
    this.accountAndSecurityTextView = accountAndSecurityTextView;
    this.clearCacheTextView = clearCacheTextView;
    this.deleteAccountTextView = deleteAccountTextView;
    this.languageTextView = languageTextView;
    this.logoutTextView = logoutTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termsOfServiceTextView = termsOfServiceTextView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the caller must attach the returned root to a window or parent itself.
   */
  public static UserSettingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_setting, null, false));
  }

  /**
   * Each step sets id before searching, so when a lookup returns null and breaks out, the failure
   * path below reports the view that was being searched for.
   */
  public static UserSettingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_application_context;
      AppCompatTextView contextTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contextTextView == null) {
        break missingId;
      }

      // The cast to FrameLayout means this row must be a FrameLayout or a subclass of it in the
      // layout.
      id = R.id.user_application_laboratory;
      FrameLayout laboratoryLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (laboratoryLayout == null) {
        break missingId;
      }

      id = R.id.user_settings_about;
      AppCompatTextView aboutTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutTextView == null) {
        break missingId;
      }

      id = R.id.user_settings_account_and_security;
      AppCompatTextView accountAndSecurityTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountAndSecurityTextView == null) {
        break missingId;
      }

      id = R.id.user_settings_clear_cache;
      AppCompatTextView clearCacheTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTextView == null) {
        break missingId;
      }

      id = R.id.user_settings_delete_account;
      AppCompatTextView deleteAccountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.user_settings_language;
      AppCompatTextView languageTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.user_settings_logout;
      DrawableTextView logoutTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.user_settings_privacy_policy;
      AppCompatTextView privacyPolicyTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.user_settings_terms_of_service;
      AppCompatTextView termsOfServiceTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView must be a ConstraintLayout for
      // this cast.
      return new UserSettingBinding((ConstraintLayout) rootView, toolbar, contextTextView,
          laboratoryLayout, aboutTextView, accountAndSecurityTextView, clearCacheTextView,
          deleteAccountTextView, languageTextView, logoutTextView, privacyPolicyTextView,
          termsOfServiceTextView);
    }
    // If user_settings_language is absent, for instance, the lookups before it succeed and the
    // message ends with :id/user_settings_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
