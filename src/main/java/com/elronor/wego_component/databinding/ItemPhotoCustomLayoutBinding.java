/*
 * Binds a layout whose root FrameLayout is itself the customizeDecor container and holds a
 * required ProgressBar with id loadingView. bind reuses the root for customizeDecor and looks up
 * the one child by id, throwing with its resource name if it is absent.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPhotoCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customizeDecor;

  @NonNull
  public final ProgressBar loadingView;

  private ItemPhotoCustomLayoutBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout customizeDecor,
                                       @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.customizeDecor = customizeDecor;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCustomLayoutBinding bind(@NonNull View rootView) {
    // customizeDecor gets the root view itself, not the result of a child lookup, so it and
    // getRoot() are the same FrameLayout.
    FrameLayout customizeDecor = (FrameLayout) rootView;

    // With only one required child there is no labelled block; the check and the throw sit inline.
    int id = R.id.loadingView;
    ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (loadingView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast to FrameLayout twice, so a root that is not a FrameLayout already fails at
    // the first cast above.
    return new ItemPhotoCustomLayoutBinding((FrameLayout) rootView, customizeDecor, loadingView);
  }
}
