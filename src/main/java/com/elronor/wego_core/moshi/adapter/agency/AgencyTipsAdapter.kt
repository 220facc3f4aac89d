/*
 * Maps integer codes to LinkSkipType and back: 1 is AppPage, 2 is RoomPage, and any other number
 * becomes WebPage. When writing, a null type is sent as WebPage's value.
 */
package com.elronor.wego_core.moshi.adapter.agency

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.netease.bean.LinkSkipType

class AgencyTipsAdapter {
  @FromJson fun fromJson(value: Int): LinkSkipType {
    return when (value) {
      1 -> LinkSkipType.AppPage
      2 -> LinkSkipType.RoomPage
      else -> LinkSkipType.WebPage
    }
  }
  @ToJson fun toJson(linkSkipType: LinkSkipType?):  Int {
    return (linkSkipType ?: LinkSkipType.WebPage).value
  }
}
