package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.calvenor.android.R;

import app.binding2.DrawableTextViewBinding;
import app.binding2.RoomBasicInfoBinding;
import app.binding2.RoomSettingsBinding;
import app.binding2.ShareFeedbackBinding;
import lorrador.binding.LorradorSettleTitleBinding;

/**
 * The app's binder mapper that DataBindingUtil creates. The modules' own mappers (wego_frame,
 * wego_feature_lorrador, wego_feature_user, wego_component) are loaded by name, as the runtime
 * loads a feature's mapper, once their classes are in the build; the layouts whose bindings are in
 * the build are mapped here first, as the wego_frame and wego_feature_lorrador mappers map them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new BuiltLayouts());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.elronor.wego_frame");
        addMapper("com.elronor.wego_feature_lorrador");
        addMapper("com.elronor.wego_feature_user");
        addMapper("com.elronor.wego_component");
    }

    /** layout_ait_msg, dialog_layout_operate_menu, activity_lorrador_game_settle, activity_room_frame_edit and dialog_layout_room_basic_info. */
    static final class BuiltLayouts extends DataBinderMapper {
        private static final SparseIntArray LAYOUTS = new SparseIntArray(5);

        static {
            LAYOUTS.put(R.layout.layout_ait_msg, 1);
            LAYOUTS.put(R.layout.dialog_layout_operate_menu, 2);
            LAYOUTS.put(R.layout.activity_lorrador_game_settle, 3);
            LAYOUTS.put(R.layout.activity_room_frame_edit, 4);
            LAYOUTS.put(R.layout.dialog_layout_room_basic_info, 5);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            int local = LAYOUTS.get(layoutId);
            if (local == 0) {
                return null;
            }
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (local == 1 && "layout/layout_ait_msg_0".equals(tag)) {
                return new DrawableTextViewBinding(new View[]{view});
            }
            if (local == 2 && "layout/dialog_layout_operate_menu_0".equals(tag)) {
                return new ShareFeedbackBinding(view);
            }
            if (local == 3 && "layout/activity_lorrador_game_settle_0".equals(tag)) {
                return new LorradorSettleTitleBinding(view);
            }
            if (local == 4 && "layout/activity_room_frame_edit_0".equals(tag)) {
                return new RoomSettingsBinding(view);
            }
            if (local == 5 && "layout/dialog_layout_room_basic_info_0".equals(tag)) {
                return new RoomBasicInfoBinding(view);
            }
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            if (views.length == 0 || LAYOUTS.get(layoutId) != 1) {
                return null;
            }
            if (!"layout/layout_ait_msg_0".equals(views[0].getTag())) {
                throw new IllegalArgumentException("The tag for layout_ait_msg is invalid. Received: " + views[0].getTag());
            }
            return new DrawableTextViewBinding(views);
        }

        @Override
        public int getLayoutId(String tag) {
            if ("layout/layout_ait_msg_0".equals(tag)) return R.layout.layout_ait_msg;
            if ("layout/dialog_layout_operate_menu_0".equals(tag)) return R.layout.dialog_layout_operate_menu;
            if ("layout/activity_lorrador_game_settle_0".equals(tag)) return R.layout.activity_lorrador_game_settle;
            if ("layout/activity_room_frame_edit_0".equals(tag)) return R.layout.activity_room_frame_edit;
            if ("layout/dialog_layout_room_basic_info_0".equals(tag)) return R.layout.dialog_layout_room_basic_info;
            return 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
            return null;
        }
    }
}
