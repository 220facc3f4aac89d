/*
 * Gift tab categories, each with a fixed integer code from 0 to 8.
 */
package com.elronor.wego_component.gift.constants

enum class GiftClassify(val value: Int) {
    Normal(0),
    Game(1),
    Starlight(2),
    Lucky(3),
    Relation(4),
    Country(5),
    Famous(6),
    Vip(7),
    Package(8)

}
