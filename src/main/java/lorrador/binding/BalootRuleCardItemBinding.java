/*
 * Holds the root layout of a single rule-card item and its game icon image; the binding comes
 * either from an existing view through bind or from inflate, which inflates the item layout and
 * hands it to bind.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class BalootRuleCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gameIconImageView;

  public BalootRuleCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gameIconImageView) {
    this.rootView = rootView;
    this.gameIconImageView = gameIconImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalootRuleCardItemBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, while id keeps the
    // resource being looked up so the exception names it.
    missingId: {
      id = R.id.game_icon_image_view;
      AppCompatImageView gameIconImageView = ViewBindings.findChildViewById(view, id);
      if (gameIconImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new BalootRuleCardItemBinding((ConstraintLayout) view, gameIconImageView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BalootRuleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_lorrador_baloot_rule_card, null, false));
  }
}
