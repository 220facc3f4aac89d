package com.elronor.wego_frame.widget.games

/**
 * The banner pager adapter by the name the profile's photo banner uses (GameBannerAdapter(1)):
 * it is [BannerItemDelegate], whose view type picks the page layout.
 */
typealias GameBannerAdapter = BannerItemDelegate
