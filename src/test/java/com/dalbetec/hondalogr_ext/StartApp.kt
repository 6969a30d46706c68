package com.dalbetec.hondalogr_ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import device.phonestorage.FolderDocumentsProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way its host would: MyApplication, then MainActivity, then lets the main
 * looper run, with the backend stand-in on this machine in place of the regional server. Prints
 * the texts of the screen it shows and writes target/start-screen.png.
 * Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        Robolectric.buildContentProvider(FolderDocumentsProvider.Host::class.java).create(FolderDocumentsProvider.AUTHORITY)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val looper = shadowOf(Looper.getMainLooper())
        // The splash logo's fade-in starts half a second in and runs as the window is drawn; the
        // frames are drawn here, and a finished animation leaves its view as its last frame did.
        looper.idleFor(Duration.ofMillis(600))
        repeat(12) {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            looper.idleFor(Duration.ofMillis(100))
        }
        views(root).filter { it.animation?.hasEnded() == true }.forEach { it.clearAnimation() }
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  text: $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        server.stop()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
