/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package com.caltevex.dialog

private object EmptyGameTipsAction : Function0<Unit> {
    override fun invoke() {
    }
}
