/*
 * Gives typed access to the dialog_layout_lorrador_game_baloot_rules layout: six RecyclerView
 * lists, a close image view and the ConstraintLayout root. inflate builds the tree with no parent
 * and hands it to bind. bind looks up nine children in a fixed order and throws on the first one
 * not found. It then passes seven of them to the constructor; the dice background view and the
 * title view are required but not kept.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutLorradorGameBalootRulesBinding implements ViewBinding {
  /**
   * Bound from rv_3_consecutive_cards, while its siblings rvConsecutiveCards4 and
   * rvConsecutiveCards5 come from the 4 and 5 ids.
   */
  @NonNull
  public final RecyclerView rvConsecutiveCards;

  @NonNull
  public final RecyclerView rvAcesInSunMode;

  @NonNull
  public final RecyclerView rvConsecutiveCards4;

  @NonNull
  public final RecyclerView rvConsecutiveCards5;

  @NonNull
  public final RecyclerView rvQkInTheMainDeck;

  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final AppCompatImageView dialogCloseImageView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six RecyclerView parameters share one type, so swapping two of them compiles but binds the
   * wrong lists. bind passes them in its lookup order.
   */
  public DialogLayoutLorradorGameBalootRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvConsecutiveCards, @NonNull RecyclerView rvAcesInSunMode,
      @NonNull RecyclerView rvConsecutiveCards4, @NonNull RecyclerView rvConsecutiveCards5,
      @NonNull RecyclerView rvQkInTheMainDeck, @NonNull RecyclerView rvTable,
      @NonNull AppCompatImageView dialogCloseImageView) {
    this.rootView = rootView;
    this.rvConsecutiveCards = rvConsecutiveCards;
    this.rvAcesInSunMode = rvAcesInSunMode;
    this.rvConsecutiveCards4 = rvConsecutiveCards4;
    this.rvConsecutiveCards5 = rvConsecutiveCards5;
    this.rvQkInTheMainDeck = rvQkInTheMainDeck;
    this.rvTable = rvTable;
    this.dialogCloseImageView = dialogCloseImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("InvalidResourceType")
  public static DialogLayoutLorradorGameBalootRulesBinding bind(@NonNull View view) {
    // Holds the id being looked up, so after a break it names the first child not found. For
    // example, if all six lists are found but the close view is not, the message names
    // lorrador_dialog_close_image_view.
    int id;
    // A missing required child breaks out of this block to the error below.
    missingId: {
      id = R.id.rv_3_consecutive_cards;
      RecyclerView rvConsecutiveCards = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvConsecutiveCards == null) {
        break missingId;
      }

      id = R.id.rv_4_aces_in_sun_mode;
      RecyclerView rvAcesInSunMode = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvAcesInSunMode == null) {
        break missingId;
      }

      id = R.id.rv_4_consecutive_cards;
      RecyclerView rvConsecutiveCards4 = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvConsecutiveCards4 == null) {
        break missingId;
      }

      id = R.id.rv_5_consecutive_cards;
      RecyclerView rvConsecutiveCards5 = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvConsecutiveCards5 == null) {
        break missingId;
      }

      id = R.id.rv_qk_in_the_main_deck;
      RecyclerView rvQkInTheMainDeck = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvQkInTheMainDeck == null) {
        break missingId;
      }

      id = R.id.rv_table;
      RecyclerView rvTable = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView dialogCloseImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (dialogCloseImageView == null) {
        break missingId;
      }

      // Presence-only: bind fails without this view, but no field keeps it.
      id = R.id.lorrador_magic_rules_dice_background_view;
      DrawableTextView magicRulesDiceBackgroundView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
      if (magicRulesDiceBackgroundView == null) {
        break missingId;
      }

      // Also presence-only; it is the last id checked before the binding is built.
      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView settingsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (settingsTitleTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with another root type fails here with
      // a ClassCastException.
      return new DialogLayoutLorradorGameBalootRulesBinding((ConstraintLayout) view,
          rvConsecutiveCards, rvAcesInSunMode, rvConsecutiveCards4, rvConsecutiveCards5,
          rvQkInTheMainDeck, rvTable, dialogCloseImageView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLayoutLorradorGameBalootRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated unattached, so callers such as a dialog must add getRoot to their own
    // window or parent.
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_baloot_rules, null, false));
  }
}
