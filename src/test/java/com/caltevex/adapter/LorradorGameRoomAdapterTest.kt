/*
 * Binds one running room directly in the adapter and checks which seat avatars show, the watcher
 * count and the bet label. The room has four seats but only three players, so exactly one seat
 * stays empty.
 */
package com.caltevex.adapter

import android.view.View
import android.widget.FrameLayout
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The running-game list shows each room's players in fixed seats; an empty seat hides its avatar. */
@RunWith(RobolectricTestRunner::class)
class LorradorGameRoomAdapterTest {

    @Test
    fun threePlayersFillStartEndAndTopAndLeaveBottomHidden() {
        // Three users with uids 1 to 3 and nicks p1 to p3.
        val players = (1L..3L).map { LorradorUserInfo(uid = it, nick = "p$it") }
        // vsPeople 4 with three users leaves one seat empty; watchNum 5 is the visitor count read
        // below.
        val room = SUDGamePlayInfo(gameType = GameType.Ludo, gold = 100, mgId = "7", users = players,
            vsPeople = 4, watchNum = 5, goldType = null)
        val adapter = LorradorGameRoomAdapter()
        adapter.setList(listOf(room))

        // The parent is a plain FrameLayout on the application context, and the view type is 0.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)

        val binding = holder.binding
        assertEquals(View.VISIBLE, binding.startAvatarImageView.visibility)
        assertEquals(View.VISIBLE, binding.endAvatarImageView.visibility)
        assertEquals(View.VISIBLE, binding.topAvatarImageView.visibility)
        // The fourth seat, bottom, has no player, so its avatar is gone.
        assertEquals(View.GONE, binding.bottomAvatarImageView.visibility)
        assertEquals("5", binding.visitorTextView.text.toString())
        // The bet label shows for gold 100 even though goldType is null.
        assertEquals(View.VISIBLE, binding.betsTextView.visibility)
    }
}
