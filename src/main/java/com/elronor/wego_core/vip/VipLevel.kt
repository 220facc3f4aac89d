/*
 * Maps each VIP grade number to the drawable id of its static medal; grades 1 to 8 each have one,
 * and the other two entries store 0 instead.
 */
package com.elronor.wego_core.vip

import com.elronor.wego_core.R

enum class VipLevel(val vipGrade: Int, val vipMedalRes: Int) {
    /**
     * The only entry whose grade is negative, below VipLevel0.
     */
    VipWebAuto(-1, 0),

    VipLevel0(0, 0),

    VipLevel1(1, R.drawable.ic_user_vip_medal_static_level1),
    VipLevel2(2, R.drawable.ic_user_vip_medal_static_level2),
    VipLevel3(3, R.drawable.ic_user_vip_medal_static_level3),
    VipLevel4(4, R.drawable.ic_user_vip_medal_static_level4),
    VipLevel5(5, R.drawable.ic_user_vip_medal_static_level5),
    VipLevel6(6, R.drawable.ic_user_vip_medal_static_level6),
    VipLevel7(7, R.drawable.ic_user_vip_medal_static_level7),
    VipLevel8(8, R.drawable.ic_user_vip_medal_static_level8)
}
