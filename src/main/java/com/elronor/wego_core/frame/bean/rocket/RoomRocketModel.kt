/*
 * Holds rocket state for a live room in nullable fields whose defaults come from the companion
 * constants, plus getters that substitute those constants when a field is null. The timestamp is
 * declared in the class body, so the data class's equals, hashCode, copy and toString ignore it.
 */
package com.elronor.wego_core.frame.bean.rocket

import com.squareup.moshi.JsonClass

/**
 * 描述: 直播间火箭相关数据
 */
@JsonClass(generateAdapter = true)
data class RoomRocketModel(
    // 能量
    var rocketWater: Float? = DEFAULT_ROCKET_WATER,
    // 时间 秒
    var rocketTime: Long? = DEFAULT_ROCKET_TIME,
    // 火箭等级
    var rocketGrade: Int? = DEFAULT_ROCKET_GRADE,
    // 发射等级-1表示 无发射的火箭
    var blastGrade: Int? = DEFAULT_BLAST_GRADE,
    // 是否显示彩蛋 true 显示，false or null 不显示
    val showEgg:Boolean? = false,
    // 头像
    val avatar:String?="",
) {
    // 时间戳
    var timestamp:Long? = 0

    /*** 以Int 形式，用于进行秒数计算 */
    private val rocketTime2Int: Int
        get() = rocketTimeNotNull.toInt()

    /**
     * Converts seconds to milliseconds before comparing. For rocketTime 10 it returns true while
     * time is below 15000. A null rocketTime becomes -1 and returns true only below 4000.
     */
    fun getRocketTime2IntCompareTime(time:Int):Boolean {
        return rocketTime2Int * 1000> time - 5000
    }

    /*** 以Int 形式 */
    val rocketGrade2Int: Int
        get() = rocketGrade?:DEFAULT_ROCKET_GRADE

    /*** 以Int 形式 */
    val blastGrade2Int: Int
        get() = blastGrade?:DEFAULT_BLAST_GRADE

    /*** 非null 值 */
    val blastGradeNotNull: Int
        get() = blastGrade?:DEFAULT_BLAST_GRADE


    /**
     * True only when the blast grade and the rocket time both differ from -1, with null counted as
     * -1.
     */
    val isBeBlast:Boolean
        get() = blastGradeNotNull != DEFAULT_BLAST_GRADE&&rocketTimeNotNull != DEFAULT_ROCKET_TIME

    /*** 非null boolean值*/
    val isShowEggBotNull: Boolean
        get() = showEgg?:false


    val timeStampNotNull: Long
        get() = timestamp?:0
    /*** 非null 值 */
    val rocketTimeNotNull: Long
        get() = rocketTime?: DEFAULT_ROCKET_TIME

    val rocketWater2Double: Double
        get() = (rocketWater?:DEFAULT_ROCKET_WATER).toDouble()

    val rocketWaterNotNull: Float
        get() = rocketWater?:DEFAULT_ROCKET_WATER

    val timestampNotNull: Long
        get() = timestamp?:0

    companion object {
        const val DEFAULT_ROCKET_WATER = 0f
        const val DEFAULT_ROCKET_TIME = -1L
        const val DEFAULT_BLAST_GRADE = -1
        const val DEFAULT_ROCKET_GRADE = 1
    }


}
