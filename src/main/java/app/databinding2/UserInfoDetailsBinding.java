/*
 * Wraps the inflated activity_user_info_details layout, whose root is a ConstraintLayout, in an
 * object with final fields for its child views. inflate inflates the layout without a parent and
 * hands the root to bind. bind looks up each required id in order, throws on the first one it
 * cannot find, and passes the found views to the constructor, which only stores them. Several
 * views must be present for bind to succeed but get no field of their own.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes nineteen child views plus the root. Every field is final and set once in the
 * constructor.
 */
public final class UserInfoDetailsBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind. The cast runs only after all child lookups pass, so a root
   * of the wrong class shows up as ClassCastException rather than as the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView attachmentTipTextView;

  @NonNull
  public final ShapeableImageView nationalFlagImageView;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set in this
   * class, so a caller must install them before any items appear.
   */
  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final AppCompatTextView saveTextView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatTextView userDescContentTextView;

  @NonNull
  public final AppCompatTextView userDescTitleTextView;

  @NonNull
  public final ShapeableImageView userSettingsAvatarImageView;

  /**
   * Each settings row is exposed as two text views: one whose id ends in BackgroundTextView and
   * one whose id ends only in TextView. bind requires both, and userSettingsLivingTipsTextView is
   * a further required view for the living row.
   */
  @NonNull
  public final AppCompatTextView userSettingsBirthBackgroundTextView;

  @NonNull
  public final AppCompatTextView userSettingsBirthTextView;

  @NonNull
  public final AppCompatTextView userSettingsGenderBackgroundTextView;

  @NonNull
  public final AppCompatTextView userSettingsGenderTextView;

  @NonNull
  public final AppCompatTextView userSettingsLivingBackgroundTextView;

  @NonNull
  public final AppCompatTextView userSettingsLivingTextView;

  @NonNull
  public final AppCompatTextView userSettingsLivingTipsTextView;

  @NonNull
  public final AppCompatTextView userSettingsNickBackgroundTextView;

  @NonNull
  public final AppCompatTextView userSettingsNickTextView;

  @NonNull
  public final AppCompatTextView userSettingsTrackBackgroundTextView;

  @NonNull
  public final AppCompatTextView userSettingsTrackTextView;

  public UserInfoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView attachmentTipTextView,
      @NonNull ShapeableImageView nationalFlagImageView, @NonNull RecyclerView picRecyclerView,
      @NonNull AppCompatTextView saveTextView, @NonNull AppToolBar toolbar,
      @NonNull AppCompatTextView userDescContentTextView,
      @NonNull AppCompatTextView userDescTitleTextView,
      @NonNull ShapeableImageView userSettingsAvatarImageView,
      @NonNull AppCompatTextView userSettingsBirthBackgroundTextView,
      @NonNull AppCompatTextView userSettingsBirthTextView,
      @NonNull AppCompatTextView userSettingsGenderBackgroundTextView,
      @NonNull AppCompatTextView userSettingsGenderTextView,
      @NonNull AppCompatTextView userSettingsLivingBackgroundTextView,
      @NonNull AppCompatTextView userSettingsLivingTextView,
      @NonNull AppCompatTextView userSettingsLivingTipsTextView,
      @NonNull AppCompatTextView userSettingsNickBackgroundTextView,
      @NonNull AppCompatTextView userSettingsNickTextView,
      @NonNull AppCompatTextView userSettingsTrackBackgroundTextView,
      @NonNull AppCompatTextView userSettingsTrackTextView) {
    this.rootView = rootView;
    this.attachmentTipTextView = attachmentTipTextView;
    this.nationalFlagImageView = nationalFlagImageView;
    this.picRecyclerView = picRecyclerView;
    this.saveTextView = saveTextView;
    this.toolbar = toolbar;
    this.userDescContentTextView = userDescContentTextView;
    this.userDescTitleTextView = userDescTitleTextView;
    this.userSettingsAvatarImageView = userSettingsAvatarImageView;
    this.userSettingsBirthBackgroundTextView = userSettingsBirthBackgroundTextView;
    this.userSettingsBirthTextView = userSettingsBirthTextView;
    this.userSettingsGenderBackgroundTextView = userSettingsGenderBackgroundTextView;
    this.userSettingsGenderTextView = userSettingsGenderTextView;
    this.userSettingsLivingBackgroundTextView = userSettingsLivingBackgroundTextView;
    this.userSettingsLivingTextView = userSettingsLivingTextView;
    this.userSettingsLivingTipsTextView = userSettingsLivingTipsTextView;
    this.userSettingsNickBackgroundTextView = userSettingsNickBackgroundTextView;
    this.userSettingsNickTextView = userSettingsNickTextView;
    this.userSettingsTrackBackgroundTextView = userSettingsTrackBackgroundTextView;
    this.userSettingsTrackTextView = userSettingsTrackTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object that bind received as its argument.
    return rootView;
  }

  @NonNull
  public static UserInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach getRoot() to a
    // container. Any missing required id is reported through the exception thrown by bind.
    return bind(inflater.inflate(R.layout.activity_user_info_details, null, false));
  }

  /**
   * Follows the same pattern as the other binding classes. id is updated before every lookup, a
   * null result breaks out of the labeled block, and the code after the block reports whichever id
   * was being searched.
   */
  @NonNull
  public static UserInfoDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // attachmentTextView must exist but is held only in a local variable, as are
      // bottomDrawableTextView, headDrawableTextView, middleDrawableTextView and
      // userDescDrawableTextView. Removing any of them from the layout makes bind throw, even
      // though no field refers to it.
      id = R.id.attachmentTextView;
      AppCompatTextView attachmentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.attachmentTextView);
      if (attachmentTextView == null) {
        break missingId;
      }

      id = R.id.attachmentTipTextView;
      AppCompatTextView attachmentTipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.attachmentTipTextView);
      if (attachmentTipTextView == null) {
        break missingId;
      }

      id = R.id.bottomDrawableTextView;
      DrawableTextView bottomDrawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.bottomDrawableTextView);
      if (bottomDrawableTextView == null) {
        break missingId;
      }

      id = R.id.headDrawableTextView;
      DrawableTextView headDrawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.headDrawableTextView);
      if (headDrawableTextView == null) {
        break missingId;
      }

      id = R.id.middleDrawableTextView;
      DrawableTextView middleDrawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.middleDrawableTextView);
      if (middleDrawableTextView == null) {
        break missingId;
      }

      id = R.id.nationalFlagImageView;
      ShapeableImageView nationalFlagImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.nationalFlagImageView);
      if (nationalFlagImageView == null) {
        break missingId;
      }

      id = R.id.picRecyclerView;
      // If a view with this id exists but is not a RecyclerView, the cast throws
      // ClassCastException. bind does not catch it, so it reaches the caller instead of the
      // missing-view message.
      RecyclerView picRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.picRecyclerView);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      AppCompatTextView saveTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.saveTextView);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userDescContentTextView;
      AppCompatTextView userDescContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userDescContentTextView);
      if (userDescContentTextView == null) {
        break missingId;
      }

      id = R.id.userDescDrawableTextView;
      DrawableTextView userDescDrawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.userDescDrawableTextView);
      if (userDescDrawableTextView == null) {
        break missingId;
      }

      id = R.id.userDescTitleTextView;
      AppCompatTextView userDescTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userDescTitleTextView);
      if (userDescTitleTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsAvatarImageView;
      ShapeableImageView userSettingsAvatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.userSettingsAvatarImageView);
      if (userSettingsAvatarImageView == null) {
        break missingId;
      }

      id = R.id.userSettingsBirthBackgroundTextView;
      AppCompatTextView userSettingsBirthBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsBirthBackgroundTextView);
      if (userSettingsBirthBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsBirthTextView;
      AppCompatTextView userSettingsBirthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsBirthTextView);
      if (userSettingsBirthTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsGenderBackgroundTextView;
      AppCompatTextView userSettingsGenderBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsGenderBackgroundTextView);
      if (userSettingsGenderBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsGenderTextView;
      AppCompatTextView userSettingsGenderTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsGenderTextView);
      if (userSettingsGenderTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsLivingBackgroundTextView;
      AppCompatTextView userSettingsLivingBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsLivingBackgroundTextView);
      if (userSettingsLivingBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsLivingTextView;
      AppCompatTextView userSettingsLivingTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsLivingTextView);
      if (userSettingsLivingTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsLivingTipsTextView;
      AppCompatTextView userSettingsLivingTipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsLivingTipsTextView);
      if (userSettingsLivingTipsTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsNickBackgroundTextView;
      AppCompatTextView userSettingsNickBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsNickBackgroundTextView);
      if (userSettingsNickBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsNickTextView;
      AppCompatTextView userSettingsNickTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsNickTextView);
      if (userSettingsNickTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsTrackBackgroundTextView;
      AppCompatTextView userSettingsTrackBackgroundTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsTrackBackgroundTextView);
      if (userSettingsTrackBackgroundTextView == null) {
        break missingId;
      }

      id = R.id.userSettingsTrackTextView;
      AppCompatTextView userSettingsTrackTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userSettingsTrackTextView);
      if (userSettingsTrackTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. Most constructor parameters are
      // AppCompatTextView, so this order must follow the constructor exactly, or views land in the
      // wrong fields without a compile error.
      return new UserInfoDetailsBinding((ConstraintLayout) rootView, attachmentTipTextView,
          nationalFlagImageView, picRecyclerView, saveTextView, toolbar, userDescContentTextView,
          userDescTitleTextView, userSettingsAvatarImageView, userSettingsBirthBackgroundTextView,
          userSettingsBirthTextView, userSettingsGenderBackgroundTextView,
          userSettingsGenderTextView, userSettingsLivingBackgroundTextView,
          userSettingsLivingTextView, userSettingsLivingTipsTextView,
          userSettingsNickBackgroundTextView, userSettingsNickTextView,
          userSettingsTrackBackgroundTextView, userSettingsTrackTextView);
    }
    // Example: if the layout lacks userSettingsLivingTipsTextView but has every id checked before
    // it, id still equals R.id.userSettingsLivingTipsTextView after the break, and the message
    // ends with that resource name. The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
