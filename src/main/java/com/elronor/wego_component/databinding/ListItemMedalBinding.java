/*
 * Wraps a medal list item whose whole layout is a single SVGAImageView. inflate creates it
 * detached and optionally adds it to a parent. bind then casts the root itself rather than
 * searching for a child by id, so there is no missing-id case.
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

public final class ListItemMedalBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  @NonNull
  public final SVGAImageView svgaImageView;

  private ListItemMedalBinding(@NonNull SVGAImageView rootView,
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
  public static ListItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedalBinding bind(@NonNull View rootView) {
    // A null argument throws here before the cast; a root that is not an SVGAImageView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SVGAImageView svgaImageView = (SVGAImageView) rootView;

    // rootView and svgaImageView are the same object, so getRoot and the field are
    // interchangeable.
    return new ListItemMedalBinding((SVGAImageView) rootView, svgaImageView);
  }
}
