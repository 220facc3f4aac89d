/*
 * Reads GiftInfo through the Moshi from MoshiKit, whose generated adapter fills absent fields from
 * the bean's defaults and maps numeric codes to enums. The required fragment is spliced into each
 * JSON object. Absent, currency reads 1 while nobleId and relationshipType read null. Present, 3
 * maps to VipLevel3 and 1 maps to RelationshipCouple. Leaving out the price and other required
 * fields throws JsonDataException.
 */
package com.elronor.wego_core.gift.bean

import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A gift of the /gift list reply read through its generated adapter, as the gift panel gets it. */
@RunWith(RobolectricTestRunner::class)
class GiftInfoJsonAdapterTest {

    private val adapter = MoshiKit.getMoshi().adapter(GiftInfo::class.java)

    /**
     * Every field the adapter requires. The tests add only optional fields around this fragment.
     */
    private val required = """"giftId":7,"giftName":"Rose","goldPrice":10,"giftUrl":"g.png","isNobleGift":false,
        "seqNo":1,"giftType":2,"picUrl":"p.png","hasVggPic":true,"hasLatest":false,"hasTimeLimit":false,"hasEffect":true"""

    @Test
    fun absentDefaultsComeFromTheBean() {
        val gift = adapter.fromJson("{$required}")!!
        assertEquals(7, gift.giftId)
        assertEquals("Rose", gift.giftName)
        assertEquals(1, gift.currency)
        assertNull(gift.nobleId)
        assertNull(gift.relationshipType)
    }

    @Test
    fun presentValuesGoThroughTheEnumAdapters() {
        val gift = adapter.fromJson("""{$required,"currency":2,"nobleId":3,"relationshipType":1,"giftNum":5}""")!!
        assertEquals(2, gift.currency)
        assertEquals(VipLevel.VipLevel3, gift.nobleId)
        assertEquals(RelationshipType.RelationshipCouple, gift.relationshipType)
        assertEquals(5, gift.giftNum)
    }

    @Test(expected = JsonDataException::class)
    fun giftWithoutPriceIsRejected() {
        // goldPrice and the other required fields are absent, so the adapter throws instead of
        // returning a gift.
        adapter.fromJson("""{"giftId":7,"giftName":"Rose"}""")
    }
}
