/*
 * Builds a new MineFunctionAdapter on every invoke, with its item click listener set to null.
 */
package com.elronor.wego_user.widget.mine

internal class MineFunctionAdapterProvider(private val owner: MineItemRecyclerView) : () -> MineFunctionAdapter {
    override fun invoke(): MineFunctionAdapter {
        return MineFunctionAdapter().apply {
            setOnItemClickListener(null)
        }
    }
}
