/*
 * Wraps the view tree of the ranking list layout and holds typed references to its indicator, tips
 * image, toolbar and ViewPager2. Callers either call inflate, which inflates the layout and hands
 * the new root to bind, or call bind on a root they already have. bind checks each required child
 * in turn and throws at the first one it cannot find, so any binding that bind returns has every
 * field set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/** 排行榜列表 */
public final class ActivityRankingListBinding implements ViewBinding {
  public static ActivityRankingListBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached. The XML root's layout_ attributes
    // are therefore not turned into layout params here, and the caller must add getRoot() to a
    // container itself.
    View root = inflater.inflate(R.layout.activity_ranking_list, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  public final MagicIndicator magicIndicator;

  public final AppCompatImageView tipsImageView;

  public final AppToolBar toolbar;

  public final ViewPager2 viewPager;

  public ActivityRankingListBinding(ConstraintLayout root,
      MagicIndicator magicIndicator, AppCompatImageView tipsImageView,
      AppToolBar toolbar, ViewPager2 viewPager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.tipsImageView = tipsImageView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Looks up each child id under rootView in a fixed order, casts it to its widget class, and
   * builds the binding only when all four are found.
   */
  public static ActivityRankingListBinding bind(View rootView) {
    int id;
    // On a failed lookup, the break jumps past the return to the error path, and id still holds
    // the id that failed. For example, if the indicator is found but the tips image is not, id
    // equals R.id.tipsImageView when the break runs.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tipsImageView;
      AppCompatImageView tipsImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipsImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRankingListBinding((ConstraintLayout) rootView, magicIndicator,
          tipsImageView, toolbar, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
