package com.elronor.wego_web.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elronor.wego_core.frame.bean.BannerActivityQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 100: tapping a room game banner opens the games sheet on that banner's page. */
@RunWith(RobolectricTestRunner::class)
class GamesBottomSheetDialogFragmentTest {

    private fun banner(id: Int, url: String) = BannerActivityQuery("1", id, "game $id", false, 0, "", 0, 0, "", 3, url, 1)

    @Test
    fun sheetLoadsTheTappedBannersPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the arguments the room's banner row hands on with the route (ARouter's own fragment hand-over
        // knows only the support-library Fragment in this build, so they are set here as it would)
        val sheet = GamesBottomSheetDialogFragment()
        sheet.arguments = Bundle().apply {
            putInt("position", 1)
            putParcelableArray("bannerList", arrayOf(banner(1, "https://h5.example.invalid/ludo"), banner(2, "https://h5.example.invalid/wheel")))
        }
        sheet.show(activity.supportFragmentManager, "GamesBottomSheetDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://h5.example.invalid/wheel", shadowOf(sheet.webView).lastLoadedUrl)
        assertEquals(listOf(false, true), sheet.bannerList!!.map { it.isSelected })
    }
}
