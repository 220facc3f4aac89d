/*
 * Binds the dialog_layout_bottom_date_picker layout to typed references for its root, two
 * DrawableTextViews, a platform DatePicker and two AppCompatTextViews. inflate leads to bind,
 * which resolves the five children in order and builds the instance only when none is missing;
 * otherwise it throws NullPointerException carrying the missing view's resource name.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutBottomDatePickerBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final DrawableTextView cancelTextView;

  /**
   * Found under R.id.confirmTextView, whereas the delete-account binding uses confirm_text_view;
   * each layout names its ids independently.
   */
  public final DrawableTextView confirmTextView;

  /**
   * This is android.widget.DatePicker from the platform, not an AppCompat widget, and bind casts
   * to exactly this class.
   */
  public final DatePicker datePicker;

  public final AppCompatTextView genderTipTextView;

  public final AppCompatTextView genderTitleTextView;

  private DialogLayoutBottomDatePickerBinding(ConstraintLayout rootView,
      DrawableTextView cancelTextView, DrawableTextView confirmTextView,
      DatePicker datePicker, AppCompatTextView genderTipTextView,
      AppCompatTextView genderTitleTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.datePicker = datePicker;
    this.genderTipTextView = genderTipTextView;
    this.genderTitleTextView = genderTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLayoutBottomDatePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLayoutBottomDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned View is always this layout's
    // root and is what bind receives.
    View root = inflater.inflate(R.layout.dialog_layout_bottom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLayoutBottomDatePickerBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      DrawableTextView confirmTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // Looked up third; if cancelTextView or confirmTextView is also missing, that id is reported
      // instead of this one.
      id = R.id.datePicker;
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.genderTipTextView;
      AppCompatTextView genderTipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderTipTextView == null) {
        break missingId;
      }

      id = R.id.genderTitleTextView;
      AppCompatTextView genderTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderTitleTextView == null) {
        break missingId;
      }

      return new DialogLayoutBottomDatePickerBinding((ConstraintLayout) rootView, cancelTextView,
          confirmTextView, datePicker, genderTipTextView, genderTitleTextView);
    }
    // For a layout lacking only genderTitleTextView, the four earlier lookups pass and the message
    // ends in id/genderTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
