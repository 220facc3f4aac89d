package sudmgplayouts;

import com.calvenor.android.R;

import java.util.HashMap;

/**
 * The lorrador module's binding tags and their layouts, read by its DataBinderMapperImpl.getLayoutId.
 */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

    static {
        tagToLayoutId.put("layout/activity_lorrador_game_settle_0", R.layout.activity_lorrador_game_settle);
    }

    private LayoutIdLookup() {
    }
}
