/*
 * Singleton no-argument callback whose invocation does nothing.
 */
package com.elronor.wego_setting.activity.func

object CoinLackCallback : () -> Unit {
    override fun invoke() {

    }
}
