/*
 * Binds the agency list layout and exposes the root ConstraintLayout, the toolbar, the list
 * RecyclerView and a search EditText. inflate inflates the layout detached and then calls bind.
 * bind resolves the three ids in order, casting each view, and throws NullPointerException at the
 * first id that is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserAgencyListBinding implements ViewBinding {
  public static ActivityUserAgencyListBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_user_agency_list, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  public final RecyclerView agencyListRecyclerView;

  public final AppCompatEditText searchEditText;

  public final AppToolBar toolbar;

  /**
   * The constructor takes the toolbar before the RecyclerView and the EditText. That order differs
   * from the field declarations, so positional callers must follow the parameter list.
   */
  public ActivityUserAgencyListBinding(ConstraintLayout root,
      AppToolBar toolbar, RecyclerView agencyListRecyclerView,
      AppCompatEditText searchEditText) {
    this.root = root;
    this.toolbar = toolbar;
    this.agencyListRecyclerView = agencyListRecyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityUserAgencyListBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the error path can report exactly which one failed. For
      // example, if the toolbar and the list exist but the search box does not, the message names
      // R.id.user_agency_list_search_edit_text.
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_agency_list_recycler_view;
      RecyclerView agencyListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (agencyListRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_agency_list_search_edit_text;
      // If the search id resolves to a view that is not an AppCompatEditText, the cast throws
      // ClassCastException, not the missing-view NullPointerException.
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. A different
      // root type fails here.
      return new ActivityUserAgencyListBinding((ConstraintLayout) rootView, toolbar,
          agencyListRecyclerView, searchEditText);
    }
    // getResourceName converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
