/*
 * Pairs a required ticket string with an optional expiresIn, stored under the JSON key expires_in.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ticket(val ticket :String, @Json( name = "expires_in") val expiresIn:String?) {

}
