/*
 * Describes one sound effect by its name, icon and effect ids, plus where its audio is stored.
 * Only filePath can be changed after construction.
 */
package com.elronor.wego_core.frame.bean

data class SoundEffectsInfo(
    val name: String = "",
    val iconId: Int = 0,
    val floatIconId: Int = 0,
    val effectsId: Int = 0,

    /**
     * 音效在assert中的路径
     */
    val assertsPath: String = "",

    /**
     * 音效文件的路径
     */
    var filePath: String = "",
    val publish: Boolean = true,
)
