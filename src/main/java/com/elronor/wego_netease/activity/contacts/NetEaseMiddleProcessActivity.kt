/*
 * Acts as a pass-through screen opened from an IM notification. onCreate reads the notified
 * message list from the intent and keeps only its last message. A P2P session opens a one-to-one
 * chat, other session types are only logged, and the activity then finishes whatever the outcome.
 */
package com.elronor.wego_netease.activity.contacts

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_netease.attachment.CustomAttachment
import com.elronor.wego_netease.uikit.NimUIKit
import com.calvenor.android.R

/**
 * 处理中间代理Activity
 * 处理流程
 * - 获取im的通知消息
 * - 解析上次的消息内容，只获取最后一条消息
 * - 判断消息是custom类型还是标准消息，custom类型是业务自己做了扩展消息类型，标准消息类型是云信提供的消息类型
 * - 标准
 *  -- 如果是单聊，直接跳转到单聊界面。
 */
class NetEaseMiddleProcessActivity : AppCompatActivity() {

	companion object {
		private const val TAG = "NimMiddleProcessActivity"
	}

	/**
	 * 处理通知带过来的消息
	 */
	private fun dealNetEaseCustomMessage() {
		//"获取im的通知消息"
		val imMessageList = if (intent != null) {
			intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
		} else null

		// Returns if the extra is some non-list value. A missing extra passes this check and is
		// caught by the null test below.
		if (imMessageList !is MutableList<*>?) return

		if (imMessageList == null) return

		if (imMessageList.isEmpty()) return

		//"只获取最后一条消息"
		val firstMessage: IMMessage = imMessageList[imMessageList.size - 1] as IMMessage
		//"判断消息是否自定义消息"
		if (firstMessage.msgType == MsgTypeEnum.custom) {
			// A custom message without a CustomAttachment is dropped. One that has it takes the
			// same parseNormalSession path as any standard message, including the push_arrive
			// event.
			if (firstMessage.attachment == null) return

			//"自定义消息"
			if (firstMessage.attachment !is CustomAttachment) return
			parseNormalSession(firstMessage)
		} else parseNormalSession(firstMessage)
	}

	/**
	 * 解析标准会话消息，是云信需要的基本会话消息格式，
	 * 然后对这个消息进行解析，根据这个消息的session类型，然后相应的打开指定的会话模式。
	 * - 如果是单聊，打开单聊界面。
	 *
	 * @param imMessage IMMessage 云消息
	 */
	private fun parseNormalSession(imMessage: IMMessage) {
		//"推送送达"
		FirebaseAnalyticsManager.onFirebaseEvent("push_arrive")
		when (imMessage.sessionType) {
			SessionTypeEnum.P2P -> {
				// When the provider has no record or the record has no name, the chat title falls
				// back to the raw sessionId.
				val userInfo: UserInfo? = NimUIKit.getUserInfoProvider().getUserInfo(imMessage.sessionId)
				NimUIKit.startP2PSession(
					imMessage.sessionId,
					userInfo?.name ?: imMessage.sessionId
				)
			}
			else -> {
				LogUtil.d(TAG, "parseNormalSession >> sessionType : ${imMessage.sessionType}")
			}
		}
	}

	override fun onCreate(icicle: Bundle?) {
		super.onCreate(icicle)
		setContentView(R.layout.activity_net_ease_middle_process)
		dealNetEaseCustomMessage()
		// Called on every path, so this screen never stays open, even when nothing was handled.
		finish()
	}

}
