/*
 * Pairs a uid with an optional Agency and a type string; TYPE_AGENCY_UPDATE is one such type
 * value.
 */
package com.elronor.wego_core.agency

data class AgencyUpdateEvent(
    val type: String,
    val uid: Long,
    val agency: Agency? = null,
) {
    companion object {
        const val TYPE_AGENCY_UPDATE = "type_agency_update"
    }
}
