/*
 * Holds references to the settings mall entry layout: two image views and a toolbar under a
 * ConstraintLayout root. inflate creates the layout detached. bind finds entryHeadWearImageView,
 * entryRideImageView and toolbar in that order, throwing a NullPointerException that names the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class SettingMallEntryBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Found under ID entryHeadWearImageView; the field drops the entry prefix, as rideImageView does
   * for entryRideImageView.
   */
  public final AppCompatImageView headWearImageView;

  public final AppCompatImageView rideImageView;

  public final AppToolBar toolbar;

  public SettingMallEntryBinding(ConstraintLayout root, AppCompatImageView headWearImageView,
      AppCompatImageView rideImageView, AppToolBar toolbar) {
    this.root = root;
    this.headWearImageView = headWearImageView;
    this.rideImageView = rideImageView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SettingMallEntryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_setting_mall_entry, null, false));
  }

  /**
   * rootView must be this layout's root; all lookups search its descendants, and the root itself
   * is cast to ConstraintLayout only at the end.
   */
  public static SettingMallEntryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.entryHeadWearImageView;
      AppCompatImageView headWearImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headWearImageView == null) {
        break missingId;
      }

      id = R.id.entryRideImageView;
      AppCompatImageView rideImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rideImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingMallEntryBinding((ConstraintLayout) rootView, headWearImageView,
          rideImageView, toolbar);
    }
    // id still holds the lookup that failed when the labeled block was left early, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
