/*
 * Binds the more-games dialog layout, exposing its root ConstraintLayout, a close image and a
 * RecyclerView as fields. inflate builds the tree without a parent and passes it to bind, which
 * requires both children and otherwise throws naming the first one absent.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class MoreGameDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final RecyclerView moreGameRecyclerView;

  public MoreGameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull RecyclerView moreGameRecyclerView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.moreGameRecyclerView = moreGameRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The dialog content is returned detached; the dialog that uses it must attach it as its view.
    View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_home_more_game, null, false);
    return bind(root);
  }

  @NonNull
  public static MoreGameDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_more_game_recycler_view;
      // bind only finds the list; an adapter and layout manager still have to be set before any
      // game entries appear.
      RecyclerView moreGameRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (moreGameRecyclerView == null) {
        break missingId;
      }

      return new MoreGameDialogBinding((ConstraintLayout) rootView, closeImageView,
          moreGameRecyclerView);
    }
    // For a layout with the close image but no list, the first check passes and the message names
    // lorrador_more_game_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
