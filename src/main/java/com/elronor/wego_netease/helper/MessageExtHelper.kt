/*
 * Reads and writes key–value entries in the local and remote extension maps of an IM message, and
 * exposes chat-reward-tag and blacklist-flag helpers built on them. Every write reads the current
 * map, changes it, then assigns it back through setLocalExt or setRemoteExt. The write-back is
 * needed because a message with no extension gets a fresh empty map, which is attached only by
 * that assignment. Reads return the given default when a key is absent or maps to null.
 */
package com.elronor.wego_netease.helper

import com.netease.nimlib.sdk.msg.model.IMMessage

object MessageExtHelper {

    /**
     * 聊天礼物状态--未领取
     */
    const val chatRewardWaitReceive = 0

    /**
     * 聊天礼物状态--已过期
     */
    const val chatRewardExpired = 3

    /**
     * 获取消息本地扩展字段
     */
    private fun getLocalExt(message: IMMessage): HashMap<String, Any?> {
        // A null extension becomes a new empty map, so callers can modify the result without null
        // checks.
        return (message.localExtension ?: HashMap<String, Any?>()) as HashMap<String, Any?>
    }

    /**
     * 获取消息本地扩展字段Key对应的Int值
     */
    private fun getLocalExtKey2Int(message: IMMessage, key: String, defaultValue: Int = 0): Int {
        // Stays at defaultValue when the key is missing or its value is null; a present value must
        // be an Int to be returned.
        var result = defaultValue
        try {
            val extMap = getLocalExt(message)
            if (extMap.containsKey(key)) {
                extMap[key]?.also {
                    result = it as Int
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取消息远程扩展字段
     */
    private fun getRemoteExt(message: IMMessage): HashMap<String, Any?> {
        return (message.remoteExtension ?: HashMap<String, Any?>()) as HashMap<String, Any?>
    }

    /**
     * 获取消息远程扩展字段Key对应的Int值
     */
    private fun getRemoteExtKey2Int(message: IMMessage, key: String, defaultValue: Int = 0): Int {
        var result = defaultValue
        try {
            val extMap = getRemoteExt(message)
            if (extMap.containsKey(key)) {
                extMap[key]?.also {
                    // A stored 7 returns 7; a missing key with defaultValue 0 returns 0.
                    result = it as Int
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取消息远程扩展字段Key对应的String值
     */
    private fun getRemoteExtKey2String(
        message: IMMessage,
        key: String,
        defaultValue: String = ""
    ): String {
        var result = defaultValue
        try {
            val extMap = getRemoteExt(message)
            if (extMap.containsKey(key)) {
                extMap[key]?.also {
                    // Any non-null value is turned into text, so a stored Int 5 comes back as "5".
                    result = it.toString()
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取消息本地扩展字段-聊天礼物标签
     */
    fun getLocalExtChatRewardTag(message: IMMessage): Int {
        // An untagged message reads as 0, the same value as chatRewardWaitReceive.
        return getLocalExtKey2Int(message, "chatRewardTag", 0)
    }

    /**
     * 插入消息本地扩展字段
     */
    private fun insertLocalExtKey(message: IMMessage, key: String, value: Any?) {
        // Wraps the single pair into one-element arrays so the array overload does the
        // read–modify–write.
        insertLocalExtKey(
            message,
            arrayOf(key),
            arrayOf(value)
        )
    }

    /**
     * 插入消息远程扩展字段
     */
    private fun insertRemoteExtKey(message: IMMessage, key: String, value: Any?) {
        insertRemoteExtKey(
            message,
            arrayOf(key),
            arrayOf(value)
        )
    }

    /**
     * 移除消息本地扩展字段
     */
    private fun removeLocalExtKey(message: IMMessage, key: String) {
        val extMap = getLocalExt(message)
        // Removing a key that is absent leaves the map unchanged, but it is still written back.
        extMap.remove(key)
        setLocalExt(message, extMap)
    }

    /**
     * 设置消息本地扩展字段
     */
    private fun setLocalExt(message: IMMessage, map: Map<String, Any?>) {
        // Replaces the whole local extension with the given map, so any keys left out of it are
        // lost.
        message.localExtension = map
    }

    /**
     * 设置消息远程扩展字段
     */
    private fun setRemoteExt(message: IMMessage, map: Map<String, Any?>) {
        message.remoteExtension = map
    }

    /**
     * 设置消息本地扩展字段-聊天礼物标签
     */
    fun setLocalExtChatRewardTag(message: IMMessage, tag: Int) {
        // Overwrites any earlier tag; callers are expected to pass values such as
        // chatRewardWaitReceive or chatRewardExpired.
        insertLocalExtKey(message, "chatRewardTag", tag)
    }

    /**
     * 插入消息本地扩展字段
     *
     * @param message 消息
     * @param keyArray 扩展字段key数组
     * @param valueArray 扩展字段value数组, 小标和key同步
     */
    private fun insertLocalExtKey(
        message: IMMessage,
        keyArray: Array<String>,
        valueArray: Array<Any?>
    ) {
        val extMap = getLocalExt(message)
        // Arrays of different lengths abort the insert without writing anything, so no partial
        // update happens.
        if (keyArray.size != valueArray.size) {
            return
        }
        for (i in keyArray.indices) {
            // Keys are paired by index, and an existing key is overwritten; a later duplicate key
            // in keyArray wins.
            extMap[keyArray[i]] = valueArray[i]
        }
        setLocalExt(message, extMap)
    }

    /**
     * 插入消息远程扩展字段
     *
     * @param message 消息
     * @param keyArray 扩展字段key数组
     * @param valueArray 扩展字段value数组, 小标和key同步
     */
    private fun insertRemoteExtKey(
        message: IMMessage,
        keyArray: Array<String>,
        valueArray: Array<Any?>
    ) {
        val extMap = getRemoteExt(message)
        if (keyArray.size != valueArray.size) {
            return
        }
        for (i in keyArray.indices) {
            extMap[keyArray[i]] = valueArray[i]
        }
        setRemoteExt(message, extMap)
    }

    /**
     * 移除消息本地扩展字段-拉黑标记
     */
    fun clearBlackExt(message: IMMessage) {
        // Only the local flag is removed; the remote extension is left as it is.
        removeLocalExtKey(message, "isBlackListed")
    }

}
