package com.elronor.wego_netease.attachment

import com.elronor.wego_core.netease.bean.UserBlocked
import com.elronor.wego_framework.parse.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 62: a chat card's attachment goes out as its type and data and is read back from them. */
@RunWith(RobolectricTestRunner::class)
class CustomAttachmentTest {

    @Test
    fun blockedCardSendsTypeAndDataAndReadsBackTheUser() {
        val sent = UserBeBlockedAttachment(53, 1)
        sent._userBlocked = UserBlocked("u-42")
        val json = Json.parse(sent.toJson(true))
        assertEquals(53, json.num("first"))
        assertEquals(1, json.num("second"))

        val received = UserBeBlockedAttachment(53, 1)
        received.fromJson(json.json("data"))
        assertEquals("u-42", received._userBlocked?.uuid)
    }

    @Test
    fun cardWithoutDataLeavesTheDataKeyOut() {
        val json = Json.parse(TextAndLinkMsgAttachment(74, 0).toJson(true))
        assertEquals(74, json.num("first"))
        assertFalse(json.has("data"))
    }
}
