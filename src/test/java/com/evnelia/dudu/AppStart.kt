/*
 * Starts MainActivity under Robolectric at a 360×720 dp screen with native graphics, so views
 * really draw, and against the stub ApiServer. It lets the app settle for about three seconds of
 * real time, idling the main looper between pauses. It then prints the texts a user can see and
 * saves the drawn decor view as a PNG.
 */
package com.evnelia.dudu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnelia.dudu.ui.main.MainActivity
import stubs.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * Starts the app as a person would (see README): the launcher activity, its first page loaded,
 * the texts on the screen printed and a screenshot saved as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStart {

    @Test
    fun start() {
        ApiServer.start()
        // Gives every media source a 15 000 ms length and no preparation delay, so the player has
        // media info to prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 30 × 100 ms pauses let background work finish, and each idle runs what that work has
        // posted to the main thread.
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val screen = activity.window.decorView
        println("Texts on the screen:")
        texts(screen).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-start.png")
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE or has no on-screen rect drops
     * out together with its children. Only non-blank TextView texts are kept.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
