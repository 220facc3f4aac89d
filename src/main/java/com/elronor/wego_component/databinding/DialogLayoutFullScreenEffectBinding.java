/*
 * Binds the dialog_layout_full_screen_effect layout, a ConstraintLayout root with a
 * FullScreenEffectView and a loading text view. inflate creates the views and passes the root to
 * bind, which resolves both children by ID and throws a NullPointerException naming the first one
 * missing, so a returned binding always has both fields set.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.effect.FullScreenEffectView;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutFullScreenEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullScreenEffectView fullScreenEffectView;

  @NonNull
  public final AppCompatTextView loadingText;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private DialogLayoutFullScreenEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullScreenEffectView fullScreenEffectView, @NonNull AppCompatTextView loadingText) {
    this.rootView = rootView;
    this.fullScreenEffectView = fullScreenEffectView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutFullScreenEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutFullScreenEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the value returned is this layout's root, the view bind must cast; attaching
    // follows below when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_layout_full_screen_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutFullScreenEffectBinding bind(@NonNull View rootView) {
    // On the first missing child, id keeps its ID for the error message.
    int id;
    missingId: {
      id = R.id.full_screen_effect_view;
      // Throws ClassCastException if the ID belongs to a view that is not a FullScreenEffectView.
      FullScreenEffectView fullScreenEffectView = (FullScreenEffectView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenEffectView == null) {
        break missingId;
      }

      id = R.id.loading_text;
      AppCompatTextView loadingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogLayoutFullScreenEffectBinding((ConstraintLayout) rootView,
          fullScreenEffectView, loadingText);
    }
    // Example: effect view present but loading_text missing gives a message with loading_text's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
