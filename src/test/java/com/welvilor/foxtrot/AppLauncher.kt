package com.welvilor.foxtrot

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.dranebex.DranebexServer
import stub.pubnub.PubNubServer
import stub.server.FoxtrotServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host does, against the stand-in servers on this machine (README):
 *
 *     mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 *
 * It starts the REST server, the chat server and the realtime service, then the manifest's launcher
 * under Robolectric, and for each screen the app shows prints its text and saves a picture of it in
 * target/screens. (Not a test: its name keeps it out of `mvn test`.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            val rest = FoxtrotServer.start(0)
            System.setProperty("foxtrot.api.url", rest.baseUrl())
            val realtime = PubNubServer(18472).apply { start() }
            DranebexServer(18471, realtime).start()
            println("Servers: REST ${rest.baseUrl()}, chat http://127.0.0.1:18471, realtime 127.0.0.1:18472")
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private var shown = 0

    @Test
    fun start() {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (shown < 2) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            show(screen)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_300))
            intent = shadowOf(app).nextStartedActivity ?: break
        }
    }

    private fun show(screen: Activity) {
        val root = screen.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) listOf(view.text, view.hint).filter { !it.isNullOrBlank() }.forEach { texts.add(it.toString()) }
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        val file = File("target/screens/${++shown}-${screen.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $shown: ${screen.javaClass.simpleName} (${file.path})")
        texts.forEach { println("  $it") }
    }
}
