package com.elronor.wego_framework.bugly

/**
 * 麦位变化空指针异常
 */
class QueueChangedRoomInfoNullPointException(message: String) : BuglyRuntimeException(message, null)
