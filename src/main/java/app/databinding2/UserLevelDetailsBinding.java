/*
 * Binds the level details screen: a ConstraintLayout root with an indicator, a toolbar and a
 * ViewPager2. bind finds them in that order and throws NullPointerException naming the first id it
 * cannot find; inflate produces the detached tree and hands it to bind. Each found view is kept in
 * a final field.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

public final class UserLevelDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final ViewPager2 pager;

  public UserLevelDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull AppToolBar toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so its root is not attached anywhere until the
    // caller adds getRoot().
    return bind(inflater.inflate(R.layout.activity_user_level_details, null, false));
  }

  @NonNull
  public static UserLevelDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the indicator is missing nothing else is searched and the message names
      // magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the three
      // children are already known non-null here.
      return new UserLevelDetailsBinding((ConstraintLayout) rootView, indicator, toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
