package com.elronor.wego_user.widget.mine

/**
 * Host of a MineBannerView; the banner follows the host activity's lifecycle.
 */
interface MineBannerViewDelegate
