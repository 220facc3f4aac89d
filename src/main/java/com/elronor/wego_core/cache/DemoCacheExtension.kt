/*
 * Keeps small app and per-user settings in KeyValueStore. Relationship lists are stored as JSON
 * under a key made from a prefix plus the user id. The update dialog dismiss time is stored as the
 * last millisecond of the current local day. There is also a gift effects full screen flag that
 * defaults to true. Saving the sign-in date is passed on to DemoCache as a day-level string.
 */
package com.elronor.wego_core.cache

import storage.KeyValueStore
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.squareup.moshi.Types
import java.util.Calendar

data object DemoCacheExtension {
  private const val TAG = "DemoCacheExtension"

  /**
   * The full key is this prefix plus the id, for example relationshipListInfo_42.
   */
  private const val KEY_RELATIONSHIP_LIST_INFO_PREFIX = "relationshipListInfo_"

  // 更新弹框dismiss的时间
  private const val KEY_UPDATE_DIALOG_DISMISS_TIME = "updateDialogDismissTime"

  // Gift effects show screen size
  private const val KEY_GIFT_EFFECTS_SCREEN_SIZE = "giftEffectsScreenSize"

  /**
   * Returns null for a non-positive uid or when nothing is stored. Otherwise it parses the stored
   * JSON into the list.
   */
  fun getRelationshipListInfo(uid: Long): List<RelationshipInfo>? {
    if (uid <= 0) return null
    val json = KeyValueStore.getString(KEY_RELATIONSHIP_LIST_INFO_PREFIX + uid, "")
    if (json.isEmpty()) return null
    // A parameterized type makes Moshi decode each element as RelationshipInfo rather than a
    // generic map.
    val listType = Types.newParameterizedType(List::class.java, RelationshipInfo::class.java)
    json.takeIf { it.isNotEmpty() }
        ?.let {
          return MoshiKit.moshi.adapter<List<RelationshipInfo>>(listType)
              .fromJson(it)
        }
    return null
  }

  /**
   * Returns 0 when no dismissal has been recorded.
   */
  fun getUpdateDialogDismissTime(): Long {
    return KeyValueStore.getLong(KEY_UPDATE_DIALOG_DISMISS_TIME, 0L)
  }

  fun readGiftEffectsFullScreen(): Boolean {
    // Defaults to true when the flag was never saved.
    return KeyValueStore.getBoolean(KEY_GIFT_EFFECTS_SCREEN_SIZE, true)
  }

  fun saveGiftEffectsFullScreen(isFullScreen: Boolean): Boolean {
    return KeyValueStore.encodeBool(KEY_GIFT_EFFECTS_SCREEN_SIZE, isFullScreen)
  }

  fun saveRelationshipListInfo(account: Long, data: List<RelationshipInfo>?) {
    // A null list is stored as an empty string, and the getter reads that back as null.
    val json = data?.let { MoshiKit.moshi.adapter<List<*>>(List::class.java).toJson(it) }.orEmpty()
    KeyValueStore.putString(KEY_RELATIONSHIP_LIST_INFO_PREFIX + account, json)
  }

  fun saveShowSignInTime() {
    DemoCache.saveLatestMainPageShowSignInTime(
        TimeKit.getDateTimeString(
            System.currentTimeMillis(),
            "yyyy-MM-dd"
        )
    )
  }

  /**
   * For example, calling this at 10:00 stores 23:59:59.999 of the same day in the device time
   * zone, so comparing the current time against the stored value changes result once the day ends.
   */
  fun updateDialogDismissTime() {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999

    val timeInMillis = calendar.timeInMillis
    LogUtil.d(TAG, "timeInMillis --> $timeInMillis")
    KeyValueStore.putLong(KEY_UPDATE_DIALOG_DISMISS_TIME, timeInMillis)
  }
}
