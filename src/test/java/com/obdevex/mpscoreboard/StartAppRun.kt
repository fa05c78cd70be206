package com.obdevex.mpscoreboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start command (not a test: the name doesn't end in Test, so the normal test run skips it):
 * starts the backend stand-in, launches the app from its launcher activity, follows the activities
 * it starts until it settles, then prints the screen reached with its visible text and saves a
 * screenshot (target/start-app.png).
 *
 *   mvn -B test -Dtest=StartAppRun -Dsurefire.failIfNoSpecifiedTests=false
 *   options: -Dstart.user=EMAIL (start signed in as that user of the backend's seed; default: a
 *            fresh start), -Dstart.wait=SECONDS (longest wait, default 15)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class StartAppRun {

    companion object {
        private lateinit var backend: Backend

        // Before the application (and its Retrofit services) exist, so every base URL is the backend's.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend().start()
            println("backend stand-in at ${backend.url}")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.shutdown()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.startProcess()
        System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let {
            val user = StartApp.signIn(backend, it)
            println("signed in as $it (${user.userId})")
        }

        var controller: ActivityController<Activity>? = null
        try {
            controller = StartApp.start(StartApp.launchIntent())
            println("started ${controller.get().javaClass.name}")

            // Let the main looper run while coroutines and Retrofit calls come back on other threads;
            // follow every activity started, until nothing has happened for 5 s (or the time is up).
            val deadline = System.currentTimeMillis() + 1000L * (System.getProperty("start.wait")?.toLongOrNull() ?: 15L)
            var lastEvent = System.currentTimeMillis()
            var seenRequests = backend.requests.size
            while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - lastEvent < 5000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val next = shadowOf(app).nextStartedActivity
                if (next != null && next.component == null) {
                    println("started (outside the app): $next")
                } else if (next != null) {
                    controller = StartApp.start(next)
                    println("started ${controller.get().javaClass.name}")
                    lastEvent = System.currentTimeMillis()
                    continue
                }
                if (backend.requests.size != seenRequests) {
                    seenRequests = backend.requests.size
                    lastEvent = System.currentTimeMillis()
                }
                Thread.sleep(100)
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            controller?.get()?.let { report(it) }
        }
    }

    private fun report(activity: Activity) {
        println("backend received:")
        backend.requests.forEach { println("  ${it.method} ${it.path}") }
        StartApp.crash?.let { println("the app crashed: $it") }
        println("activity reached: ${activity.javaClass.name}")
        val decor = activity.window.decorView
        val texts = StartApp.visibleTexts(decor)
        println("visible text:")
        texts.forEach { println("  $it") }
        if (decor.width > 0 && decor.height > 0) {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            // View animations (the chooser fades in) run on the drawing time of frames that aren't
            // drawn here: the screenshot shows the views without them.
            clearAnimations(decor)
            decor.draw(Canvas(bitmap))
            val file = File(System.getProperty("build.dir") ?: "target", "start-app.png")
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }
    }

    private fun clearAnimations(view: View) {
        view.clearAnimation()
        if (view is ViewGroup) for (i in 0 until view.childCount) clearAnimations(view.getChildAt(i))
    }
}
