/*
 * A signal whose type is EVENT_CLEAR_SEARCH when built by clearSearch. As a plain class, it
 * compares by identity.
 */
package com.elronor.wego_core.event

class ClearSearchEvent(val type: String) {

    companion object {
        const val EVENT_CLEAR_SEARCH = "EVENT_CLEAR_SEARCH"

        fun clearSearch(): ClearSearchEvent =
            ClearSearchEvent(EVENT_CLEAR_SEARCH)
    }

}
