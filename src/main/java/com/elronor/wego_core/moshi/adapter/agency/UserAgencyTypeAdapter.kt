/*
 * Maps join status codes to JoinType: 1 is Applying, 2 is Joined, and anything else is NotJoined.
 * Writing sends the type's value, treating null as NotJoined.
 */
package com.elronor.wego_core.moshi.adapter.agency

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.agency.JoinType

class UserAgencyTypeAdapter {
  @FromJson fun fromJson(value: Int): JoinType {
    return when (value) {
      1 -> JoinType.Applying
      2 -> JoinType.Joined
      else -> JoinType.NotJoined
    }
  }
  @ToJson fun toJson(joinType: JoinType?):  Int {
    return (joinType ?: JoinType.NotJoined).value
  }
}
