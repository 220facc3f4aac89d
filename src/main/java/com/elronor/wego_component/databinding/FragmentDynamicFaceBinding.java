/*
 * Holds a layout whose only view is a RecyclerView, so the root and the list field are the same
 * object. bind does no id lookup; it only checks for null and casts the given view.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

public final class FragmentDynamicFaceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * 动态表情列表
   */
  @NonNull
  public final RecyclerView rvDynamicFaceList;

  private FragmentDynamicFaceBinding(@NonNull RecyclerView rootView,
                                     @NonNull RecyclerView rvDynamicFaceList) {
    this.rootView = rootView;
    this.rvDynamicFaceList = rvDynamicFaceList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicFaceBinding bind(@NonNull View rootView) {
    // With no child lookup, this null check is the only validation; a root that is not a
    // RecyclerView fails on the cast below with ClassCastException instead of a missing-id
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvDynamicFaceList = (RecyclerView) rootView;

    // Both constructor arguments are the same RecyclerView, so getRoot() and rvDynamicFaceList
    // return one instance.
    return new FragmentDynamicFaceBinding((RecyclerView) rootView, rvDynamicFaceList);
  }
}
