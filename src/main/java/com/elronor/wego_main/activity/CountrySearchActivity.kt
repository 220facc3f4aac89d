/*
 * Lets the user find a country by name across every continent, or browse one tab per continent.
 * initiate wires up the views, the ClearSearchEvent handler and the search box, then asks the
 * presenter for the continent map. onContinentCountriesResult stores that map and builds the pager
 * and tabs from it. From then on, each text change filters the stored map into
 * searchCountriesResult and hands the grid adapter a copy. The stored map is the state the tabs
 * and the search share, and until it arrives every query gives an empty grid.
 */
package com.elronor.wego_main.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.drake.channel.receiveEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.main.country.CountryPresenter
import com.elronor.wego_component.main.country.ICountryView
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.event.ClearSearchEvent
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.elronor.wego_main.adapter.SearchCountryAdapter
import com.calvenor.android.R
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration
import app.binding.SearchCountryBinding
import com.blankj.utilcode.util.KeyboardUtils
import mvp.BindPresenter

/**
 * 分区搜索界面
 */
@Route(path = "/home/activity/search/country")
@BindPresenter(
    CountryPresenter::class
)
class CountrySearchActivity : Hilt_CountrySearchActivity<ICountryView, CountryPresenter>(), ICountryView {

    /**
     * Lateinit and set only in onBindView, while every other member reads it, so onBindView has to
     * run before initiate or any presenter callback.
     */
    private lateinit var binding: SearchCountryBinding
    private val searchResultAdapter by lazy(LazyThreadSafetyMode.NONE) { SearchCountryAdapter() }
    /**
     * Scratch list rebuilt on every keystroke; the adapter is only ever given copies of it, never
     * this list itself.
     */
    private val searchCountriesResult by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<LiveRoomCountry>() }
    /**
     * Continent name to its countries, as last delivered by the presenter; null before the first
     * result or after a null one.
     */
    private var continentCountries: Map<String, List<LiveRoomCountry>>? = null
    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        binding.searchResultView.adapter = searchResultAdapter
        // Spacing decoration for a two-column grid with 16dp gaps.
        binding.searchResultView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                Dimens.dp2px(16f),
                true
            )
        )
        // Emptying the text also fires the text listener below, which clears the results grid.
        receiveEvent<ClearSearchEvent> {
            binding.viewPager.currentItem = DEFAULT_POSITION //切回至第一项
            binding.searchEditText.apply {
                setText("")
                clearFocus() //清除焦点
                KeyboardUtils.hideSoftInput(this)
            }
        }
        KeyboardUtils.fixSoftInputLeaks(this)
        // The query is matched as a case-insensitive substring of continentCountryName in every
        // continent, so typing "an" matches both "France" and "Japan". An empty query or a missing
        // map leaves the results empty. A null name never matches, and a country listed under two
        // continents appears twice.
        binding.searchEditText.doAfterTextChanged {
            val queryStr = it?.toString() ?: ""
            searchCountriesResult.clear()
            if (queryStr.isNotEmpty()) {
                continentCountries?.values?.forEach { countries ->
                    countries.filterTo(searchCountriesResult) { country ->
                        country.continentCountryName?.contains(queryStr, true) == true
                    }
                }
            }
            // A copy is handed over so that the next keystroke's clear() does not empty the list
            // the adapter is showing.
            searchResultAdapter.setNewInstance(ArrayList(searchCountriesResult))
            clearSearchFocusIfEmpty()
        }
        // The answer comes back through onContinentCountriesResult.
        mvpPresenter.getAllContinentCountries()
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = SearchCountryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The map is stored before the null check, so a null result also drops the previous map and
     * makes later searches return nothing.
     */
    override fun onContinentCountriesResult(data: Map<String, MutableList<LiveRoomCountry>>?) {
        continentCountries = data
        data ?: return
        // Key order fixes both the page order and the tab titles, so pages and tabs stay matched
        // by index.
        val keys = data.keys.toList()
        // Keeps two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter =
            ViewPager2ActivityAdapter(this, keys.size) {
                // Reads the stored map when the page is built, not the data argument, and passes
                // that continent's list as the "countries" extra of the routed fragment.
                val countries = continentCountries?.get(keys[it])
                ARouter.getInstance().build(
                    "/home/fragment/pager/countryTab"
                ).withParcelableArrayList(
                    "countries", countries as ArrayList<out Parcelable>
                ).navigation() as Fragment
            }
        // Matched to status by index: a selected tab gets color_ff2b2b2b and any other gets
        // color_ff3d3d3d. The empty state set matches every state, so it must stay last as the
        // fallback.
        val colors = intArrayOf(
            ColorUtils.getColor(R.color.color_ff2b2b2b),
            ColorUtils.getColor(R.color.color_ff3d3d3d)
        )
        val status = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )

        val colorStatus = ColorStateList(status, colors)
        // 同步滚动页面
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = TextView(this).apply {
                text = keys[position]
                setTextColor(colorStatus)
            }
        }.attach()
        //设置第一项默认选中
        binding.tabLayout.getTabAt(DEFAULT_POSITION)?.apply {
            // Tab custom views exist only after attach(), so the first tab can be styled only at
            // this point.
            selectTabStyle(this)
        }
        // 监听 tab 选中键
        binding.tabLayout.addOnTabSelectedListener(CountryTabListener(this))

    }

    /**
     * Runs after each search update. When either the adapter data or the scratch list is empty,
     * the search box drops its focus and then requests it again.
     */
    fun clearSearchFocusIfEmpty() {
        val data = searchResultAdapter.data
        val result = searchCountriesResult
        if (data.size == 0 || result.size == 0) {
            binding.searchEditText.clearFocus()
            binding.searchEditText.requestFocus()
        }
    }

    /**
     * Gives a tab's TextView custom view the rounded background and 8dp by 4dp padding; tabs whose
     * custom view is missing or not a TextView are left unchanged.
     */
    fun selectTabStyle(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            if (it is TextView) {
                it.setBackgroundResource(R.drawable.shape_country_search_viewpager_tab)
                val params = it.layoutParams
                it.setPadding(
                    Dimens.dp2px(8f),
                    Dimens.dp2px(4f),
                    Dimens.dp2px(8f),
                    Dimens.dp2px(4f)
                )
                // Reassigning the same params triggers a new layout pass after the padding change.
                it.layoutParams = params
            }
        }
    }

    companion object {
        /**
         * Index of the page and tab shown first, and restored when a ClearSearchEvent arrives.
         */
        const val DEFAULT_POSITION = 0

        /**
         * Opens the country search from a country's room list; the continent code rides along as
         * the "continentCode" extra.
         */
        fun startActivity(context: android.content.Context, continentCode: String) {
            // Launches by class directly rather than through the ARouter path declared on the
            // class.
            context.startActivity(
                android.content.Intent(context, CountrySearchActivity::class.java)
                    .putExtra("continentCode", continentCode)
            )
        }
    }
}
