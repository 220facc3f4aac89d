/*
 * Binds the album selector dialog layout and exposes the cancel control, two divider views, the
 * upload album and camera text views, and a GIF upload view. inflate inflates the layout detached
 * and calls bind. bind resolves eight ids in a fixed order and throws NullPointerException that
 * names the first one missing. The layout must contain all eight ids for bind to return, and only
 * the listed six children are stored.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class DialogUserEditAlbumSelectorBinding implements ViewBinding {
  public static DialogUserEditAlbumSelectorBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_layout_user_edit_album_selector, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  public final DrawableTextView cancelTextView;

  /**
   * The dividers and uploadGifView are held as plain View, so bind does not cast them. Any view
   * class declared with these ids is accepted.
   */
  public final View userCameraViewDivider;

  public final View userGifViewDivider;

  public final AppCompatTextView uploadAlbumTextView;

  public final AppCompatTextView uploadCameraTextView;

  public final View uploadGifView;

  /**
   * The three plain View parameters sit among typed ones, and userCameraViewDivider,
   * userGifViewDivider and uploadGifView are all View. Any of those three can be swapped at a call
   * site without a compile error.
   */
  public DialogUserEditAlbumSelectorBinding(ConstraintLayout root,
      DrawableTextView cancelTextView, View userCameraViewDivider,
      View userGifViewDivider, AppCompatTextView uploadAlbumTextView,
      AppCompatTextView uploadCameraTextView, View uploadGifView) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.userCameraViewDivider = userCameraViewDivider;
    this.userGifViewDivider = userGifViewDivider;
    this.uploadAlbumTextView = uploadAlbumTextView;
    this.uploadCameraTextView = uploadCameraTextView;
    this.uploadGifView = uploadGifView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static DialogUserEditAlbumSelectorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.user_camera_view_divider;
      // No cast is applied here, so only a missing id can fail this step, never a class mismatch.
      View userCameraViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (userCameraViewDivider == null) {
        break missingId;
      }

      id = R.id.user_gif_view_divider;
      View userGifViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (userGifViewDivider == null) {
        break missingId;
      }

      id = R.id.user_upload_album_text_view;
      AppCompatTextView uploadAlbumTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadAlbumTextView == null) {
        break missingId;
      }

      id = R.id.user_upload_camera_text_view;
      AppCompatTextView uploadCameraTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadCameraTextView == null) {
        break missingId;
      }

      // user_upload_gif_text_view and user_upload_gif_view are different ids. Both must be
      // present, and the text view is cast to AppCompatTextView while the other is taken as a
      // plain View.
      id = R.id.user_upload_gif_text_view;
      AppCompatTextView uploadGifTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadGifTextView == null) {
        break missingId;
      }

      id = R.id.user_upload_gif_view;
      View uploadGifView = ViewBindings.findChildViewById(rootView, id);
      if (uploadGifView == null) {
        break missingId;
      }

      // This is the last lookup. If only user_vip_flag_text_view is missing, all seven earlier
      // steps succeed and the message names R.id.user_vip_flag_text_view.
      id = R.id.user_vip_flag_text_view;
      DrawableTextView userVipFlagTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (userVipFlagTextView == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order. Each one is a checked,
      // non-null local, and the root must be a ConstraintLayout.
      return new DialogUserEditAlbumSelectorBinding((ConstraintLayout) rootView, cancelTextView,
          userCameraViewDivider, userGifViewDivider, uploadAlbumTextView, uploadCameraTextView,
          uploadGifView);
    }
    // Reached only through a break. The reported name is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
