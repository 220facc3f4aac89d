package shared

import com.elronor.wego_frame.widget.lucky.StarLightGiftProportionView

/** Holds the star-light gift proportion view once its ViewStub is inflated. */
class StarLightGiftProportionContainer {
    var proportionView: StarLightGiftProportionView? = null
}
