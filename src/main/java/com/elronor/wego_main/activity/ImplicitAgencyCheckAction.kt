/*
 * Forwards each received ImplicitAgent to the activity's presenter, which fetches agency info for
 * that agent's uid.
 */
package com.elronor.wego_main.activity

import com.elronor.wego_core.main.implicit.ImplicitAgent

// 隐形家族
internal class ImplicitAgencyCheckAction(private val activity: MainActivity) : (ImplicitAgent) -> Unit {

    override fun invoke(agent: ImplicitAgent) {
        checkAgency(agent)
    }

    private fun checkAgency(it: ImplicitAgent) {
        activity.mvpPresenter.getUserAgencyInfo(it.uid)
    }
}
