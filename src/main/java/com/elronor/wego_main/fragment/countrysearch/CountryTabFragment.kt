/*
 * Shows a two-column grid of LiveRoomCountry entries taken from the fragment's arguments, with the
 * toolbar hidden and both pull-to-refresh and load-more turned off. initMyView copies the
 * "countries" list into a field, onRefreshRequested passes that list to the base list fragment,
 * and convert binds each row's flag image, name and click listener. The presenter is attached
 * through the BindPresenter annotation, and dependency setup comes from the
 * Hilt_CountryTabFragment superclass.
 */
package com.elronor.wego_main.fragment.countrysearch

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.widget.AppToolBar

import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.main.country.CountryPresenter
import com.elronor.wego_component.main.country.ICountryView
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.elronor.wego_main.adapter.CountryRoomClickListener
import com.calvenor.android.R
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration
import mvp.BindPresenter

@Route(path = "/home/fragment/pager/countryTab")
@BindPresenter(CountryPresenter::class)
class CountryTabFragment : Hilt_CountryTabFragment<LiveRoomCountry, ICountryView, CountryPresenter>(),
    ICountryView {
    /**
     * Stays null until initMyView runs, and also stays null when the arguments have no "countries"
     * entry; only initMyView assigns it.
     */
    private var countries: ArrayList<LiveRoomCountry>? = null

    override fun bindAdapterLayoutResId(): Int {
        return R.layout.list_item_country_tab
    }
    override fun configAppToolBar(appToolBar: AppToolBar) {
        appToolBar.setGone()
    }

    override fun initMyView() {
        countries = arguments?.getParcelableArrayList<LiveRoomCountry>("countries")
    }

    override fun initManager(): RecyclerView.LayoutManager {
        // Two spans, matching the span count passed to GridSpacingItemDecoration in
        // addItemDecoration, so the two values must be changed together.
        return GridLayoutManager(context,2)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every visible row on each resume, so convert runs again and picks up any changed
        // item data.
        _genericQuickAdapter.notifyDataSetChanged()
    }

    override fun addItemDecoration() {
        _binding.rvBaseList.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                Dimens.dp2px(16f),
                true
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: LiveRoomCountry) {
        val ivCountry = holder.getView<ImageView>(R.id.iv_country)
        // When countryFlag is false or null, the bundled global drawable is shown instead of the item's
        // icon.
        if((item.countryFlag ?: false)){
            ivCountry.load(item.countryIcon)
        }else{
            ivCountry.load(R.drawable.icon_global)
        }
        holder.getView<TextView>(R.id.tv_country).text = item.continentCountryName
        val clRoot = holder.getView<View>(R.id.cl_root)
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // listener.
        clRoot?.setOnClickListener(CountryRoomClickListener(clRoot, item, 1))
    }

    override fun onRefreshRequested() {
        // The whole stored list is supplied in one call, and because enableLoadMore returns false
        // no further pages are requested.
        fillInItemsByPageIndex(countries)
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    override fun enableRefresh(): Boolean {
        return false
    }
}
