/*
 * Binds the gold item layout, exposing its root ConstraintLayout, a BoundDrawableTextView and an
 * AppCompatImageView as fields. inflate builds the item without a parent and hands it to bind,
 * which requires both children and otherwise throws naming the absent one.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameGoldItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoundDrawableTextView contentTextView;

  @NonNull
  public final AppCompatImageView selectedImageView;

  public GameGoldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoundDrawableTextView contentTextView,
      @NonNull AppCompatImageView selectedImageView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameGoldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item comes back detached from any parent, so the adapter or caller that uses it must
    // attach it, and its root layout_ attributes are not resolved here.
    View root = inflater.inflate(R.layout.item_lorrador_game_gold, null, false);
    return bind(root);
  }

  @NonNull
  public static GameGoldItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.content_text_view;
      // A view that has this id but is not a BoundDrawableTextView fails at this cast with
      // ClassCastException, not with the missing-view message.
      BoundDrawableTextView contentTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.selected_image_view;
      AppCompatImageView selectedImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      return new GameGoldItemBinding((ConstraintLayout) rootView, contentTextView,
          selectedImageView);
    }
    // For a layout that has the text view but no image, the first check passes, the second breaks,
    // and the message names selected_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
