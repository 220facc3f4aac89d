/*
 * Wraps the views of the dialog_layout_baloot_matching layout in one object, so callers reach them
 * as typed fields instead of repeated lookups. inflate builds a fresh, detached view tree and
 * hands it to bind; bind can also wrap a tree that already exists. In both cases bind either
 * returns a fully populated instance or throws. Several views are looked up only to prove they
 * exist, and are not stored.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and is set once in the constructor, so binding a different view
 * tree needs a new instance.
 */
public final class BalootMatchingDialogBinding implements ViewBinding {
  /**
   * The root view type of ViewBinding's interface.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field type: {@link Group}
   * Original view IDs: group_lorrador_game_vs_people
   */
  @NonNull
  public final Group vsPeopleGroup;

  /**
   * Field type: {@link RadioGroup}
   * Original view IDs: radio_group_select_people
   */
  @NonNull
  public final RadioGroup selectPeopleRadioGroup;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_dialog_close_image_view
   */
  @NonNull
  public final AppCompatImageView dialogCloseImageView;

  /**
   * Field type: {@link RecyclerView}
   * Original view IDs: lorrador_game_coins_rv_list
   */
  @NonNull
  public final RecyclerView coinsRecyclerView;

  /**
   * Field type: {@link DrawableTextView}
   * Original view IDs: lorrador_game_start_matching_confirm_text_view
   */
  @NonNull
  public final DrawableTextView startMatchingConfirmTextView;

  /**
   * Does no checking of its own: nothing here verifies that the children passed in belong to
   * rootView.
   */
  public BalootMatchingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group vsPeopleGroup, @NonNull RadioGroup selectPeopleRadioGroup,
      @NonNull AppCompatImageView dialogCloseImageView, @NonNull RecyclerView coinsRecyclerView,
      @NonNull DrawableTextView startMatchingConfirmTextView) {
    this.rootView = rootView;
    this.vsPeopleGroup = vsPeopleGroup;
    this.selectPeopleRadioGroup = selectPeopleRadioGroup;
    this.dialogCloseImageView = dialogCloseImageView;
    this.coinsRecyclerView = coinsRecyclerView;
    this.startMatchingConfirmTextView = startMatchingConfirmTextView;
  }

  /**
   * Returns the exact object bind received, cast to ConstraintLayout, so the stored fields are its
   * descendants.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalootMatchingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays detached. The layout_ attributes
    // on its root element are not applied until the caller adds it to a container.
    View root = inflater.inflate(R.layout.dialog_layout_baloot_matching, null, false);
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource when a required ID is absent. Throws
   * ClassCastException if a found view, or the root, has an unexpected class. The root cast comes
   * last, so a wrong root type is only noticed once all eleven lookups pass.
   */
  @NonNull
  public static BalootMatchingDialogBinding bind(@NonNull View rootView) {
    // Each step writes the ID here before searching, so after a break it names exactly the view
    // that was not found.
    int id;
    // A failed lookup breaks to the lines after this block. Only the first missing ID in the order
    // below is reported.
    missingId: {
      id = R.id.group_lorrador_game_vs_people;
      Group vsPeopleGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_lorrador_game_vs_people);
      if (vsPeopleGroup == null) {
        break missingId;
      }

      // Both mode radio buttons are fetched only for the null check and then dropped. Code that
      // needs them must look them up again.
      id = R.id.radio_btn_classic_mode;
      RadioButton radioBtnClassicMode = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_classic_mode);
      if (radioBtnClassicMode == null) {
        break missingId;
      }

      id = R.id.radio_btn_fast_mode;
      RadioButton radioBtnFastMode = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_fast_mode);
      if (radioBtnFastMode == null) {
        break missingId;
      }

      id = R.id.radio_group_select_people;
      RadioGroup selectPeopleRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radio_group_select_people);
      if (selectPeopleRadioGroup == null) {
        break missingId;
      }

      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView dialogCloseImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_dialog_close_image_view);
      if (dialogCloseImageView == null) {
        break missingId;
      }

      // Held in a local only for the null check. Removing this view from the layout makes bind
      // throw, even though no field refers to it.
      id = R.id.lorrador_game_ball_battle_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBallBattleTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_ball_battle_title_text_view);
      if (lorradorGameBallBattleTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_coins_rv_list;
      RecyclerView coinsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_coins_rv_list);
      if (coinsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_start_matching_confirm_text_view;
      DrawableTextView startMatchingConfirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_start_matching_confirm_text_view);
      if (startMatchingConfirmTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_vs_people_content_text_view;
      DrawableTextView lorradorGameVsPeopleContentTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_vs_people_content_text_view);
      if (lorradorGameVsPeopleContentTextView == null) {
        break missingId;
      }

      // VsPeopleMatchingDialogBinding has an otherwise matching lookup list but does not require
      // this tip view.
      id = R.id.lorrador_game_vs_people_tip_text_view;
      AppCompatTextView lorradorGameVsPeopleTipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_vs_people_tip_text_view);
      if (lorradorGameVsPeopleTipTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_vs_people_title_text_view;
      AppCompatTextView lorradorVsPeopleTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_vs_people_title_text_view);
      if (lorradorVsPeopleTitleTextView == null) {
        break missingId;
      }

      return new BalootMatchingDialogBinding((ConstraintLayout) rootView, vsPeopleGroup,
          selectPeopleRadioGroup, dialogCloseImageView, coinsRecyclerView,
          startMatchingConfirmTextView);
    }
    // getResourceName gives the package:type/entry form, so the message ends with, for example,
    // :id/radio_btn_fast_mode when that button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
