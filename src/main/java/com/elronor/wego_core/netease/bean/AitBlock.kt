package com.elronor.wego_core.netease.bean

/**
 * One mentioned member of the room input: the account, the inserted "@name " text, and where
 * that text stands in the input (one segment per insertion, end inclusive).
 */
class AitBlock(val account: String, val text: String, val aitType: Int) {

    class AitSegment(var start: Int, var end: Int)

    val segments = ArrayList<AitSegment>()

    /** Start of the first mention in the input, or -1 when none is left. */
    val matchIndex: Int
        get() = segments.firstOrNull()?.start ?: -1

    fun addSegment(start: Int): AitSegment =
        AitSegment(start, start + text.length - 1).also { segments.add(it) }
}
