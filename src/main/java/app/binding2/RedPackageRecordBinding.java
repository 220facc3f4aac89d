/*
 * Binds the red package record screen's layout: inflate builds the view tree from
 * activity_room_red_package_record and hands it to bind, which checks that four children exist
 * before wrapping the root. The binding keeps only the root ConstraintLayout, so the wrapper,
 * list, refresh layout and toolbar are not reachable through its fields, yet bind still fails if
 * any one of them is absent.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RedPackageRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public RedPackageRecordBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RedPackageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, and its layout_
    // attributes take effect only once a caller adds it to a parent.
    View view = inflater.inflate(R.layout.activity_room_red_package_record, null, false);
    return bind(view);
  }

  @NonNull
  public static RedPackageRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // exception below names the first missing view in check order.
    missingId: {
      id = R.id.ll_root_wrap;
      LinearLayoutCompat llRootWrap = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRootWrap == null) {
        break missingId;
      }

      // These two ids come from the core module's com.elronor.wego_core.R.id. The wrapper and toolbar use the
      // app's ViewIds.
      id = com.elronor.wego_core.R.id.rv_base_list;
      RecyclerView rvBaseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = com.elronor.wego_core.R.id.srl_base_refresh;
      SwipeRefreshLayout srlBaseRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlBaseRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new RedPackageRecordBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
