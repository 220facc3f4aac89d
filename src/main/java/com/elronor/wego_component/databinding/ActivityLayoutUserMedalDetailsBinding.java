/*
 * Binds the user-medal-details layout to typed references for its root, a LinearLayoutCompat, a
 * RecyclerView, a SwipeRefreshLayout and a toolbar. Both inflate methods end in bind, which
 * resolves the four children in order and builds the instance only when all are found, so every
 * public field is non-null.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLayoutUserMedalDetailsBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final LinearLayoutCompat llRootWrap;

  public final RecyclerView rvBaseList;

  public final SwipeRefreshLayout srlBaseRefresh;

  public final AppToolBar toolbar;

  private ActivityLayoutUserMedalDetailsBinding(ConstraintLayout rootView,
      LinearLayoutCompat llRootWrap, RecyclerView rvBaseList,
      SwipeRefreshLayout srlBaseRefresh, AppToolBar toolbar) {
    this.rootView = rootView;
    this.llRootWrap = llRootWrap;
    this.rvBaseList = rvBaseList;
    this.srlBaseRefresh = srlBaseRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and the returned root
   * is left unattached.
   */
  public static ActivityLayoutUserMedalDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutUserMedalDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; attaching happens through
    // addView, so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_layout_user_medal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutUserMedalDetailsBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // id is declared outside the block so that, after a break, it still names the lookup that
    // failed and can be turned into a resource name.
    missingId: {
      id = R.id.ll_root_wrap;
      LinearLayoutCompat llRootWrap = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRootWrap == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      RecyclerView rvBaseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.srl_base_refresh;
      SwipeRefreshLayout srlBaseRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityLayoutUserMedalDetailsBinding((ConstraintLayout) rootView, llRootWrap,
          rvBaseList, srlBaseRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id; views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
