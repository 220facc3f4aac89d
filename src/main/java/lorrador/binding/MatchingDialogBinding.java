/*
 * Binds dialog_layout_jackaroo_matching to typed fields for a group, the people-selection radio
 * group, a close image, a coins list and a start-matching confirm text. bind checks eleven IDs in
 * order, keeps five of them plus the root, and throws a NullPointerException naming the first ID
 * not found. Two radio buttons and four text views are required only for presence. A layout change
 * that removes any of them makes bind fail, even though no field exposes them.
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

public final class MatchingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogCloseImage;

  /**
   * Holds the view found under group_lorrador_game_vs_people. As a ConstraintLayout Group, a
   * visibility set through this field is applied to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView coinsList;

  /**
   * This radio group is the only handle to the mode buttons. The classic and complex buttons are
   * checked in bind but not stored, so code that needs one of them directly must find it again
   * under this group or the root.
   */
  @NonNull
  public final RadioGroup selectPeopleRadioGroup;

  @NonNull
  public final DrawableTextView startMatchingConfirmText;

  /**
   * The parameter order does not follow the field order: group and selectPeopleRadioGroup come
   * before dialogCloseImage. The call in bind relies on this positional order.
   */
  public MatchingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull RadioGroup selectPeopleRadioGroup, @NonNull AppCompatImageView dialogCloseImage,
      @NonNull RecyclerView coinsList, @NonNull DrawableTextView startMatchingConfirmText) {
    this.rootView = rootView;
    this.group = group;
    this.selectPeopleRadioGroup = selectPeopleRadioGroup;
    this.dialogCloseImage = dialogCloseImage;
    this.coinsList = coinsList;
    this.startMatchingConfirmText = startMatchingConfirmText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_jackaroo_matching, null, false));
  }

  @NonNull
  public static MatchingDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return with id at the failing lookup. For example, if
    // radio_btn_complex_mode is missing, the group and the classic button have been found, the
    // later seven IDs are never searched, and the exception names that button.
    missingId: {
      id = R.id.group_lorrador_game_vs_people;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Both mode buttons must exist even though only their RadioGroup is kept; removing either
      // one from the layout makes bind throw.
      id = R.id.radio_btn_classic_mode;
      RadioButton radioBtnClassicMode = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnClassicMode == null) {
        break missingId;
      }

      id = R.id.radio_btn_complex_mode;
      RadioButton radioBtnComplexMode = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnComplexMode == null) {
        break missingId;
      }

      id = R.id.radio_group_select_people;
      RadioGroup selectPeopleRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (selectPeopleRadioGroup == null) {
        break missingId;
      }

      // This is the same close image ID that the join input dialog uses. Each lookup is limited to
      // the root passed in, so each binding finds only its own dialog's view.
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView dialogCloseImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseImage == null) {
        break missingId;
      }

      id = R.id.lorrador_game_ball_battle_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBallBattleTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameBallBattleTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_coins_rv_list;
      RecyclerView coinsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coinsList == null) {
        break missingId;
      }

      id = R.id.lorrador_game_start_matching_confirm_text_view;
      DrawableTextView startMatchingConfirmText = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (startMatchingConfirmText == null) {
        break missingId;
      }

      id = R.id.lorrador_game_vs_people_content_text_view;
      DrawableTextView lorradorGameVsPeopleContentTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameVsPeopleContentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_vs_people_tip_text_view;
      AppCompatTextView lorradorGameVsPeopleTipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameVsPeopleTipTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_vs_people_title_text_view;
      AppCompatTextView lorradorVsPeopleTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorVsPeopleTitleTextView == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. The ConstraintLayout cast of the
      // root is the last check and throws ClassCastException for any other root type.
      return new MatchingDialogBinding((ConstraintLayout) rootView, group, selectPeopleRadioGroup,
          dialogCloseImage, coinsList, startMatchingConfirmText);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
