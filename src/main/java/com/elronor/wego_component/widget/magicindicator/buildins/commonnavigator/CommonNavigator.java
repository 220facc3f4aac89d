/*
 * Builds a row of title views and one indicator from a CommonNavigatorAdapter and keeps them in
 * step with a pager. init rebuilds the whole view tree from the adapter on attach, when a new
 * adapter is set and on every adapter data change. onLayout then reads each title's edges into
 * PositionData and hands that list to the indicator. The pager callbacks pass scroll progress to
 * the indicator and to the two titles involved, and mark the selected title. selectedIndex
 * survives rebuilds and sets the indicator's position after each layout.
 */
package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elronor.wego_component.databinding.PagerNavigatorLayoutBinding;
import com.elronor.wego_component.databinding.PagerNavigatorLayoutNoScrollBinding;
import com.elronor.wego_component.widget.magicindicator.IPagerNavigator;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigator of a MagicIndicator: a row of titles from the adapter over its indicator. In adjust
 * mode the titles share the width by their weights; otherwise the row scrolls and keeps the
 * selected title in view.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private LinearLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int selectedIndex;
    private final List<PositionData> positionDataList = new ArrayList<>();

    /**
     * Any adapter data change rebuilds the whole tree, so title views are created anew rather than
     * updated in place.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Setting the same adapter again returns early, so there is no rebuild and no double
     * registration. The old adapter is unregistered first, so its later changes no longer rebuild
     * this navigator. A null adapter still runs init, which leaves empty containers.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public boolean getAdjustMode() {
        return adjustMode;
    }

    /**
     * Takes effect only at the next init, which runs on a new adapter, a data change or attach;
     * the current layout is not rebuilt here.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /**
     * Returns null before the first init and for an index past the last child, since getChildAt
     * gives null then.
     */
    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null) return null;
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    /**
     * Old views are removed before inflating, so only the current mode's containers remain.
     * scrollView stays null in adjust mode, and that turns off auto-scrolling in onPageScrolled.
     */
    private void init() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (adjustMode) {
            PagerNavigatorLayoutNoScrollBinding binding = PagerNavigatorLayoutNoScrollBinding.inflate(inflater, this, true);
            scrollView = null;
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
        } else {
            PagerNavigatorLayoutBinding binding = PagerNavigatorLayoutBinding.inflate(inflater, this, true);
            scrollView = binding.scrollView;
            titleContainer = binding.titleContainer;
            indicatorContainer = binding.indicatorContainer;
        }
        // Cleared before the adapter check, so with a null adapter no old indicator keeps getting
        // position data.
        indicator = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Such titles are skipped, so after a skip the container's child i is no longer the
            // adapter's title i.
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams params;
            if (adjustMode) {
                // A width of 0 with a weight makes LinearLayout split the row by weight: weights
                // 1, 1 and 2 on a 400px row give 100, 100 and 200px.
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = adapter.getTitleWeight(getContext(), i);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleContainer.addView((View) title, params);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clamps the kept selection after the data shrinks: a selectedIndex of 5 with a new count
        // of 3 becomes 2, and a count of 0 gives 0.
        if (selectedIndex >= count) selectedIndex = Math.max(0, count - 1);
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (title == null) continue;
            if (i == selectedIndex) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after the children are placed, so the title edges read below are final. The list is
        // rebuilt from scratch on every layout.
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) return;
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Titles that report their content give tight text bounds. Other titles use the whole
            // tab, so wrap-content indicators fall back to the tab edges.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) v;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentTop = measurable.getContentTop();
                data.mContentRight = measurable.getContentRight();
                data.mContentBottom = measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positionDataList.add(data);
        }
        // The same list object is passed each time and is refilled in place. The scroll call with
        // offset 0 snaps the indicator onto the selected tab after every layout.
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) return;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = adapter.getCount();
        IPagerTitleView current = getPagerTitleView(position);
        // For the last title, position + 1 gives null, so only the leaving title is updated.
        IPagerTitleView next = getPagerTitleView(position + 1);
        if (current != null) current.onLeave(position, count, positionOffset, true);
        if (next != null) next.onEnter(position + 1, count, positionOffset, true);
        // Centres the current tab: a tab centred at 700px in a 400px wide scroll view scrolls to
        // 500. HorizontalScrollView clamps values below 0 or past the end.
        if (scrollView != null && position >= 0 && position < positionDataList.size()) {
            PositionData data = positionDataList.get(position);
            scrollView.scrollTo(data.horizontalCenter() - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) return;
        // Stored so the next init and onLayout show this tab as selected again.
        selectedIndex = position;
        if (indicator != null) indicator.onPageSelected(position);
        int count = adapter.getCount();
        // Every title gets exactly one of the two calls, so a title can reset its look on each
        // one.
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (title == null) continue;
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through the adapter's observable, which calls observer and so init, for a full
        // rebuild.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
