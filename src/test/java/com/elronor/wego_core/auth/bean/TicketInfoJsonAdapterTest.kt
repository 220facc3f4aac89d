/*
 * Reads ticket replies through a plain Moshi instance, which finds the generated TicketInfo
 * adapter by itself. A full reply maps to equal data objects. Missing optional fields become null
 * and unknown keys are ignored. A ticket without its ticket value throws JsonDataException.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The /oauth/ticket reply as the login reads it, through the generated adapters Moshi finds. */
class TicketInfoJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(TicketInfo::class.java)

    @Test
    fun readsTicketReplyAndDefaultsMissingFields() {
        val full = adapter.fromJson("""{"issue_type":"multi","tickets":[{"ticket":"t1","expires_in":"3600"}]}""")!!
        assertEquals(TicketInfo("multi", listOf(Ticket("t1", "3600"))), full)

        // "other" matches no property and is skipped. issue_type and expires_in are absent, so
        // they read as null.
        val partial = adapter.fromJson("""{"tickets":[{"ticket":"t2"}],"other":1}""")!!
        assertNull(partial.issueType)
        assertEquals(Ticket("t2", null), partial.tickets!!.single())
    }

    @Test(expected = JsonDataException::class)
    fun ticketWithoutTicketValueIsRejected() {
        adapter.fromJson("""{"tickets":[{"expires_in":"1"}]}""")
    }
}
