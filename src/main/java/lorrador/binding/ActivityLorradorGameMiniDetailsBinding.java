/*
 * Gives typed access to the activity_lorrador_game_mini_details layout. inflate builds the tree
 * with no parent and passes it to bind. bind looks up twenty-one children by id one after another
 * and throws on the first one not found. It then passes fourteen of those children, plus the root
 * twice, to the constructor. The other seven must exist for bind to succeed, but no field keeps
 * them, so code that needs them has to find them again.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.caltevex.widget.bottom.LorradorGameBottomView;
import com.caltevex.widget.face.LorradorGameFaceView;
import com.caltevex.widget.msg.LorradorGameInputMsgView;
import com.caltevex.widget.msg.LorradorGameMessageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLorradorGameMiniDetailsBinding implements ViewBinding {
  /**
   * When the binding is built by bind, this is the same object as rootView, because both come from
   * casting the view bind received.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group modeGroup;

  /**
   * Also a Group, so its visibility drives all the views it references rather than a single view.
   */
  @NonNull
  public final Group watchGameGroup;

  @NonNull
  public final LorradorGameBottomView bottomView;

  @NonNull
  public final AppCompatImageView effectStateImageView;

  @NonNull
  public final AppCompatTextView idContentTextView;

  @NonNull
  public final LorradorGameInputMsgView inputMsgView;

  @NonNull
  public final LorradorGameMessageView messageView;

  @NonNull
  public final AppCompatTextView modeContentTextView;

  @NonNull
  public final AppCompatTextView numberContentTextView;

  @NonNull
  public final AppCompatImageView reportImageView;

  @NonNull
  public final AppCompatImageView settingsImageView;

  @NonNull
  public final BoundDrawableTextView silverTextView;

  @NonNull
  public final DrawableTextView visitorsTextView;

  @NonNull
  public final FrameLayout gameContainerView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root twice: getRoot always returns the first argument, and rootLayout holds the
   * second. bind passes the same view for both. Several neighbouring parameters share a type, such
   * as the two content text views and the report and settings image views. Swapping two of them
   * still compiles but binds the wrong views.
   */
  public ActivityLorradorGameMiniDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull Group modeGroup, @NonNull Group watchGameGroup,
      @NonNull LorradorGameBottomView bottomView, @NonNull AppCompatImageView effectStateImageView,
      @NonNull AppCompatTextView idContentTextView,
      @NonNull LorradorGameInputMsgView inputMsgView, @NonNull LorradorGameMessageView messageView,
      @NonNull AppCompatTextView modeContentTextView,
      @NonNull AppCompatTextView numberContentTextView,
      @NonNull AppCompatImageView reportImageView, @NonNull AppCompatImageView settingsImageView,
      @NonNull BoundDrawableTextView silverTextView, @NonNull DrawableTextView visitorsTextView,
      @NonNull FrameLayout gameContainerView) {
    this.rootLayout = layout;
    this.modeGroup = modeGroup;
    this.watchGameGroup = watchGameGroup;
    this.bottomView = bottomView;
    this.effectStateImageView = effectStateImageView;
    this.idContentTextView = idContentTextView;
    this.inputMsgView = inputMsgView;
    this.messageView = messageView;
    this.modeContentTextView = modeContentTextView;
    this.numberContentTextView = numberContentTextView;
    this.reportImageView = reportImageView;
    this.settingsImageView = settingsImageView;
    this.silverTextView = silverTextView;
    this.visitorsTextView = visitorsTextView;
    this.gameContainerView = gameContainerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLorradorGameMiniDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false attach flag, the root comes back unattached, and its layout_
    // attributes are not resolved against a parent.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_mini_details, null, false));
  }

  @NonNull
  @SuppressWarnings("InvalidResourceType")
  public static ActivityLorradorGameMiniDetailsBinding bind(@NonNull View view) {
    // Holds the id being looked up, so after a break it names the first child not found. For
    // example, if both groups are found but the bottom view is not, the message names
    // lorrador_details_bottom_view.
    int id;
    // A missing required child breaks out of this block to the error below.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than with a missing-id message.
      ConstraintLayout layout = (ConstraintLayout) view;

      id = R.id.group_mode;
      Group modeGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.group_lorrador_game_details_watch_game;
      Group watchGameGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (watchGameGroup == null) {
        break missingId;
      }

      id = R.id.lorrador_details_bottom_view;
      LorradorGameBottomView bottomView = (LorradorGameBottomView) ViewBindings.findChildViewById(view, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_effect_state_image_view;
      AppCompatImageView effectStateImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (effectStateImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_id_content_text_view;
      AppCompatTextView idContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (idContentTextView == null) {
        break missingId;
      }

      // Looked up only so that bind fails when it is absent; no field or constructor parameter
      // keeps it.
      id = R.id.lorrador_details_id_text_view;
      AppCompatTextView idTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_input_msg_view;
      LorradorGameInputMsgView inputMsgView = (LorradorGameInputMsgView) ViewBindings.findChildViewById(view, id);
      if (inputMsgView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_message_view;
      LorradorGameMessageView messageView = (LorradorGameMessageView) ViewBindings.findChildViewById(view, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_mode_content_text_view;
      AppCompatTextView modeContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (modeContentTextView == null) {
        break missingId;
      }

      // Presence-only check, like the id label view above.
      id = R.id.lorrador_details_mode_text_view;
      AppCompatTextView modeTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (modeTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_number_content_text_view;
      AppCompatTextView numberContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (numberContentTextView == null) {
        break missingId;
      }

      // Presence-only check; taking this view out of the XML makes bind throw with
      // lorrador_details_number_text_view in the message.
      id = R.id.lorrador_details_number_text_view;
      AppCompatTextView numberTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_report_image_view;
      AppCompatImageView reportImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (reportImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_settings_image_view;
      AppCompatImageView settingsImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_silver_text_view;
      BoundDrawableTextView silverTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(view, id);
      if (silverTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_details_visitors_text_view;
      DrawableTextView visitorsTextView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
      if (visitorsTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_container_view;
      FrameLayout gameContainerView = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (gameContainerView == null) {
        break missingId;
      }

      // From here to the face view, four lookups are presence-only. The layout must contain each
      // of them, but none is passed on to the constructor.
      id = R.id.lorrador_game_details_top_background_view;
      DrawableTextView topBackgroundView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_details_watch_game_text_view;
      AppCompatTextView watchGameTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (watchGameTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_details_watch_game_view;
      AppCompatImageView watchGameView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (watchGameView == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-one ids were found.
      id = R.id.lorrador_game_face_view;
      LorradorGameFaceView gameFaceView = (LorradorGameFaceView) ViewBindings.findChildViewById(view, id);
      if (gameFaceView == null) {
        break missingId;
      }

      // The cast repeats the one made for layout, so rootView and rootLayout end up as the same
      // instance. The argument order must match the constructor's parameter order exactly.
      return new ActivityLorradorGameMiniDetailsBinding((ConstraintLayout) view, layout, modeGroup,
          watchGameGroup, bottomView, effectStateImageView, idContentTextView, inputMsgView,
          messageView, modeContentTextView, numberContentTextView, reportImageView,
          settingsImageView, silverTextView, visitorsTextView, gameContainerView);
    }
    // getResourceName gives a "package:id/name" string for the id that failed, which is added to
    // the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
