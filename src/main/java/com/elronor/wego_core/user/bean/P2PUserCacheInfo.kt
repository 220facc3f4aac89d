/*
 * Holds a cached snapshot of one user's id, number, headwear links, sweet score, avatar and nick.
 * It is filled field by field, copied from a UserInfo, or built by the generated Moshi adapter.
 * Equality ignores avatar and nick, and hashing uses uid alone.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.HeadWear

@JsonClass(generateAdapter = true)
class P2PUserCacheInfo {

    var uid: Long = 0

    var erbanNo: Long = 0

    var headwearUrl: String? = null

    var headwearVggUrl: String? = null

    var sweetScore: String? = null

    var avatar: String? = null

    var nick: String? = null

    /**
     * Delegates with zeros and nulls, so a no-argument instance carries the same values as the
     * defaulted constructor.
     */
    constructor() : this(0L, 0L, null, null, null, null, null)

    constructor(
        uid: Long = 0,
        erbanNo: Long = 0,
        @HeadWear
        headwearUrl: String? = null,
        headwearVggUrl: String? = null,
        sweetScore: String? = null,
        avatar: String? = null,
        nick: String? = null
    ) {
        this.uid = uid
        this.erbanNo = erbanNo
        this.headwearUrl = headwearUrl
        this.headwearVggUrl = headwearVggUrl
        this.sweetScore = sweetScore
        this.avatar = avatar
        this.nick = nick
    }

    constructor(userInfo: UserInfo) {
        this.uid = userInfo.uid
        this.erbanNo = userInfo.erbanNo
        this.headwearUrl = userInfo.headwearUrl
        this.headwearVggUrl = userInfo.headwearVggUrl
        this.sweetScore = userInfo.sweetScore
        this.avatar = userInfo.avatar
        this.nick = userInfo.nick
    }

    /**
     * Two instances that differ only in avatar or nick compare equal. A subclass instance is never
     * equal, because the exact classes must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || P2PUserCacheInfo::class.java != other.javaClass) return false
        other as P2PUserCacheInfo
        if (uid != other.uid) return false
        if (erbanNo != other.erbanNo) return false
        if (headwearUrl != other.headwearUrl) return false
        if (headwearVggUrl != other.headwearVggUrl) return false
        if (sweetScore != other.sweetScore) return false
        return true
    }

    /**
     * Folds the 64-bit uid into 32 bits. For example, uid 0x100000002 xor 1 gives 0x100000003,
     * which truncates to 3. Equal objects share a uid, so they share this hash.
     */
    override fun hashCode(): Int {
        return (uid xor (uid ushr 32)).toInt()
    }
}
