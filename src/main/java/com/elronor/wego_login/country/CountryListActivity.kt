/*
 * Shows a searchable list of countries and returns the tapped one to the caller. Refresh first
 * takes the in-memory list, then DemoCache, and only when both are empty asks LoginPresenter,
 * whose answer arrives in onGetCountryListResult. Every path ends in fillInItemsByPageIndex. A
 * search filters a copy of countryList, and a row tap finishes with RESULT_OK and the CountryInfo
 * under "selectedCountry".
 */
package com.elronor.wego_login.country

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.ext.hideKeyBoard
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.country.CountryInfo
import com.calvenor.android.R
import app.databinding.SelectCountryBinding
import mvp.BindPresenter

/**
 * BindPresenter ties LoginPresenter to this view, and the ARouter path lets other modules open the
 * screen by route.
 */
@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/country/list")
class CountryListActivity : Hilt_CountryListActivity<CountryInfo, ILoginMvpView, LoginPresenter>(),
    ILoginMvpView,
    OnItemClickListener {

    lateinit var _binding: SelectCountryBinding

    /**
     * Holds the full, unfiltered list; null or empty means nothing is loaded yet, which
     * onRefreshRequested checks before reading the cache.
     */
    var countryList: MutableList<CountryInfo>? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = SelectCountryBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
    }

    override fun enableRefresh(): Boolean = false

    override fun enableLoadMore(): Boolean = false

    /**
     * Row layout that holds the tv_country_area and iv_national_flag views filled in convert().
     */
    override fun bindAdapterLayoutResId(): Int = R.layout.activity_select_country_item

    override fun initMyView() {
        // The keyboard action and the button both filter by the current text; returning true marks
        // the editor action as handled.
        _binding.etSearch.setOnEditorActionListener { textView, _, _ ->
            filterCountries(textView.text.toString())
            true
        }
        _binding.btSearch.setOnClickListener { view ->
            filterCountries(_binding.etSearch.text.toString())
        }
    }

    override fun onRefreshRequested() {
        // 先查询内存
        if (countryList.isNullOrEmpty()) {
            // The cached list is stored in countryList, so later refreshes and searches reuse it
            // without reading the cache again.
            countryList = DemoCache.readCountryInfo()
            if (countryList.isNullOrEmpty()) {
                // 缓存中也没有，则由 presenter 重新获取
                mvpPresenter.getCountryList()
            } else {
                fillInItemsByPageIndex(countryList)
            }
        } else {
            fillInItemsByPageIndex(countryList)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CountryInfo) {
        holder.setText(R.id.tv_country_area, item.getCountryNameStr(this))
        // Each flag loads asynchronously through Coil's shared loader straight into the row's
        // ImageView, with countryIcon as the request data.
        holder.getView<ImageView>(R.id.iv_national_flag).let { imageView ->
            val imageUrl = item.countryIcon
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }
    }

    override fun onGetCountryListResult(countryList: List<CountryInfo>?) {
        // A mutable copy replaces the held list; a null result leaves countryList null, so the
        // next refresh tries the cache and then the presenter again.
        this.countryList = countryList?.toMutableList()
        fillInItemsByPageIndex(this.countryList)
    }

    override fun setBarTitle(): String {
        return getString(com.elronor.wego_core.R.string.please_select_country)
    }

    fun filterCountries(query: String?) {
        _binding.etSearch.hideKeyBoard()
        // An empty query restores the full list. Otherwise a country matches when countryName,
        // countryNameAr, countryNameCn or countryCode contains the query, ignoring case; "ind"
        // matches both "India" and "Indonesia".
        if (query.isNullOrEmpty()) {
            fillInItemsByPageIndex(countryList)
        } else {
            val filteredCountries = countryList?.filter { country ->
                country.countryName?.contains(query, ignoreCase = true) == true ||
                country.countryNameAr?.contains(query, ignoreCase = true) == true ||
                country.countryNameCn?.contains(query, ignoreCase = true) == true ||
                country.countryCode?.contains(query, ignoreCase = true) == true
            }
            // filter returns a new list, so countryList stays complete and clearing the query
            // shows every country again.
            fillInItemsByPageIndex(filteredCountries as MutableList<CountryInfo>?)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item leaves the screen open and sets no result.
        _genericQuickAdapter.getItemOrNull(position)?.let { item ->
            val result = Intent().apply {
                putExtra("selectedCountry", item as CountryInfo)
            }
            setResult(RESULT_OK, result)
            finish()
        }
    }
}
