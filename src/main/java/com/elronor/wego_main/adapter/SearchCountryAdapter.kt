/*
 * Binds one LiveRoomCountry per row by showing a flag image or a fallback globe icon, the country
 * name, and a click handler on the row root. Every item must be a LiveRoomCountry, or the cast
 * fails at bind time.
 */
package com.elronor.wego_main.adapter

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.calvenor.android.R

class SearchCountryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.list_item_country_tab) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as LiveRoomCountry

        // set country flag icon
        val countryIcon = holder.getView<ImageView>(R.id.iv_country)
        // A null countryFlag counts as false, so the remote countryIcon loads only when the flag
        // is explicitly true.
        if ((model.countryFlag ?: false)) {
            countryIcon.load(model.countryIcon)
        } else {
            countryIcon.load(R.drawable.icon_global)
        }

        // set country name
        holder.setText(R.id.tv_country, model.continentCountryName)

        // set click listener
        holder.getView<View>(R.id.cl_root)?.let {
            // The handler gets the row view, the bound model and 0, and is replaced on every
            // rebind.
            it.setOnClickListener(CountryRoomClickListener(it, model, 0))
        }
    }
}
