package com.dalbetec.hondalogr_ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import device.phonestorage.FolderDocumentsProvider
import jp.co.honda.logr2.R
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
 * looper run through the splash and the restart into the screen it chose, with the backend stand-in
 * on this machine in place of the regional server. Prints the texts of that screen and writes
 * target/start-screen.png.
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
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        // The splash logo's fade-in starts half a second in and runs as the window is drawn; the
        // frames are drawn here. Half a second after it the splash restarts MainActivity into the
        // next screen (the stored user is read on a background thread, so real time passes too).
        var frames = 0
        while (shadowOf(splash.get()).peekNextStartedActivity() == null && frames++ < 100) {
            val decor = splash.get().window.decorView
            decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // As the system would: the old instance ends and the intent it started starts a new one.
        val restart = shadowOf(splash.get()).nextStartedActivity
        splash.pause().stop().destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        looper.idle()
        val root = activity.window.decorView
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        println("Screen: ${activity.javaClass.simpleName}, ${host.navController.currentDestination?.displayName}")
        texts(root).forEach { println("  text: $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().ifBlank { view.hint?.toString().orEmpty() }).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
