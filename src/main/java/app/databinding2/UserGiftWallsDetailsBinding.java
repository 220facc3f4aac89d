/*
 * Binds the gift wall details screen, which holds only a toolbar and a list. bind checks the
 * toolbar first and then the recycler, throws with the first id it cannot find, and otherwise
 * casts the root and builds the binding. inflate creates the tree without a parent before calling
 * bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class UserGiftWallsDetailsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView detailsRecyclerView;

  public final AppToolBar toolbar;

  /**
   * The recycler comes before the toolbar here, the reverse of the order bind looks them up.
   */
  public UserGiftWallsDetailsBinding(ConstraintLayout rootView,
      RecyclerView detailsRecyclerView, AppToolBar toolbar) {
    this.root = rootView;
    this.detailsRecyclerView = detailsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static UserGiftWallsDetailsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_gift_walls_details, null, false));
  }

  public static UserGiftWallsDetailsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_gift_wall_details_recycler_view;
      RecyclerView detailsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      return new UserGiftWallsDetailsBinding((ConstraintLayout) rootView, detailsRecyclerView,
          toolbar);
    }
    // For example, if both views are missing, the toolbar check runs first, so the message names
    // only R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
