/*
 * Binds the game record screen layout: bind searches sixteen children by id in a fixed order and
 * fails on the first absent one with a NullPointerException naming it. Nine of them become fields
 * next to the root, covering the date menu, headline, value texts, divider and list, while the
 * other seven are required but not kept. inflate inflates the layout with no parent and passes it
 * to bind, so the caller attaches getRoot to a container.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView dateMenuTextView;

  @NonNull
  public final AppCompatTextView emptyTipsTextView;

  /**
   * Uses the LorradorStrokeGradientTextView widget from the wego_component library rather than an
   * AppCompat text view.
   */
  @NonNull
  public final LorradorStrokeGradientTextView gameNameTextView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final DrawableTextView rateContentTextView;

  @NonNull
  public final AppCompatTextView totalContentTextView;

  @NonNull
  public final DrawableTextView winsContentTextView;

  /**
   * Typed as plain View, so only View methods such as visibility are available on it without a
   * cast.
   */
  @NonNull
  public final View winsDividerView;

  /**
   * The only list in this layout; it is looked up last, so every other child must already be
   * present before its absence can be reported.
   */
  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * The constructor does no lookup or checking; bind is the path that verifies each child first,
   * so a direct caller must supply matching views in this order.
   */
  public GameRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dateMenuTextView, @NonNull AppCompatTextView emptyTipsTextView,
      @NonNull LorradorStrokeGradientTextView gameNameTextView,
      @NonNull AppCompatImageView logoImageView, @NonNull DrawableTextView rateContentTextView,
      @NonNull AppCompatTextView totalContentTextView,
      @NonNull DrawableTextView winsContentTextView, @NonNull View winsDividerView,
      @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.dateMenuTextView = dateMenuTextView;
    this.emptyTipsTextView = emptyTipsTextView;
    this.gameNameTextView = gameNameTextView;
    this.logoImageView = logoImageView;
    this.rateContentTextView = rateContentTextView;
    this.totalContentTextView = totalContentTextView;
    this.winsContentTextView = winsContentTextView;
    this.winsDividerView = winsDividerView;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRecordBinding bind(@NonNull View view) {
    int id;
    // Order matters for error reporting: with both the logo and the list missing, the logo is
    // searched first, so the exception names the logo's id.
    missingId: {
      id = R.id.lorrador_game_record_date_menu_text_view;
      DrawableTextView dateMenuTextView = ViewBindings.findChildViewById(view, id);
      if (dateMenuTextView == null) {
        break missingId;
      }

      // Required but not stored; one of seven such checks in this method, each of which fails the
      // whole bind if its view is absent.
      id = R.id.lorrador_game_record_details_background_text_view;
      DrawableTextView detailsBackgroundTextView = ViewBindings.findChildViewById(view, id);
      if (detailsBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_empty_tips_text_view;
      AppCompatTextView emptyTipsTextView = ViewBindings.findChildViewById(view, id);
      if (emptyTipsTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_game_name;
      LorradorStrokeGradientTextView gameNameTextView = ViewBindings.findChildViewById(view, id);
      if (gameNameTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(view, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_rate_content_text_view;
      DrawableTextView rateContentTextView = ViewBindings.findChildViewById(view, id);
      if (rateContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_rate_title_text_view;
      AppCompatTextView rateTitleTextView = ViewBindings.findChildViewById(view, id);
      if (rateTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_total_content_text_view;
      AppCompatTextView totalContentTextView = ViewBindings.findChildViewById(view, id);
      if (totalContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_total_title_text_view;
      DrawableTextView totalTitleTextView = ViewBindings.findChildViewById(view, id);
      if (totalTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_wins_background_text_view;
      DrawableTextView winsBackgroundTextView = ViewBindings.findChildViewById(view, id);
      if (winsBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_wins_content_text_view;
      DrawableTextView winsContentTextView = ViewBindings.findChildViewById(view, id);
      if (winsContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_wins_divider;
      // Found through the same generic lookup as the others, and since the target type is View,
      // any view with this id satisfies the check.
      View winsDividerView = ViewBindings.findChildViewById(view, id);
      if (winsDividerView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_wins_tips;
      AppCompatTextView winsTipsTextView = ViewBindings.findChildViewById(view, id);
      if (winsTipsTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_record_wins_title_text_view;
      AppCompatTextView winsTitleTextView = ViewBindings.findChildViewById(view, id);
      if (winsTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_rv_list;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(view, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; every view passed here has been
      // checked non-null above.
      return new GameRecordBinding((ConstraintLayout) view, dateMenuTextView, emptyTipsTextView,
          gameNameTextView, logoImageView, rateContentTextView, totalContentTextView,
          winsContentTextView, winsDividerView, listRecyclerView);
    }
    // id holds whichever lookup broke out, because each step assigns it before searching.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the root's layout attributes from XML are not turned into layout
    // params until it is attached.
    return bind(inflater.inflate(R.layout.fragment_lorrador_game_record, null, false));
  }
}
