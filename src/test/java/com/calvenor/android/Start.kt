package com.calvenor.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.calvenor.standin.backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the program in Robolectric, its host here. The backend
 * stand-in starts before the Application is created, so the app's callbacks point it there; the
 * manifest's launcher activity opens and each activity it starts is followed until no new one
 * opens for five seconds. The device has Google Play services, as a phone that buys from Play has.
 * The screen reached is saved as target/start.png and its activity printed.
 * It is no test (surefire runs it only when asked for by name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    companion object {
        private var backend: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        BackendSession.installPlayServices(app)
        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var quietMillis = 0
        while (quietMillis < 5000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            // The system's own screens (a permission request) are not followed.
            val next = shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }
            if (next == null) {
                quietMillis += 100
            } else {
                activity = open(next)
                quietMillis = 0
            }
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started: ${activity.javaClass.name} (screen in target/start.png)")
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
}
