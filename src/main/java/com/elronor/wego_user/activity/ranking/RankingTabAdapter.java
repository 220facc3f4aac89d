/*
 * Feeds a tab navigator from a list of title strings: the tab count is the list size, each tab
 * gets a bold clip-style title view, and one picture indicator marks the selected tab. Colours and
 * the indicator image come from the owning fragment, and a tap on a title is passed to the stored
 * callback through a TitleClickListener built with that tab's position.
 */
package com.elronor.wego_user.activity.ranking;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.elronor.wego_component.widget.magicindicator.adapter.TitleClickListener;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators.PicturePagerIndicator;
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.elronor.wego_user.fragment.ranking.RankingListFragment;
import com.calvenor.android.R;

import java.util.List;

import com.blankj.utilcode.util.SizeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RankingTabAdapter extends CommonNavigatorAdapter {
    /**
     * Raw list whose elements are cast to String in getTitleView; a non-String element throws
     * ClassCastException there.
     */
    public final List titles;
    public final RankingListFragment fragment;
    public final Function1<Integer, Unit> clickListener;

    public RankingTabAdapter(List list, RankingListFragment rankingListFragment, Function1<Integer, Unit> boolCallback) {
        this.titles = list;
        this.fragment = rankingListFragment;
        this.clickListener = boolCallback;
    }

    @Override // com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public final int getCount() {
        // Example: a list of three titles gives three tabs at positions 0, 1 and 2.
        return this.titles.size();
    }

    @Override // com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public final IPagerIndicator getIndicator(Context context) {
        PicturePagerIndicator picturePagerIndicator = new PicturePagerIndicator(context);
        picturePagerIndicator.setPicGravity(2);
        // The bitmap is decoded again from the fragment's resources on every call.
        picturePagerIndicator.setmBitmap(BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.ic_user_rank_tab_sel));
        return picturePagerIndicator;
    }

    @Override // com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    public final IPagerTitleView getTitleView(Context context, int i) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText((String) this.titles.get(i));
        RankingListFragment rankingListFragment = this.fragment;
        // requireContext() throws IllegalStateException when the fragment is not attached, so
        // title views can only be built while it is attached.
        clipPagerTitleView.setTextColor(rankingListFragment.requireContext().getColor(R.color.color_ffffea4b));
        clipPagerTitleView.setClipColor(rankingListFragment.requireContext().getColor(R.color.color_ff412a00));
        // The 14 dp size is converted to pixels before it is passed in.
        clipPagerTitleView.setTextSize((float) SizeUtils.dp2px(14.0f));
        clipPagerTitleView.setTextBold(true);
        // Passing i lets the click handler tell clickListener which tab was tapped.
        clipPagerTitleView.setOnClickListener(new TitleClickListener(i, 3, this.clickListener));
        return clipPagerTitleView;
    }
}
