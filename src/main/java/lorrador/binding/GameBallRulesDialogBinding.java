/*
 * Wraps the rules dialog layout: bind checks three children by id in a fixed order and keeps only
 * the root and the close icon, and inflate builds the layout without a parent before calling bind.
 * A missing child ends binding with a NullPointerException naming that child's resource.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameBallRulesDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  public GameBallRulesDialogBinding(@NonNull AppCompatImageView closeImageView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBallRulesDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(view, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The dice background and title views must be present for binding to succeed, but neither is
      // stored, so callers reach them only by searching from getRoot.
      id = R.id.lorrador_magic_rules_dice_background_view;
      DrawableTextView diceBackgroundView = ViewBindings.findChildViewById(view, id);
      if (diceBackgroundView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView settingsTitleTextView = ViewBindings.findChildViewById(view, id);
      if (settingsTitleTextView == null) {
        break missingId;
      }

      return new GameBallRulesDialogBinding(closeImageView, (ConstraintLayout) view);
    }
    // Only reached after a break; id still holds the last id tried, so the message names the first
    // child that was absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameBallRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_ball_rules, null, false));
  }
}
