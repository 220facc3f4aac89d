/*
 * Binds the dialog_layout_vs_people_matching view tree to a holder for five views plus the root.
 * inflate builds the tree without a parent, and bind checks ten IDs in order and throws on the
 * first absent one. Its fields and their types match BalootMatchingDialogBinding. Its required
 * radio buttons differ, though: they are radio_btn_vs_people_four and radio_btn_vs_people_tow. It
 * also does not require the vs-people tip text view.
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

public final class VsPeopleMatchingDialogBinding implements ViewBinding {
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
   * Assigns the five views and the root unchanged; nothing checks that they come from one tree.
   */
  public VsPeopleMatchingDialogBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root bind received, whose descendants are the stored views.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VsPeopleMatchingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays detached. Its layout_ attributes
    // are not applied until the caller adds it to a container.
    View root = inflater.inflate(R.layout.dialog_layout_vs_people_matching, null, false);
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first absent ID. Throws
   * ClassCastException when a found view or the root has an unexpected class; the root cast is
   * checked only after all ten lookups pass.
   */
  @NonNull
  public static VsPeopleMatchingDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.group_lorrador_game_vs_people;
      Group vsPeopleGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_lorrador_game_vs_people);
      if (vsPeopleGroup == null) {
        break missingId;
      }

      // Both player-count radio buttons are required but discarded after the null check.
      id = R.id.radio_btn_vs_people_four;
      RadioButton radioBtnVsPeopleFour = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_vs_people_four);
      if (radioBtnVsPeopleFour == null) {
        break missingId;
      }

      // If both this button and radio_btn_vs_people_four are missing, only
      // radio_btn_vs_people_four is reported, since it is searched first.
      id = R.id.radio_btn_vs_people_tow;
      RadioButton radioBtnVsPeopleTow = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_vs_people_tow);
      if (radioBtnVsPeopleTow == null) {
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

      // This title view is required only for presence; no field refers to it.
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

      // Last check. When it fails, all nine earlier views were found.
      id = R.id.lorrador_vs_people_title_text_view;
      AppCompatTextView lorradorVsPeopleTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_vs_people_title_text_view);
      if (lorradorVsPeopleTitleTextView == null) {
        break missingId;
      }

      // Built only after every lookup returned non-null; the root is cast here.
      return new VsPeopleMatchingDialogBinding((ConstraintLayout) rootView, vsPeopleGroup,
          selectPeopleRadioGroup, dialogCloseImageView, coinsRecyclerView,
          startMatchingConfirmTextView);
    }
    // getResourceName turns the int ID into its package:type/entry string. The message ends with,
    // for example, :id/lorrador_vs_people_title_text_view when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
