package app.ui.state;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_core.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the loading layout, whose root must be a NestedScrollView that contains a
 * loading_progress view.
 */
public final class LoadingBinding implements ViewBinding {
  /**
   * The root {@link NestedScrollView} of this binding.
   */
  public final NestedScrollView root;

  public LoadingBinding(NestedScrollView root) {this.root = root;}

  /**
   * @return the root {@link NestedScrollView} of this binding.
   */
  @NonNull
  @Override
  public View getRoot() {return root;}

  /**
   * Binds the given root view after checking that the loading progress view exists.
   *
   * @param view The root view of the loading layout.
   * @return A {@link LoadingBinding} for that view
   * @throws NullPointerException if a required view is missing
   */
  public static LoadingBinding bind(
      @NonNull View view
  ) {
    View candidate;

    // The progress view is only checked for presence here and is not kept as a field.
    candidate = ViewBindings.findChildViewById(
        view,
        R.id.loading_progress
    );

    if (candidate == null) {
      // getResourceName gives the full "package:type/entry" name, so the message identifies the
      // missing view exactly.
      String missingId = view.getResources().getResourceName(R.id.loading_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast directly, so a layout whose root is not a NestedScrollView fails here with
    // a ClassCastException.
    return new LoadingBinding((NestedScrollView) view);
  }

  /**
   * Inflates the loading layout without a parent and binds it.
   */
  @NonNull
  public static LoadingBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_* attributes of the root are not applied; the caller sets
    // layout params when attaching.
    View root = inflater.inflate(R.layout.fragment_loading, null, false);
    return bind(root);
  }
}
