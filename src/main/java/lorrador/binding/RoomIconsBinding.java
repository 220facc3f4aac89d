/*
 * Holds four image views found under a root view of any type. bind looks them up in a fixed order
 * and throws NullPointerException naming the first id it cannot find. The class offers bind only,
 * so callers pass a tree they have already inflated or found.
 */
package lorrador.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RoomIconsBinding implements ViewBinding {
  /**
   * root is kept as a plain View and never cast. bind therefore accepts any view type, unlike the
   * bindings in this package that require a ConstraintLayout root.
   */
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

  public static RoomIconsBinding bind(final View root) {
    // idCheck follows each lookup. For example, with the face icon present but the open-mic icon
    // absent, the final throw names icon_room_open_mic.
    int idCheck = R.id.icon_room_face;
    final AppCompatImageView faceIcon =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon_room_face);
    if (faceIcon != null) {
      final AppCompatImageView openMicIcon;
      idCheck = R.id.icon_room_open_mic;
      openMicIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon_room_open_mic);
      if (openMicIcon != null) {
        final AppCompatImageView openRemoteMicIcon;
        idCheck = R.id.icon_room_open_remote_mic;
        openRemoteMicIcon =
            (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon_room_open_remote_mic);
        if (openRemoteMicIcon != null) {
          final AppCompatImageView sendMsgIcon;
          idCheck = R.id.roomSendMsgTextView;
          // The view at this id must be an AppCompatImageView, or the cast throws
          // ClassCastException before the null check runs.
          sendMsgIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.roomSendMsgTextView);
          if (sendMsgIcon == null) {
            final String missingId = root.getResources().getResourceName(idCheck);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
          }
          // root is passed through uncast, so the root can never cause a ClassCastException here.
          return new RoomIconsBinding(root, faceIcon, openMicIcon, openRemoteMicIcon,
              sendMsgIcon
          );
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if idCheck has no resource entry, and
    // that exception then replaces the NullPointerException.
    final String missingId = root.getResources().getResourceName(idCheck);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
