package app.ui.state;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_core.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the no data layout. Both the icon and the text must exist, but only the text is
 * exposed.
 */
public final class NoDataBinding implements ViewBinding {
  /**
   * The root {@link NestedScrollView} of this binding.
   */
  public final NestedScrollView root;

  /**
   * A {@link AppCompatTextView} field with view identifier
   * {@code R.id.no_data_text}.
   */
  public final AppCompatTextView noDataText;

  public NoDataBinding(NestedScrollView root, AppCompatTextView noDataText) {
    this.root = root;
    this.noDataText = noDataText;
  }

  /**
   * @return the root {@link NestedScrollView} of this binding.
   */
  @NonNull
  @Override
  public View getRoot() {return root;}

  /**
   * Binds the given root view after checking that its icon and text views exist.
   *
   * @param view The root view of the no data layout.
   * @return A {@link NoDataBinding} for that view.
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static NoDataBinding bind(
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

      final AppCompatTextView noDataText = (AppCompatTextView) candidate;

      // The root is cast directly, so a root that is not a NestedScrollView fails with a
      // ClassCastException.
      return new NoDataBinding((NestedScrollView) view, noDataText);
    }
    // This is reached only through a break. Normal completion returns from inside the block.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the no data layout without a parent and binds it.
   */
  @NonNull
  public static NoDataBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_no_data, null, false);
    return bind(root);
  }
}
