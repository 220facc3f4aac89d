package com.caltevex.adapter

/** 是否所有玩家都是平局。 */
internal class GameSettleIsAllDraw(private val adapter: LorradorGameSettleAdapter) : () -> Boolean {
    /**
     * An empty items list yields true, since all() holds vacuously.
     */
    override fun invoke(): Boolean {
        return adapter.items.all { it.isDraw }
    }
}
