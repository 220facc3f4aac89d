package app.ui.state;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_core.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the simple no data layout, whose root must be a LinearLayout holding the icon and
 * text views.
 */
public final class NoDataSimpleBinding implements ViewBinding {
  /**
   * The root {@link LinearLayout} of this binding.
   */
  public final LinearLayout root;

  public NoDataSimpleBinding(LinearLayout root) {this.root = root;}

  /**
   * @return the root {@link LinearLayout} of this binding.
   */
  @NonNull
  @Override
  public View getRoot() {return root;}

  /**
   * Binds the given root view after checking that its icon and text views exist.
   *
   * @param view The root view of the simple no data layout.
   * @return A {@link NoDataSimpleBinding} for that view.
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static NoDataSimpleBinding bind(
      @NonNull View view
  ) {
    int id;
    View candidate;

    // Each lookup first stores its id, so a break leaves the id of the missing view for the
    // message below.
    view_not_found_exception: {
      // The icon is checked first, so when both views are missing the error names the icon.
      id = R.id.no_data_icon;
      candidate = ViewBindings.findChildViewById(view, id);
      if (candidate == null) {
        break view_not_found_exception;
      }

      id = R.id.no_data_text;
      candidate = ViewBindings.findChildViewById(view, id);
      if (candidate == null) {
        break view_not_found_exception;
      }

      // Neither child is kept. The lookups only check that the layout matches.
      return new NoDataSimpleBinding((LinearLayout) view);
    }
    // This is reached only through a break. Normal completion returns from inside the block.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the simple no data layout without a parent and binds it.
   */
  @NonNull
  public static NoDataSimpleBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_no_data_simple, null, false);
    return bind(root);
  }
}
