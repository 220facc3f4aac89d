/*
 * Inflates or binds the user info dialog layout and exposes eleven of its views and the root as
 * fields. bind requires thirteen ids in a set order and throws on the first one it cannot find.
 * Otherwise it builds the binding from the root and the eleven views it keeps. getRoot returns
 * that root, and callers use the fields to fill in profile details and the game record list.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gender.UserGenderView;
import com.elronor.wego_component.widget.level.CharmLevelSmallIconImageVIew;
import com.elronor.wego_component.widget.level.WealthLevelSmallIconImageVIew;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_component.widget.vip.VipIconImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of dialog_layout_lorrador_game_user_info. The constructor checks nothing; bind and
 * inflate are the paths that require every view to be present.
 */
public final class LorradorUserInfoDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CharmLevelSmallIconImageVIew charmLevelIconImageView;

  public final VipExclusiveTextView nickTextView;

  public final AppCompatTextView attentionTextView;

  public final ShapeableImageView avatarImageView;

  public final RecyclerView gameRecordRecyclerView;

  public final AppCompatTextView reportTextView;

  public final AppCompatImageView countryFlagImageView;

  public final UserGenderView genderBackgroundTextView;

  public final PrettyNoView userIdTextView;

  public final VipIconImageView vipLevelImageView;

  public final WealthLevelSmallIconImageVIew wealthLevelIconImageView;

  /**
   * Values are stored unchecked. The three AppCompatTextView/AppCompatImageView-typed slots and
   * the custom-typed ones each take a distinct position, and bind supplies them in exactly this
   * order.
   */
  public LorradorUserInfoDialogBinding(ConstraintLayout rootView,
      CharmLevelSmallIconImageVIew charmLevelIconImageView,
      VipExclusiveTextView nickTextView,
      AppCompatTextView attentionTextView, ShapeableImageView avatarImageView,
      RecyclerView gameRecordRecyclerView, AppCompatTextView reportTextView,
      AppCompatImageView countryFlagImageView,
      UserGenderView genderBackgroundTextView, PrettyNoView userIdTextView,
      VipIconImageView vipLevelImageView,
      WealthLevelSmallIconImageVIew wealthLevelIconImageView) {
    this.rootView = rootView;
    this.charmLevelIconImageView = charmLevelIconImageView;
    this.nickTextView = nickTextView;
    this.attentionTextView = attentionTextView;
    this.avatarImageView = avatarImageView;
    this.gameRecordRecyclerView = gameRecordRecyclerView;
    this.reportTextView = reportTextView;
    this.countryFlagImageView = countryFlagImageView;
    this.genderBackgroundTextView = genderBackgroundTextView;
    this.userIdTextView = userIdTextView;
    this.vipLevelImageView = vipLevelImageView;
    this.wealthLevelIconImageView = wealthLevelIconImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LorradorUserInfoDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the dialog root is returned detached and without
    // parent-resolved layout params.
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_user_info, null, false));
  }

  public static LorradorUserInfoDialogBinding bind(View rootView) {
    // After a failed lookup this still holds the id just tried, which is what the exception
    // message reports.
    int id;
    // A null lookup breaks out here and skips the constructor. With several views missing, only
    // the first in this sequence is named; e.g. missing the avatar and the flag reports
    // lorrador_user_avatar_image_view.
    missingId: {
      id = R.id.charm_level_icon_image_view;
      // Each cast assumes the layout declares this exact widget class; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      CharmLevelSmallIconImageVIew charmLevelIconImageView = (CharmLevelSmallIconImageVIew) ViewBindings.findChildViewById(rootView, id);
      if (charmLevelIconImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_nick_text_view;
      VipExclusiveTextView nickTextView = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_user_attention_text_view;
      AppCompatTextView attentionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attentionTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_user_avatar_image_view;
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // The content view must be present for bind to succeed, yet it is not passed to the
      // constructor. Removing it from the layout still fails binding.
      id = R.id.lorrador_user_content_text_view;
      DrawableTextView contentTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_user_info_game_record_recycler_view;
      RecyclerView gameRecordRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gameRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorrador_user_report_text_view;
      AppCompatTextView reportTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      // The title view, like the content view, is required but is not passed to the constructor.
      id = R.id.lorrador_user_title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.user_country_flag_image_view;
      AppCompatImageView countryFlagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (countryFlagImageView == null) {
        break missingId;
      }

      id = R.id.user_gender_background_text_view;
      UserGenderView genderBackgroundTextView = (UserGenderView) ViewBindings.findChildViewById(rootView, id);
      if (genderBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.user_id_text_view;
      PrettyNoView userIdTextView = (PrettyNoView) ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      // This id is camelCase while the rest are snake_case, so the layout must declare exactly
      // vipLevelImageView for this lookup to succeed.
      id = R.id.vipLevelImageView;
      VipIconImageView vipLevelImageView = (VipIconImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipLevelImageView == null) {
        break missingId;
      }

      id = R.id.wealth_level_icon_image_view;
      WealthLevelSmallIconImageVIew wealthLevelIconImageView = (WealthLevelSmallIconImageVIew) ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelIconImageView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the dialog layout's top element is not a
      // ConstraintLayout.
      return new LorradorUserInfoDialogBinding((ConstraintLayout) rootView, charmLevelIconImageView,
          nickTextView, attentionTextView, avatarImageView, gameRecordRecyclerView,
          reportTextView, countryFlagImageView, genderBackgroundTextView, userIdTextView,
          vipLevelImageView, wealthLevelIconImageView);
    }
    // getResourceName yields package:type/entry, e.g. "Missing required view with ID:
    // <package>:id/user_id_text_view" when the id view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
