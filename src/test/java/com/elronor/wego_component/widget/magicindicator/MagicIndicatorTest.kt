/*
 * Builds a CommonNavigator of three ScaleTransitionPagerTitleView tabs with a LinePagerIndicator,
 * places it in a MagicIndicator and binds that to a three-page ViewPager through ViewPagerHelper.
 * Changing the pager's current item must then recolour the tabs through that binding. A tap on a
 * title must go through TitleClickListener into the recorded list. The pager's adapter adds a bare
 * View for each page, which is only enough for the pager to have three pages to select.
 */
package com.elronor.wego_component.widget.magicindicator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elronor.wego_component.widget.magicindicator.adapter.TitleClickListener
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tab strip of the tabbed screens (wallet, contributions, rankings): tabs follow the pager, a tap reports its index. */
@RunWith(RobolectricTestRunner::class)
class MagicIndicatorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * toInt turns the Long hex literal into the Int colour, the same form that currentTextColor
     * returns.
     */
    private val normal = 0xFF999999.toInt()
    private val selected = 0xFF6C47FF.toInt()

    private fun pager(pages: Int) = ViewPager(context).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = pages
            // Each page's key is its view, so a view belongs to a page only when it is that same
            // object.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
    }

    @Test
    fun tabsFollowThePagerAndTapsReportTheirIndex() {
        val tapped = mutableListOf<Int>()
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = 3
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ScaleTransitionPagerTitleView(context, 10f).apply {
                    normalColor = normal
                    selectedColor = selected
                    text = "tab $index"
                    setOnClickListener(TitleClickListener(index, 3) { tapped.add(it) })
                }
            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        val indicator = MagicIndicator(context)
        indicator.navigator = navigator
        val viewPager = pager(3)
        // Binding connects the pager's page changes to the navigator. This is how the currentItem
        // change below reaches the tab colours.
        ViewPagerHelper.bind(indicator, viewPager)

        assertEquals(3, navigator.titleContainer.childCount)
        viewPager.currentItem = 2
        val titles = (0..2).map { navigator.getPagerTitleView(it) as ScaleTransitionPagerTitleView }
        assertEquals(listOf(normal, normal, selected), titles.map { it.currentTextColor })

        titles[1].performClick()
        assertEquals(listOf(1), tapped)
    }
}
