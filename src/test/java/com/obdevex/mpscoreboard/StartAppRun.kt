package com.obdevex.mpscoreboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let { signIn(it) }

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity::class.java.name)
        var controller: ActivityController<Activity>? = null
        try {
            controller = build(launch)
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
                    controller = build(next)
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

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /** Stores what LoginViewModel stores after a sign-in, with a session opened on the backend. */
    private fun signIn(email: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val gson = Gson()
        val (loginJson, cookie) = backend.signIn(email)
        val user = gson.fromJson(loginJson, LoginResponse::class.java)
        MpSharedPrefs.setUserId(prefs, user.userId)
        MpSharedPrefs.setUserEmail(prefs, user.email)
        MpSharedPrefs.setUserName(prefs, user.getFullName())
        MpSharedPrefs.setUserZipCode(prefs, user.zip)
        MpSharedPrefs.setUserStateCode(prefs, user.stateCode)
        MpSharedPrefs.setUserRoles(prefs, gson, user.roles)
        MpSharedPrefs.setUserType(prefs, user.type)
        MpSharedPrefs.setUserGender(prefs, user.gender.orEmpty())
        user.bornOn?.let { MpSharedPrefs.setUserBornOn(prefs, it, RuntimeEnvironment.getApplication()) }
        MpSharedPrefs.setLoginCookies(prefs, listOf(cookie))
        println("signed in as $email (${user.userId})")
    }

    private fun report(activity: Activity) {
        println("backend received:")
        backend.requests.forEach { println("  ${it.method} ${it.path}") }
        println("activity reached: ${activity.javaClass.name}")
        val decor = activity.window.decorView
        val texts = mutableListOf<String>()
        visibleTexts(decor, texts)
        println("visible text:")
        texts.forEach { println("  $it") }
        if (decor.width > 0 && decor.height > 0) {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val file = File(System.getProperty("build.dir") ?: "target", "start-app.png")
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }
    }

    private fun visibleTexts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.toString()?.trim().orEmpty().ifBlank { view.hint?.toString()?.trim()?.let { if (it.isBlank()) "" else "[$it]" }.orEmpty() }
            if (text.isNotBlank()) out += text.replace('\n', ' ')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
    }
}
