/*
 * Maps five layout resources of this module to their binding classes. The static block assigns
 * local ids 1 to 5. The single-view getDataBinder switches on that id, checks that the root tag
 * equals the layout's tag string, and either constructs the matching binding or throws. Only
 * layout_ait_msg (local id 5) is also accepted by the View[] overload, where
 * DrawableTextViewBinding takes the whole array. getLayoutId resolves tags through
 * LayoutIdMap.layoutIds, and collectDependencies returns two more mappers.
 */
package com.elronor.wego_frame;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources.ids.LayoutIdMap;

import app.binding2.DrawableTextViewBinding;
import app.binding2.RoomSettingsBinding;
import app.binding2.ShareFeedbackBinding;
import app.binding2.AudioRoomDetailsBindingImpl;
import app.binding2.RoomBasicInfoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps resource id to local case number; a layout not put here reads back as 0 and ends in a
   * null binding.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvenor.android.R.layout.activity_room_frame_edit, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvenor.android.R.layout.dialog_layout_operate_menu, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvenor.android.R.layout.dialog_layout_room_basic_info, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvenor.android.R.layout.fragment_audio_room_details, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvenor.android.R.layout.layout_ait_msg, 5);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every known layout requires a tagged root, and the message does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_room_frame_edit_0".equals(tag)) {
            return new RoomSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_room_frame_edit is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_layout_operate_menu_0".equals(tag)) {
            return new ShareFeedbackBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_operate_menu is invalid. Received: " + tag);
        }
        case  3: {
          // Example: dialog_layout_room_basic_info maps to 3 in the lookup, so a root tagged
          // exactly this string yields RoomBasicInfoBinding, while a root carrying, say, the
          // operate-menu tag throws below.
          if ("layout/dialog_layout_room_basic_info_0".equals(tag)) {
            return new RoomBasicInfoBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_room_basic_info is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_audio_room_details_0".equals(tag)) {
            return new AudioRoomDetailsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_room_details is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/layout_ait_msg_0".equals(tag)) {
            // DrawableTextViewBinding takes an array of views, so the single root is wrapped in a
            // one-element array.
            return new DrawableTextViewBinding(new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_ait_msg is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids 1 to 4 pass the tag check and fall through to null here, since only id 5 has a
      // case.
      switch(localizedLayoutId) {
        case  5: {
          if ("layout/layout_ait_msg_0".equals(tag)) {
            return new DrawableTextViewBinding(views);
          }
          throw new IllegalArgumentException("The tag for layout_ait_msg is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /** The tree holds no BR name table for this module, so its ids have no names here. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elronor.wego_component.DataBinderMapperImpl());
    return result;
  }
}
