/*
 * A mutable data holder of three strings and one Int, defaulting to empty or zero.
 */
package com.elronor.wego_core.level

data class UserGrowthLevelUpdateWayInfo(
    var wayDesc:String ="",
    var wayProgress:Int =0,
    var wayExpRule:String ="",
    var wayCompleteNumber:String =""
)
