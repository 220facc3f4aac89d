/*
 * Wraps the list layout whose root is a StatusLayout and exposes its RecyclerView and
 * SwipeRefreshLayout as fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id and throws as soon as one is absent. bind can also be
 * called on a tree inflated elsewhere.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.common_base.state.controller.StatusLayout;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBaseMvpListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView rvBaseList;

  @NonNull
  public final SwipeRefreshLayout srlBaseRefresh;

  private LayoutBaseMvpListBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView rvBaseList, @NonNull SwipeRefreshLayout srlBaseRefresh) {
    this.rootView = rootView;
    this.rvBaseList = rvBaseList;
    this.srlBaseRefresh = srlBaseRefresh;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseMvpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseMvpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params without adding the
    // view. The view is added only afterwards, when asked, so the binding's root is always the
    // inflated view and never parent.
    View root = inflater.inflate(R.layout.layout_base_mvp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseMvpListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and lands on the throw, with id still
    // holding the lookup that failed. For example, if rv_base_list is found but srl_base_refresh
    // is not, the message names srl_base_refresh.
    missingId: {
      id = R.id.rv_base_list;
      RecyclerView rvBaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.srl_base_refresh;
      SwipeRefreshLayout srlBaseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a StatusLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutBaseMvpListBinding((StatusLayout) rootView, rvBaseList, srlBaseRefresh);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
