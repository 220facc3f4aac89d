/*
 * Wraps the feedback activity layout, exposing its indicator, toolbar and ViewPager2 as typed
 * fields. inflate builds the layout without a parent. bind then checks the three IDs in order and
 * throws a NullPointerException with the first missing ID's resource name, or else builds the
 * binding around the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MagicIndicator magicIndicator;

  public final AppToolBar toolbar;

  public final ViewPager2 viewPager;

  public FeedbackBinding(ConstraintLayout root, MagicIndicator magicIndicator, AppToolBar toolbar,
      ViewPager2 viewPager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FeedbackBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  /**
   * Lookups run in the order magic_indicator, toolbar, view_pager; if both toolbar and view_pager
   * are missing, only toolbar is reported.
   */
  public static FeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FeedbackBinding((ConstraintLayout) rootView, magicIndicator, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
