/*
 * Wraps a dialog layout and exposes its close image and tips text view. bind also checks that a
 * title text view is present. bind checks three ids in order and throws NullPointerException
 * naming the first one it cannot find. inflate builds the tree from the layout and delegates to
 * bind.
 */
package lorrador.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GamePointsRulesDialogBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView closeImageView;
  public final DrawableTextView tipsTextView;

  /**
   * The parameters are ordered close view, root, tips view, which differs from the field order.
   * Any call must pass them in this order.
   */
  public GamePointsRulesDialogBinding(
      final AppCompatImageView closeImageView,
      final ConstraintLayout root,
      final DrawableTextView tipsTextView) {
    this.root = root;
    this.closeImageView = closeImageView;
    this.tipsTextView = tipsTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GamePointsRulesDialogBinding bind(final View root) {
    int idCheck = R.id.lorrador_dialog_close_image_view;
    final AppCompatImageView closeImageView =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.lorrador_dialog_close_image_view);
    if (closeImageView != null) {
      final DrawableTextView tipsTextView;
      idCheck = R.id.lorrador_settings_mode_tips_text_view;
      tipsTextView = (DrawableTextView) ViewBindings.findChildViewById(root, R.id.lorrador_settings_mode_tips_text_view);
      if (tipsTextView != null) {
        // The title view must exist for bind to succeed, but no field keeps it, so callers reach
        // it only through root.
        idCheck = R.id.lorrador_settings_title_text_view;
        final AppCompatTextView titleTextView =
            (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.lorrador_settings_title_text_view);
        if (titleTextView != null) {
          return new GamePointsRulesDialogBinding(
              closeImageView, (ConstraintLayout) root, tipsTextView);
        }
      }
    }
    // Worked example: with the close and tips views present but the title absent, idCheck holds
    // lorrador_settings_title_text_view, and the message names that id.
    final String missingId;
    missingId = root.getResources().getResourceName(idCheck);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GamePointsRulesDialogBinding inflate(final LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the dialog code that shows it
    // supplies the container.
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_points_rules, null, false));
  }
}
