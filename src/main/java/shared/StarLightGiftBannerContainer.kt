package shared

import com.elronor.wego_frame.widget.lucky.StarLightGiftBannerView

/** Holds the star-light gift banner view once its ViewStub is inflated. */
class StarLightGiftBannerContainer {
    var bannerView: StarLightGiftBannerView? = null
}
