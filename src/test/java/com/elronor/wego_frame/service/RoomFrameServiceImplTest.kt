/*
 * Checks under Robolectric that the room facade fetched from ARouter opens room creation when
 * create() is called with no user logged in.
 */
package com.elronor.wego_frame.service

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.calvenor.android.BackendSession
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_frame.activity.RoomCreateActivity
import com.lanvovo.core.event.CoreManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room facade that other modules reach through ARouter: "create room" with no voice room opened yet opens room creation. */
@RunWith(RobolectricTestRunner::class)
class RoomFrameServiceImplTest {

    @Test
    fun createOpensRoomCreationFirst() {
        val app = RuntimeEnvironment.getApplication()
        BackendSession.routeFrom(app)
        // Logging out through the auth core runs before create(), so the call meets a state with
        // no signed-in user.
        CoreManager.getCore(IAuthCore::class.java).logout()

        ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java).create()
        // Idling the main looper runs posted work, so a start that create() queues is recorded
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RoomCreateActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
