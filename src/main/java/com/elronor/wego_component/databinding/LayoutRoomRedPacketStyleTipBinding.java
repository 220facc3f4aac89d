/*
 * Binds the red-packet style tip layout, exposing an avatar image, two RTL image views and two RTL
 * text views. inflate places the layout's views directly inside the given parent and binds that
 * parent, so the returned root is the caller's container, not a new view. bind checks all five
 * children by id and builds the binding only when every one is present.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.widget.rlt.RtlImageView;
import com.elronor.wego_component.widget.rlt.RtlTextView;

import androidx.viewbinding.ViewBindings;

/**
 * rootView is typed as plain View and never cast, so any container holding the five children can
 * serve as the root.
 */
public final class LayoutRoomRedPacketStyleTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final RtlImageView imageRedPacket;

  @NonNull
  public final RtlImageView layoutRedPacketStyleTip;

  @NonNull
  public final RtlTextView textSubContent;

  @NonNull
  public final RtlTextView textUserName;

  private LayoutRoomRedPacketStyleTipBinding(@NonNull View rootView,
      @NonNull ShapeableImageView avatarView, @NonNull RtlImageView imageRedPacket,
      @NonNull RtlImageView layoutRedPacketStyleTip, @NonNull RtlTextView textSubContent,
      @NonNull RtlTextView textUserName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageRedPacket = imageRedPacket;
    this.layoutRedPacketStyleTip = layoutRedPacketStyleTip;
    this.textSubContent = textSubContent;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRedPacketStyleTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because inflate attaches into it and then binds it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the tip's views are children of parent, which is why bind is given parent
    // rather than a separate inflated root.
    inflater.inflate(R.layout.layout_room_red_packet_style_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomRedPacketStyleTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from avatarView to textUserName; the first one that returns null breaks out with
    // id set to that view. For example, a tree lacking only textSubContent fails after three
    // successful lookups, and the message names textSubContent.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imageRedPacket;
      RtlImageView imageRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (imageRedPacket == null) {
        break missingId;
      }

      // Despite its layout-style name, this child must be an RtlImageView; a view of another class
      // with this id would fail the typed lookup.
      id = R.id.layoutRedPacketStyleTip;
      RtlImageView layoutRedPacketStyleTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedPacketStyleTip == null) {
        break missingId;
      }

      id = R.id.textSubContent;
      RtlTextView textSubContent = ViewBindings.findChildViewById(rootView, id);
      if (textSubContent == null) {
        break missingId;
      }

      id = R.id.textUserName;
      RtlTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      return new LayoutRoomRedPacketStyleTipBinding(rootView, avatarView, imageRedPacket,
          layoutRedPacketStyleTip, textSubContent, textUserName);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
