/*
 * Inflates or binds the visitor exit dialog and exposes the close button, cancel and confirm
 * actions, content text and title. bind requires five ids in order and keeps every view it finds.
 * It throws with the resource name of the first id that is absent.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of dialog_layout_lorrador_game_visitor_exit. The constructor checks nothing; bind
 * enforces presence.
 */
public final class LorradorVisitorExitDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView closeImageView;

  public final DrawableTextView cancelTextView;

  public final DrawableTextView confirmTextView;

  public final DrawableTextView contentTextView;

  public final AppCompatTextView titleTextView;

  /**
   * Nothing is checked here. Three parameters share the type DrawableTextView, so passing cancel
   * and confirm in swapped order would compile and wire the wrong buttons; bind uses this order.
   */
  public LorradorVisitorExitDialogBinding(ConstraintLayout rootView,
      AppCompatImageView closeImageView, DrawableTextView cancelTextView,
      DrawableTextView confirmTextView, DrawableTextView contentTextView,
      AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LorradorVisitorExitDialogBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent and left unattached, so the caller adds getRoot() to
    // a dialog or container.
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_visitor_exit, null, false));
  }

  public static LorradorVisitorExitDialogBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out past the return; id then names that view, and only the first
    // missing id in the sequence is reported.
    missingId: {
      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_cancel_text_view;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_confirm_text_view;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_exit_content_text_view;
      DrawableTextView contentTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // titleTextView is bound from the id lorrador_settings_title_text_view, so renaming that id in
      // this layout makes bind throw.
      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog layout's top element is not a
      // ConstraintLayout.
      return new LorradorVisitorExitDialogBinding((ConstraintLayout) rootView, closeImageView,
          cancelTextView, confirmTextView, contentTextView, titleTextView);
    }
    // A missing close image, for example, yields "Missing required view with ID:
    // <package>:id/lorrador_dialog_close_image_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
