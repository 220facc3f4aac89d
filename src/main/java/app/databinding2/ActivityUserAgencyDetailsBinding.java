/*
 * Binds the agency details layout, whose root is a FrameLayout, and exposes the toolbar, the join
 * text view and a RecyclerView. inflate inflates the layout without a parent and delegates to
 * bind. bind looks up the three children in order and throws NullPointerException that names the
 * first id it cannot find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/** 公会详情 */
public final class ActivityUserAgencyDetailsBinding implements ViewBinding {
  public static ActivityUserAgencyDetailsBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_user_agency_details, null, false);
    return bind(root);
  }

  public final FrameLayout root;

  public final AppCompatTextView joinTextView;

  public final RecyclerView recyclerView;

  public final AppToolBar toolbar;

  /**
   * The parameter order here is toolbar, joinTextView, recyclerView, which differs from the order
   * the fields are declared in. Callers of this public constructor must follow the parameter list,
   * not the field list.
   */
  public ActivityUserAgencyDetailsBinding(FrameLayout root,
      AppToolBar toolbar, AppCompatTextView joinTextView,
      RecyclerView recyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.joinTextView = joinTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityUserAgencyDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // Unlike most of the other layouts bound here, the toolbar is looked up first. If it is
      // missing, the message names R.id.toolbar before the other two ids are checked.
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_agency_details_join_text_view;
      AppCompatTextView joinTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (joinTextView == null) {
        break missingId;
      }

      // The id name differs from the field name. user_agency_details_recycler_view fills
      // recyclerView, and user_agency_details_join_text_view fills joinTextView.
      id = R.id.user_agency_details_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout. A ConstraintLayout root
      // like the other layouts bound here would throw ClassCastException.
      return new ActivityUserAgencyDetailsBinding((FrameLayout) rootView, toolbar, joinTextView,
          recyclerView);
    }
    // This is reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
