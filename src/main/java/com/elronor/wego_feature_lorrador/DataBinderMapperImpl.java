/*
 * Turns layout resource ids and layout tags into data-binding objects for a single layout,
 * activity_lorrador_game_settle. The static lookup translates that resource id to local id 1.
 * getDataBinder then requires the root view's tag to equal the expected tag string before it
 * builds LorradorSettleTitleBinding. The View[] variant checks the tag but builds nothing.
 * getLayoutId reads the shared LayoutIdLookup.tagToLayoutId map, and collectDependencies supplies
 * two further mappers.
 */
package com.elronor.wego_feature_lorrador;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvenor.android.R;

import sudmgplayouts.LayoutIdLookup;

import lorrador.binding.LorradorSettleTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSUDMGPGAMESETTLE = 1;

  /**
   * Keys are layout resource ids and values are local case numbers; SparseIntArray.get yields 0
   * for an absent key, which both binders treat as a layout not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lorrador_game_settle, LAYOUT_ACTIVITYSUDMGPGAMESETTLE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUDMGPGAMESETTLE: {
          // Any other non-null tag, such as a different layout's tag, throws instead of returning
          // null.
          if ("layout/activity_lorrador_game_settle_0".equals(tag)) {
            return new LorradorSettleTitleBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_lorrador_game_settle is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // A known id only triggers the null-tag check; no case follows, so this overload returns null
    // for every id that does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdLookup.tagToLayoutId.get(tag);
    // An unknown tag maps to 0 rather than null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The module's binding classes declare no variables, so no BR id has a name here. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elronor.wego_component.DataBinderMapperImpl());
    return result;
  }
}
