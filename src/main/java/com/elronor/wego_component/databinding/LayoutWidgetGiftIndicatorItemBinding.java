/*
 * Binds the gift-indicator item, a FrameLayout wrapping one AppCompatTextView. Both inflate
 * overloads build the item and then call bind. bind checks for gift_indicator_item_content and
 * requires the root to be a FrameLayout, so a successful binding always has both.
 */
package com.elronor.wego_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetGiftIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference; the item's content text is set through this view.
   */
  @NonNull
  public final AppCompatTextView giftIndicatorItemContent;

  private LayoutWidgetGiftIndicatorItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView giftIndicatorItemContent) {
    this.rootView = rootView;
    this.giftIndicatorItemContent = giftIndicatorItemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetGiftIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetGiftIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation time. The view is added to parent only if
    // attachToParent is true, and the item itself is the root either way.
    View root = inflater.inflate(R.layout.layout_widget_gift_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetGiftIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports gift_indicator_item_content.
    missingId: {
      id = R.id.gift_indicator_item_content;
      AppCompatTextView giftIndicatorItemContent = ViewBindings.findChildViewById(rootView, id);
      if (giftIndicatorItemContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // the text view was found.
      return new LayoutWidgetGiftIndicatorItemBinding((FrameLayout) rootView,
          giftIndicatorItemContent);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
