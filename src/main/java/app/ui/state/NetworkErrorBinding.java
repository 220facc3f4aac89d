package app.ui.state;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_core.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the network error layout, whose root must be a NestedScrollView that contains an
 * error_text view.
 */
public final class NetworkErrorBinding implements ViewBinding {
  /**
   * The root {@link NestedScrollView} of this binding.
   */
  public final NestedScrollView root;

  public NetworkErrorBinding(NestedScrollView root) {this.root = root;}

  /**
   * @return the root {@link NestedScrollView} of this binding.
   */
  @NonNull
  @Override
  public View getRoot() {return root;}

  /**
   * Binds the given root view after checking that the error text view exists.
   *
   * @param view The root view of the network error layout.
   * @return A {@link NetworkErrorBinding} for that view
   * @throws NullPointerException if a required view is missing
   */
  public static NetworkErrorBinding bind(
      @NonNull View view
  ) {
    View candidate;

    // The text view is only checked for presence here and is not kept as a field.
    candidate = ViewBindings.findChildViewById(
        view,
        R.id.error_text
    );

    if (candidate == null) {
      // getResourceName gives the full "package:type/entry" name, so the message identifies the
      // missing view exactly.
      String missingId = view.getResources().getResourceName(R.id.error_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast directly, so a layout whose root is not a NestedScrollView fails here with
    // a ClassCastException.
    return new NetworkErrorBinding((NestedScrollView) view);
  }

  /**
   * Inflates the network error layout without a parent and binds it.
   */
  @NonNull
  public static NetworkErrorBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_* attributes of the root are not applied.
    View root = inflater.inflate(R.layout.fragment_network_error, null, false);
    return bind(root);
  }
}
