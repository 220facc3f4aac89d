/*
 * Wraps an already inflated room operation bar. bind looks up seven children in a fixed order and
 * stores six of them with the root View: the face, mic, remote mic, gift, operate and send-message
 * views. The send-message background text view is only required to exist. Any missing child stops
 * bind with a NullPointerException that names the first id not found.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RoomOperateBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView faceImageView;

  @NonNull
  public final AppCompatImageView openMicImageView;

  @NonNull
  public final AppCompatImageView openRemoteMicImageView;

  /**
   * An SVGAImageView from the svgaplayer library, so this view can play SVGA animations rather
   * than only show a static image.
   */
  @NonNull
  public final SVGAImageView sendGiftView;

  /**
   * Bound from the rl_room_operate id; the view under that id must be an AppCompatImageView, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView operateImageView;

  @NonNull
  public final DrawableTextView sendMsgTextView;

  public RoomOperateBinding(@NonNull View root, @NonNull AppCompatImageView faceImageView,
      @NonNull AppCompatImageView openMicImageView,
      @NonNull AppCompatImageView openRemoteMicImageView, @NonNull SVGAImageView sendGiftView,
      @NonNull AppCompatImageView operateImageView, @NonNull DrawableTextView sendMsgTextView) {
    this.root = root;
    this.faceImageView = faceImageView;
    this.openMicImageView = openMicImageView;
    this.openRemoteMicImageView = openRemoteMicImageView;
    this.sendGiftView = sendGiftView;
    this.operateImageView = operateImageView;
    this.sendMsgTextView = sendMsgTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RoomOperateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and a break leaves id on the one that failed; if both the mic and
    // gift views are missing, only the mic id is reported.
    missingId: {
      id = R.id.icon_room_face;
      AppCompatImageView faceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (faceImageView == null) {
        break missingId;
      }

      id = R.id.icon_room_open_mic;
      AppCompatImageView openMicImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (openMicImageView == null) {
        break missingId;
      }

      id = R.id.icon_room_open_remote_mic;
      AppCompatImageView openRemoteMicImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (openRemoteMicImageView == null) {
        break missingId;
      }

      id = R.id.icon_room_send_gift;
      SVGAImageView sendGiftView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView == null) {
        break missingId;
      }

      id = R.id.rl_room_operate;
      AppCompatImageView operateImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (operateImageView == null) {
        break missingId;
      }

      id = R.id.roomSendMsgTextView;
      DrawableTextView sendMsgTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendMsgTextView == null) {
        break missingId;
      }

      // Required for bind to succeed even though the binding keeps no field for it.
      id = R.id.send_msg_background_text_view;
      DrawableTextView sendMsgBackgroundTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBackgroundTextView == null) {
        break missingId;
      }

      // The root is passed as a plain View with no cast, so any root type is accepted.
      return new RoomOperateBinding(rootView, faceImageView, openMicImageView, openRemoteMicImageView,
          sendGiftView, operateImageView, sendMsgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
