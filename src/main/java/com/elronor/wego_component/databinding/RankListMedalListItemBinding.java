/*
 * Binds rank_list_medal_list_item, whose root is itself an SVGAImageView, so no child lookup is
 * needed and the binding's root and svgaImageView field refer to the same view. Both inflate
 * overloads funnel into bind, which only checks and casts the root.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.R;

public final class RankListMedalListItemBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  @NonNull
  public final SVGAImageView svgaImageView;

  private RankListMedalListItemBinding(@NonNull SVGAImageView rootView,
      @NonNull SVGAImageView svgaImageView) {
    this.rootView = rootView;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListMedalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListMedalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout parameters. The view is added by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_list_medal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListMedalListItemBinding bind(@NonNull View rootView) {
    // Explicit check even though the parameter is annotated @NonNull, since that annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is any other view type.
    SVGAImageView svgaImageView = (SVGAImageView) rootView;

    return new RankListMedalListItemBinding((SVGAImageView) rootView, svgaImageView);
  }
}
