/*
 * Contract for reacting when a recent contact is picked along with its row index; the empty
 * default body makes overriding optional.
 */
package com.elronor.wego_netease.widget.recent

import com.netease.nimlib.sdk.msg.model.RecentContact

interface RecentMessageViewDelegate {
    fun recentMessageViewDelegateOnItemSelected(recentContact: RecentContact, position: Int) {

    }
}
