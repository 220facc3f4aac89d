/*
 * Builds a five-entry map once, at class load. It maps keys of the form "layout/<name>_0" to
 * generated layout resource ids. The raw HashMap type hands keys and values to callers as Object.
 */
package app.resources.ids;

import com.calvenor.android.R;

import java.util.HashMap;

/**
 * 布局文件映射
 */
public abstract class LayoutIdMap {
    public static final HashMap layoutIds;

    static {
        // With the default 0.75 load factor, capacity 5 rounds up to a table of 8 with threshold
        // 6, so the five puts cause no resize.
        HashMap hashMap = new HashMap(5);
        layoutIds = hashMap;
        hashMap.put("layout/activity_room_frame_edit_0", R.layout.activity_room_frame_edit);
        hashMap.put("layout/dialog_layout_operate_menu_0", R.layout.dialog_layout_operate_menu);
        hashMap.put("layout/dialog_layout_room_basic_info_0", R.layout.dialog_layout_room_basic_info);
        hashMap.put("layout/fragment_audio_room_details_0", R.layout.fragment_audio_room_details);
        hashMap.put("layout/layout_ait_msg_0", R.layout.layout_ait_msg);
    }
}
