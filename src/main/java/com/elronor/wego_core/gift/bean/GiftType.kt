/*
 * Lists gift categories, each pairing an Int code with a string resource for its label. The codes
 * do not follow declaration order, so an entry's ordinal differs from its value.
 */
package com.elronor.wego_core.gift.bean

import androidx.annotation.StringRes
import com.elronor.wego_core.R

enum class GiftType(val value: Int, @StringRes val stringRes: Int) {
    All(0, R.string.user_gift_wall_edit_gift_type_all),
    Vip(1, R.string.gift_item_title_vip),
    Normal(2, R.string.gift_item_title_normal),
    Game(6, R.string.wallet_game_currency),
    Lucky(10, R.string.lucky),
    Famous(25, R.string.gift_item_title_famous),
    Package(3, R.string.gift_item_title_package),
    Relation(20, R.string.gift_item_title_relation),
    Starlight(11, R.string.star_light),
    Country(21, R.string.room_gift_country),
}
