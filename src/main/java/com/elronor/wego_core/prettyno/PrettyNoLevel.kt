/*
 * Maps numeric levels 0 to 12 to the drawable shown for each level, pairing every level with one
 * icon resource.
 */
package com.elronor.wego_core.prettyno

import androidx.annotation.DrawableRes
import com.elronor.wego_core.R

enum class PrettyNoLevel(val level: Int, @DrawableRes val levelRes: Int) {
    /**
     * Level 0 carries resource id 0, which Android never assigns to a drawable, so this entry has
     * no icon to load.
     */
    PrettyNoLevelNull(0, 0),
    PrettyNoLevel1(1, R.drawable.ic_pretty_no_level_1),
    PrettyNoLevel2(2, R.drawable.ic_pretty_no_level_2),
    PrettyNoLevel3(3, R.drawable.ic_pretty_no_level_3),
    PrettyNoLevel4(4, R.drawable.ic_pretty_no_level_4),
    PrettyNoLevel5(5, R.drawable.ic_pretty_no_level_5),
    PrettyNoLevel6(6, R.drawable.ic_pretty_no_level_6),
    PrettyNoLevel7(7, R.drawable.ic_pretty_no_level_7),
    PrettyNoLevel8(8, R.drawable.ic_pretty_no_level_8),
    PrettyNoLevel9(9, R.drawable.ic_pretty_no_level_9),
    PrettyNoLevel10(10, R.drawable.ic_pretty_no_level_10),
    PrettyNoLevel11(11, R.drawable.ic_pretty_no_level_11),
    PrettyNoLevel12(12, R.drawable.ic_pretty_no_level_12)
}
