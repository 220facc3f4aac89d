package com.elronor.wego_core.netease.bean

/**
 * The members mentioned in the room input, kept in step with the text as it is edited.
 */
class AitContactsModel {

    private val blocks = LinkedHashMap<String, AitBlock>()

    fun addRoomAitMember(account: String, name: String, type: Int, start: Int) {
        val block = blocks.getOrPut(account) { AitBlock(account, "@$name ", type) }
        block.addSegment(start)
    }

    fun getFirstAitMember(): AitBlock? = blocks.values.firstOrNull { it.segments.isNotEmpty() }

    /** The mention whose last character sits just before endPos. */
    fun findAitSegmentByEndPos(endPos: Int): AitBlock.AitSegment? =
        blocks.values.flatMap { it.segments }.firstOrNull { it.end == endPos - 1 }

    /** Text inserted at start: later mentions move right, a mention cut in two is dropped. */
    fun onInsertText(start: Int, text: String) {
        val length = text.length
        edit { segment ->
            when {
                segment.start >= start -> { segment.start += length; segment.end += length; true }
                segment.end >= start -> false
                else -> true
            }
        }
    }

    /** length characters removed before endPos: later mentions move left, touched ones are dropped. */
    fun onDeleteText(endPos: Int, length: Int) {
        val start = endPos - length
        edit { segment ->
            when {
                segment.start >= endPos -> { segment.start -= length; segment.end -= length; true }
                segment.end >= start -> false
                else -> true
            }
        }
    }

    fun reset() = blocks.clear()

    /** keep answers whether a segment stays (after moving it). */
    private fun edit(keep: (AitBlock.AitSegment) -> Boolean) {
        val iterator = blocks.values.iterator()
        while (iterator.hasNext()) {
            val block = iterator.next()
            block.segments.retainAll { keep(it) }
            if (block.segments.isEmpty()) iterator.remove()
        }
    }
}
