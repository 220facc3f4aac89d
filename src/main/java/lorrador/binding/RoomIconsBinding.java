package lorrador.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvenor.android.R;

import util.ViewFinder;

/**
 * root stays a plain View with no cast, so any container type can hold these icons. There is no
 * inflate method, so this binding only wraps views created elsewhere.
 */
public final class RoomIconsBinding implements j1.a {
  public final View root;
  public final AppCompatImageView faceIcon;
  public final AppCompatImageView openMicIcon;
  public final AppCompatImageView openRemoteMicIcon;
  public final AppCompatImageView sendMsgIcon;

  public RoomIconsBinding(
      final View root,
      final AppCompatImageView faceIcon,
      final AppCompatImageView openMicIcon,
      final AppCompatImageView openRemoteMicIcon,
      final AppCompatImageView sendMsgIcon) {
    this.root = root;
    this.faceIcon = faceIcon;
    this.openMicIcon = openMicIcon;
    this.openRemoteMicIcon = openRemoteMicIcon;
    this.sendMsgIcon = sendMsgIcon;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Checks the four icons in order: face, mic, remote mic, send message. The first null one ends
   * the lookup, and idCheck names it in the NullPointerException.
   */
  public static RoomIconsBinding bind(final View root) {
    int idCheck = R.ViewId.icon_room_face;
    final AppCompatImageView faceIcon =
        (AppCompatImageView) ViewFinder.findView(R.ViewId.icon_room_face, root);
    if (faceIcon != null) {
      final AppCompatImageView openMicIcon;
      idCheck = R.ViewId.icon_room_open_mic;
      openMicIcon = (AppCompatImageView) ViewFinder.findView(R.ViewId.icon_room_open_mic, root);
      if (openMicIcon != null) {
        final AppCompatImageView openRemoteMicIcon;
        idCheck = R.ViewId.icon_room_open_remote_mic;
        openRemoteMicIcon =
            (AppCompatImageView) ViewFinder.findView(R.ViewId.icon_room_open_remote_mic, root);
        if (openRemoteMicIcon != null) {
          final AppCompatImageView sendMsgIcon;
          // The view under roomSendMsgTextView must be an AppCompatImageView despite its id. Any
          // other type fails the cast with ClassCastException.
          idCheck = R.ViewId.roomSendMsgTextView;
          sendMsgIcon = (AppCompatImageView) ViewFinder.findView(R.ViewId.roomSendMsgTextView, root);
          if (sendMsgIcon == null) {
            final String missingId = root.getResources().getResourceName(idCheck);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
          // root is passed through uncast, unlike the other bindings here.
          return new RoomIconsBinding(root, faceIcon, openMicIcon, openRemoteMicIcon,
              sendMsgIcon
          );
        }
      }
    }
    final String missingId = root.getResources().getResourceName(idCheck);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
