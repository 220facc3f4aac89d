/*
 * Binds the red-packet type selector layout: a LinearLayout container, a title TextView and four
 * type TextViews. inflate adds the layout's views into parent and binds parent as the root. bind
 * checks the six ids in order and builds the binding only when all are found, so every field is
 * non-null on any instance that exists.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

/**
 * The four textType fields are separate references rather than an array; callers address each type
 * option by its own field.
 */
public final class LayoutRoomRedPacketTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutRedPacketType;

  @NonNull
  public final TextView textRedPacketTitle;

  @NonNull
  public final TextView textType1;

  @NonNull
  public final TextView textType2;

  @NonNull
  public final TextView textType3;

  @NonNull
  public final TextView textType4;

  private LayoutRoomRedPacketTypeBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutRedPacketType, @NonNull TextView textRedPacketTitle,
      @NonNull TextView textType1, @NonNull TextView textType2, @NonNull TextView textType3,
      @NonNull TextView textType4) {
    this.rootView = rootView;
    this.layoutRedPacketType = layoutRedPacketType;
    this.textRedPacketTitle = textRedPacketTitle;
    this.textType1 = textType1;
    this.textType2 = textType2;
    this.textType3 = textType3;
    this.textType4 = textType4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRedPacketTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent cannot work here because the views are attached to it and it becomes the
    // binding's root, so it is rejected with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching on inflate means no separate root view is returned; bind searches parent for the
    // six ids instead.
    inflater.inflate(R.layout.layout_room_red_packet_type, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomRedPacketTypeBinding bind(@NonNull View rootView) {
    int id;
    // The chain stops at the first absent id. If textType3 and textType4 were both missing, id
    // would hold textType3 at the break, and only that name would reach the message.
    missingId: {
      // layoutRedPacketType is looked up as a descendant of rootView, so the root handed to bind
      // must be its ancestor, not the LinearLayout itself.
      id = R.id.layoutRedPacketType;
      LinearLayout layoutRedPacketType = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedPacketType == null) {
        break missingId;
      }

      id = R.id.textRedPacketTitle;
      TextView textRedPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRedPacketTitle == null) {
        break missingId;
      }

      id = R.id.textType1;
      TextView textType1 = ViewBindings.findChildViewById(rootView, id);
      if (textType1 == null) {
        break missingId;
      }

      id = R.id.textType2;
      TextView textType2 = ViewBindings.findChildViewById(rootView, id);
      if (textType2 == null) {
        break missingId;
      }

      id = R.id.textType3;
      TextView textType3 = ViewBindings.findChildViewById(rootView, id);
      if (textType3 == null) {
        break missingId;
      }

      id = R.id.textType4;
      TextView textType4 = ViewBindings.findChildViewById(rootView, id);
      if (textType4 == null) {
        break missingId;
      }

      return new LayoutRoomRedPacketTypeBinding(rootView, layoutRedPacketType, textRedPacketTitle,
          textType1, textType2, textType3, textType4);
    }
    // Builds the error from the resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
