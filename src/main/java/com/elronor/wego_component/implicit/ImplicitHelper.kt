package com.elronor.wego_component.implicit

import android.content.Intent
import android.net.Uri
import app.clicklisteners.ArouterNavigator
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.main.implicit.ImplicitAgent
import com.elronor.wego_core.main.implicit.ImplicitRoom
import com.elronor.wego_core.main.implicit.TargetType
import com.elronor.wego_framework.des.DESKit
import com.elronor.wego_framework.parse.Json
import org.json.JSONObject

data object ImplicitHelper {
    private const val TAG = "ImplicitHelper"

    private const val SCHEME = "wego"
    private const val HOST = "live.app"
    private const val PATH = "/implicit"

    private const val KEY_TARGET_TYPE = "targetType"
    private const val KEY_IMPLICIT_DATA = "data"
    private const val KEY_IMPLICIT_URL = "?url="

    /**
     * Shared between put and parse, it starts empty and is set to null once parsed, so each stored
     * payload is handled at most once.
     */
    private var implicitData: String? = ""

    /**
     * 直播隐式room
     * @param onErrorAction 解析异常
     * @param onLiveAction 直播room
     */
    private fun parseLiveImplicitRoom(
        data: String?,
        onErrorAction: () -> Unit,
        onLiveAction: (ImplicitRoom) -> Unit,
        onFinish: () -> Unit
    ) {
        // Null or empty data skips fromJson, and a null result from fromJson also goes to
        // onErrorAction; onFinish runs after either branch.
        val room = if (data.isNullOrEmpty()) {
            null
        } else {
            ArouterNavigator.fromJson(ImplicitRoom::class.java, data)
        }

        if (room == null) {
            onErrorAction.invoke()
        } else {
            onLiveAction.invoke(room)
        }

        onFinish.invoke()
    }

    /**
     * 机构隐式agency
     * @param onErrorAction 解析异常
     * @param onAgentAction 机构agent
     */
    private fun parseImplicitAgency(
        data: String?,
        onErrorAction: () -> Unit,
        onAgentAction: (ImplicitAgent) -> Unit,
        onFinish: () -> Unit
    ) {
        // Same flow as the room parser: missing data or a null fromJson result reports an error,
        // and onFinish always follows.
        val agent = if (data.isNullOrEmpty()) {
            null
        } else {
            ArouterNavigator.fromJson(ImplicitAgent::class.java, data)
        }

        if (agent == null) {
            onErrorAction.invoke()
        } else {
            onAgentAction.invoke(agent)
        }

        onFinish.invoke()
    }

    /**
     * 处理隐式数据
     * @param onErrorAction 解析异常
     * @param onLiveAction 直播room
     * @param onAgentAction 机构agent
     */
    fun parseImplicitData(
        onErrorAction: () -> Unit,
        onLiveAction: (ImplicitRoom) -> Unit = { },
        onAgentAction: (ImplicitAgent) -> Unit = { },
        onFinish: () -> Unit = { })
    {
        try {
            // Nothing stored, whether because nothing was ever put or because it was already
            // consumed, reports an error and finishes without touching the JSON.
            if (implicitData.isNullOrEmpty()) {
                LogUtil.d(TAG, "parseImplicitData --> $implicitData")
                onErrorAction.invoke()
                onFinish.invoke()
                return
            }

            val jsonObj: JSONObject = Json.parse(implicitData)
            // getInt and getString throw JSONException when the key is missing or cannot be
            // converted, which lands in the catch below.
            val targetType = jsonObj.getInt(KEY_TARGET_TYPE)
            val data = jsonObj.getString(KEY_IMPLICIT_DATA)
            when {
                targetType == TargetType.Live.value -> {
                    // 直播
                    parseLiveImplicitRoom(data, onErrorAction, onLiveAction, onFinish)
                }
                targetType == TargetType.Agency.value -> {
                    // 机构
                    parseImplicitAgency(data, onErrorAction, onAgentAction, onFinish)
                }
            }
            // Cleared after dispatch so a repeated call falls into the empty-data branch.
            implicitData = null
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Also cleared on failure, so a malformed payload is not parsed again on the next
            // call.
            implicitData = null
            onErrorAction.invoke()
            onFinish.invoke()
        }
    }

    /**
     * 存储隐式数据
     * @param intent 外跳数据
     */
    fun putImplicitData(intent: Intent) {
        val uri = intent.data
        val action = intent.action

        LogUtil.d(TAG, (intent.dataString as String?).toString())

        if (Intent.ACTION_VIEW == action && uri != null
            && uri.scheme == SCHEME && uri.host == HOST && uri.path == PATH) {
            // 数据解析
            var dataString = intent.dataString
            if (dataString.isNullOrEmpty()) {
                LogUtil.d(TAG, "putImplicitData --> dataString is null or empty.")
                return
            }

            // 隐式跳转的数据
            val index = dataString.indexOf(KEY_IMPLICIT_URL, ignoreCase = false)
            if (index == -1) {
                LogUtil.d(TAG, "putImplicitData --> index is null.")
                return
            }

            dataString = dataString.substring(index + 5)

            if (dataString.isEmpty()) {
                LogUtil.d(TAG, "putImplicitData --> keyUrlData is null or empty.")
                return
            }
            LogUtil.d(TAG, "putImplicitData --> keyUrlData: $dataString")

            // An exception from DESKit becomes an empty string, so it is rejected by the same
            // check as empty output.
            val desKeyUrlData = try {
                DESKit.desImplicitData(dataString)
            } catch (exception: Exception) {
                exception.printStackTrace()
                ""
            }

            if (desKeyUrlData.isNullOrEmpty()) {
                LogUtil.d(TAG, "putImplicitData --> desKeyUrlData is null or empty.")
                return
            }
            LogUtil.d(TAG, "desKeyUrlData -> $desKeyUrlData")
            // This overwrites any earlier payload that has not yet been parsed.
            implicitData = desKeyUrlData
        } else {
            LogUtil.d(TAG, "putImplicitData --> scheme or host or path not match, dataString : ${intent.dataString}")
        }
    }
}
