/*
 * Builds a level display model from an optional UserExperInfo; with no info it shows an empty
 * level name, zero values and a fixed maximum progress of 100.
 */
package com.elronor.wego_core.frame.bean

data class RoomLevelUIModel(
    val currentLevel: String,
    val nextLevelDiffValue: Long,
    val nextLevelValue: Int,
    val currentLevelProgress: Int,
    val currentLevelMaxProgress: Int
){
    companion object {
        fun init(userExperInfo: UserExperInfo?): RoomLevelUIModel {
            if (userExperInfo == null) {
                return RoomLevelUIModel("", 0L, 0, 0, 100)
            }
            val levelName = userExperInfo.levelName ?: ""
            // levelPercent is read as a fraction and truncated by toInt, so 0.456 gives 45; a
            // missing percent gives 0.
            val currentLevelProgress =
                ((userExperInfo.levelPercent ?: 0.0) * 100).toInt()
            val nextLevel = userExperInfo.level + 1
            val nextLevelValue = userExperInfo.leftGoldNum?.toLong() ?: 0L
            // By constructor position, leftGoldNum fills nextLevelDiffValue and level + 1 fills
            // nextLevelValue.
            return RoomLevelUIModel(levelName, nextLevelValue, nextLevel, currentLevelProgress, 100)
        }
    }
}
