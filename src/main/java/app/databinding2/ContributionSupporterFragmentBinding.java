/*
 * Gives typed access to the views of a supporter contribution layout: an indicator, a tip icon and
 * tip text, and a paging view. inflate builds the view tree from the layout and hands it to bind.
 * bind looks up each required child by id and returns a binding that holds them, or throws with
 * the name of the first child it cannot find. The constructor sets every field once, and none can
 * be reassigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class ContributionSupporterFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MagicIndicator magicIndicator;

  public final AppCompatImageView tipsImageView;

  public final AppCompatTextView tipsTextView;

  public final ViewPager2 viewPager;

  public ContributionSupporterFragmentBinding(ConstraintLayout rootView,
      MagicIndicator magicIndicator, AppCompatImageView tipsImageView,
      AppCompatTextView tipsTextView, ViewPager2 viewPager) {
    this.root = rootView;
    this.magicIndicator = magicIndicator;
    this.tipsImageView = tipsImageView;
    this.tipsTextView = tipsTextView;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The layout is inflated with no parent and is not attached, so the caller must add getRoot() to
   * a container itself. Layout parameters on the root are not resolved against any parent here.
   */
  public static ContributionSupporterFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_contribution_supporter, null, false));
  }

  /**
   * Children are checked in a fixed order: indicator, tip image, tip text, pager. When several are
   * missing, only the first in that order is reported. The root is cast to ConstraintLayout only
   * after all four lookups succeed.
   */
  public static ContributionSupporterFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.tipsTextView;
      AppCompatTextView tipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ContributionSupporterFragmentBinding((ConstraintLayout) rootView, magicIndicator,
          tipsImageView, tipsTextView, viewPager);
    }
    // id still holds the value set just before the failed check. For example, if only the tip text
    // is missing, id is R.id.tipsTextView and the message ends with its resource name, in the form
    // package:id/tipsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
