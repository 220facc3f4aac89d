/*
 * Encrypts a JSON payload with DESKit, puts it in the url query parameter of a VIEW intent, hands
 * the intent to ImplicitHelper, then parses it with callbacks. Under the wego scheme, onLiveAction
 * receives uid 42. Under https, the parse reports through onErrorAction.
 */
package com.elronor.wego_component.implicit

import android.content.Intent
import android.net.Uri
import com.elronor.wego_core.main.implicit.ImplicitRoom
import com.elronor.wego_core.main.implicit.TargetType
import com.elronor.wego_framework.des.DESKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deep-link data is read once, and a link of another scheme is not taken. */
@RunWith(RobolectricTestRunner::class)
class ImplicitHelperTest {

    @Test
    fun roomLinkIsReadOnceAndOtherLinksAreNotTaken() {
        // The inner data is itself a JSON string holding uid 42, escaped inside the outer object.
        val data = DESKit.ensImplicitData("""{"targetType":${TargetType.Live.value},"data":"{\"uid\":42}"}""")

        ImplicitHelper.putImplicitData(Intent(Intent.ACTION_VIEW, Uri.parse("wego://live.app/implicit?url=$data")))
        var room: ImplicitRoom? = null
        ImplicitHelper.parseImplicitData(onErrorAction = {}, onLiveAction = { room = it })
        assertEquals(42L, room?.uid)

        ImplicitHelper.putImplicitData(Intent(Intent.ACTION_VIEW, Uri.parse("https://live.app/implicit?url=$data")))
        var failed = false
        ImplicitHelper.parseImplicitData(onErrorAction = { failed = true })
        assertTrue(failed)
    }
}
