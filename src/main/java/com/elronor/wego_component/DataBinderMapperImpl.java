/*
 * Maps a layout resource and its root view tag to a generated data binding for this module, where
 * fragment_gift_pager_list is the only layout handled. INTERNAL_LAYOUT_ID_LOOKUP turns the
 * resource id into a local constant. getDataBinder checks the view tag before building
 * FragmentGiftPagerListBindingImpl. getLayoutId does the reverse lookup, from tag to resource id.
 * Layouts it does not know give null or 0, and collectDependencies adds the base adapters mapper
 * alongside this one.
 */
package com.elronor.wego_component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elronor.wego_component.databinding.FragmentGiftPagerListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描    述：module模块数据绑定类实现
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTGIFTPAGERLIST = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_pager_list, LAYOUT_FRAGMENTGIFTPAGERLIST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so the > 0 test below is what rejects an
        // unknown layout; local constants therefore start at 1.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTGIFTPAGERLIST: {
                    // The tag must match exactly; a tag with another suffix or layout name throws
                    // here rather than falling through to null.
                    if ("layout/fragment_gift_pager_list_0".equals(tag)) {
                        return new FragmentGiftPagerListBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gift_pager_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag with no entry maps to 0, the same result as a null tag.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, giving "_all"; every other id, including 1 to 4 from BR, returns
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Returns null for every layout; beyond that it only throws when a known layout's first
        // root view has no tag.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/fragment_gift_pager_list_0", R.layout.fragment_gift_pager_list);
        }

        private InnerLayoutIdLookup() {}
    }
}
