/*
 * Describes one supporter entry in a contribution ranking, parsed from JSON by a Moshi adapter
 * generated at build time. Fields marked with @UserAvatar, @GrowthImage, @LevelImage or @HeadWear
 * are read through whichever adapter is registered for that qualifier. The companion constants
 * name the two ranking periods.
 */
package com.elronor.wego_core.ranking

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

/**
 * Missing keys take the listed defaults; headwearUrl and headwearVggUrl have none, so Kotlin
 * callers must pass them.
 */
@JsonClass(generateAdapter = true)
data class ContributionSupporterInfo constructor(@UserAvatar val avatar: String? = "",
                                            val gender: Gender? = Gender.Female,
                                            val nick: String? = "",
                                            val uid: Int? = 0,
                                            val value: Double? = 0.0,
                                            val growthLevel: Int = 0,
                                            @GrowthImage val growthLevelPic: String? = null,
                                            val experLevel: Int = 0,
                                            @LevelImage val experLevelPic: String? = null,
                                            val charmLevel: Int = 0,
                                            @LevelImage val charmLevelPic: String? = null,
                                            @HeadWear var headwearUrl: String?,
                                            var headwearVggUrl: String?) {

    companion object {
        /**
         * Ranking period codes kept as strings: "1" for this week, "2" for last week.
         */
        const val RANKING_TYPE_THIS_WEEK = "1"
        const val RANKING_TYPE_LAST_WEEK = "2"
    }
}
