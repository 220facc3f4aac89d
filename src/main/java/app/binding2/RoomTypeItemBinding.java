/*
 * Binds one row of the room type selection list inflated from
 * dialog_layout_select_room_type_list_item. bind checks five children and keeps the selected
 * Group, the item image and the item text with the root ConstraintLayout. The border text view and
 * the select image view are only required to exist. The first missing child ends bind with a
 * NullPointerException naming its id.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RoomTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of each view it
   * references in the layout XML.
   */
  @NonNull
  public final Group selectedGroup;

  @NonNull
  public final ShapeableImageView itemImageView;

  @NonNull
  public final AppCompatTextView itemTextView;

  public RoomTypeItemBinding(@NonNull ConstraintLayout root, @NonNull Group selectedGroup,
      @NonNull ShapeableImageView itemImageView, @NonNull AppCompatTextView itemTextView) {
    this.root = root;
    this.selectedGroup = selectedGroup;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RoomTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height are not applied until the row
    // is added to a parent.
    View view = inflater.inflate(R.layout.dialog_layout_select_room_type_list_item, null, false);
    return bind(view);
  }

  @NonNull
  public static RoomTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_room_type_item_selected;
      Group selectedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (selectedGroup == null) {
        break missingId;
      }

      // The border and select views are looked up for presence only; removing either from the
      // layout makes bind throw even though no field holds them.
      id = R.id.room_type_item_border_text_view;
      DrawableTextView borderTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (borderTextView == null) {
        break missingId;
      }

      id = R.id.room_type_item_image_view;
      ShapeableImageView itemImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.room_type_item_select_image_view;
      AppCompatImageView selectImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.room_type_item_text_view;
      AppCompatTextView itemTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, which the Group also needs as its parent to take
      // effect.
      return new RoomTypeItemBinding((ConstraintLayout) rootView, selectedGroup, itemImageView,
          itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
