package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import util.ViewFinder;

/**
 * Operation bar binding for a view inflated elsewhere. The root is a plain View and is never cast.
 */
public final class RoomOperateBinding implements j1.a {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView faceImageView;

  @NonNull
  public final AppCompatImageView openMicImageView;

  @NonNull
  public final AppCompatImageView openRemoteMicImageView;

  @NonNull
  public final SVGAImageView sendGiftView;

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

  /**
   * Seven ids must all resolve, and six of the views are kept as fields. The first null lookup
   * ends the block, and that id's resource name is thrown.
   */
  @NonNull
  public static RoomOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.icon_room_face;
      AppCompatImageView faceImageView = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (faceImageView == null) {
        break missingId;
      }

      id = R.ViewIds.icon_room_open_mic;
      AppCompatImageView openMicImageView = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (openMicImageView == null) {
        break missingId;
      }

      id = R.ViewIds.icon_room_open_remote_mic;
      AppCompatImageView openRemoteMicImageView = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (openRemoteMicImageView == null) {
        break missingId;
      }

      id = R.ViewIds.icon_room_send_gift;
      // The gift view is typed as SVGAImageView. The layout element must be that class or a
      // subclass, or this cast throws ClassCastException.
      SVGAImageView sendGiftView = (SVGAImageView) ViewFinder.findChildView(id, rootView);
      if (sendGiftView == null) {
        break missingId;
      }

      id = R.ViewIds.rl_room_operate;
      // The view with this id must be an AppCompatImageView in the layout. The cast follows the
      // element's class, not the id's name.
      AppCompatImageView operateImageView = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (operateImageView == null) {
        break missingId;
      }

      id = R.ViewIds.roomSendMsgTextView;
      DrawableTextView sendMsgTextView = (DrawableTextView) ViewFinder.findChildView(id, rootView);
      if (sendMsgTextView == null) {
        break missingId;
      }

      // This view is not passed to the constructor. Even so, a layout without it fails binding,
      // with this id in the message.
      id = R.ViewIds.send_msg_background_text_view;
      DrawableTextView sendMsgBackgroundTextView = (DrawableTextView) ViewFinder.findChildView(id, rootView);
      if (sendMsgBackgroundTextView == null) {
        break missingId;
      }

      return new RoomOperateBinding(rootView, faceImageView, openMicImageView, openRemoteMicImageView,
          sendGiftView, operateImageView, sendMsgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
