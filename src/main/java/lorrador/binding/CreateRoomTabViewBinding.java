/*
 * Holds typed references to the three child views of one tab layout, under a ConstraintLayout
 * root. inflate builds the view tree from the layout and passes it to bind. bind can also wrap a
 * tree built elsewhere: it looks up each child by id in a fixed order and stops at the first one
 * that is absent. getRoot hands the root to code that works with any ViewBinding.
 */
package lorrador.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class CreateRoomTabViewBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView gameIconImageView;
  public final AppCompatTextView gameNameTextView;
  public final AppCompatImageView selectedBackgroundImageView;

  public CreateRoomTabViewBinding(
      final ConstraintLayout root,
      final AppCompatImageView gameIconImageView,
      final AppCompatTextView gameNameTextView,
      final AppCompatImageView selectedBackgroundImageView) {
    this.root = root;
    this.gameIconImageView = gameIconImageView;
    this.gameNameTextView = gameNameTextView;
    this.selectedBackgroundImageView = selectedBackgroundImageView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static CreateRoomTabViewBinding bind(final View root) {
    // idCheck is set to the id of each lookup just before it runs, so when a lookup returns null,
    // the shared throw below names that id. Starting with the icon id covers a failure on the very
    // first lookup.
    int idCheck = R.id.game_icon_image_view;
    final AppCompatImageView gameIconImageView =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.game_icon_image_view);
    if (gameIconImageView != null) {
      final AppCompatTextView gameNameTextView;
      idCheck = R.id.game_name_text_view;
      gameNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.game_name_text_view);
      if (gameNameTextView != null) {
        final AppCompatImageView selectedBackgroundImageView;
        idCheck = R.id.tab_selected_background_image_view;
        selectedBackgroundImageView =
            (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.tab_selected_background_image_view);
        // The last lookup throws inline because its failure path sits inside both ifs. It builds
        // the same message as the shared path at the end.
        if (selectedBackgroundImageView == null) {
          final String missingId = root.getResources().getResourceName(idCheck);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to ConstraintLayout only after all three children are found, so a root
        // of another type throws ClassCastException here.
        return new CreateRoomTabViewBinding(
            (ConstraintLayout) root, gameIconImageView, gameNameTextView, selectedBackgroundImageView
        );
      }
    }
    // This is reached when the icon or name lookup returned null. For example, with the icon
    // present and the name absent, idCheck holds game_name_text_view.
    final String missingId = root.getResources().getResourceName(idCheck);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CreateRoomTabViewBinding inflate(final LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller must
    // add it to a hierarchy.
    return bind(inflater.inflate(R.layout.layout_widget_lorrador_create_room_tab_view, null, false));
  }
}
