package com.obdevex.mpscoreboard.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.cydevia.uvpvideowrapper.UVPVideoPlayer
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.backend.BackendVideos
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import io.branch.referral.Branch
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.android.controller.ActivityController

/**
 * What the start tests and the start command (StartAppRun) share: the process start that
 * Robolectric leaves out, the stored state a sign-in leaves, launching from the launcher, and
 * running the app until a screen is reached.
 */
object StartApp {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** An exception no thread of the app caught: on a device, the app would have crashed. */
    @Volatile
    var crash: Throwable? = null
        private set

    /**
     * What the system does when the app's process starts, which Robolectric leaves out: the crash
     * handler that ends the app on an uncaught exception (here it records it, see [crash]; the
     * Crashlytics handler passes exceptions on to it), the binders of the app's own services for
     * bindService (Robolectric hands out none; Firebase Sessions binds its service), and the
     * content providers the manifest declares (FirebaseInitProvider first, by its initOrder), the SDK and player
     * state that a new process starts without, and the permissions granted at install.
     */
    @Suppress("UNCHECKED_CAST")
    fun startProcess() {
        crash = null
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("the app crashed on thread ${thread.name}:")
            e.printStackTrace()
            if (crash == null) crash = e
        }
        val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
        for (info in services) {
            val intent = Intent().setComponent(ComponentName(info.packageName, info.name))
            val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent).create().get()
            service.onBind(intent)?.let { shadowOf(app).setComponentNameAndServiceForBindService(intent.component, it) }
        }
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // A new process has no Branch yet, but Robolectric keeps the SDK's singleton (tied to an earlier
        // test's application): drop it, and make it for this application as ObdeVexApp.initBranch does (its API
        // stays the stand-in's, as Backend.start set it)
        val api = io.branch.referral.PrefHelper.getInstance(app).apiBaseUrl
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        Branch.setAPIUrl(api)
        Branch.getAutoInstance(app)
        // The same for the video wrapper's UVP config (and the ad module it read), which it keeps in statics
        for ((field, value) in listOf("uvpConfig" to null, "isFreewheelModuleEnabled" to false, "fwAdTagOverride" to null, "fwAdTagOverrideMuted" to null)) {
            UVPVideoPlayer::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        }
        // The largest texture the device's GPU takes, which the image cropper asks EGL for once (Robolectric has no EGL)
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        // the permissions the system grants the app at install (INTERNET, which Branch checks before it makes a link)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // what the device's network reports for the active network: its upstream bandwidth (Robolectric's reports 0 kbps)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            NetworkCapabilities.Builder(connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!).setLinkUpstreamBandwidthKbps(2_000).build())
        // the system's photo picker: asked for a video, the user picks the one the device holds (a 3 s clip)
        val video = File(app.cacheDir, "picked.wav").apply { writeBytes(BackendVideos.wav(3)) }
        ShadowInstrumentation.getInstrumentation().addMonitor(IntentFilter(MediaStore.ACTION_PICK_IMAGES, "video/*"),
            Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(video))), true)
    }

    private fun checkNoCrash() {
        crash?.let { throw AssertionError("the app crashed: $it", it) }
    }

    /** Stores what LoginViewModel stores after a sign-in, with a session opened on the backend. */
    fun signIn(backend: Backend, email: String): LoginResponse {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val gson = Gson()
        val (loginJson, cookie) = backend.signIn(email)
        val user = gson.fromJson(loginJson, LoginResponse::class.java)
        MpSharedPrefs.setUserPhotoUrl(prefs, user.photoUrl)
        MpSharedPrefs.setCareerPhotoUrl(prefs, user.careerPhotoUrl.orEmpty())
        MpSharedPrefs.setUserId(prefs, user.userId)
        MpSharedPrefs.setUserZipCode(prefs, user.zip)
        MpSharedPrefs.setUserStateCode(prefs, user.stateCode)
        MpSharedPrefs.setUserEmail(prefs, user.email)
        MpSharedPrefs.setUserName(prefs, user.getFullName())
        MpSharedPrefs.setUserRoles(prefs, gson, user.roles)
        MpSharedPrefs.setUserType(prefs, user.type)
        MpSharedPrefs.setUserGender(prefs, user.gender.orEmpty())
        user.bornOn?.let { MpSharedPrefs.setUserBornOn(prefs, it, app) }
        MpSharedPrefs.setLoginCookies(prefs, listOf(cookie))
        return user
    }

    /** The launcher's intent for the app (its MAIN/LAUNCHER activity). */
    fun launchIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        ?: throw AssertionError("the manifest declares no launcher activity")

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /**
     * Runs the main looper (PAUSED mode) while Retrofit and coroutines work on their own threads,
     * starting every activity the app starts, until [done] holds for the current activity or the
     * time is up. Returns the controller of the last activity started.
     */
    fun runUntil(
        controller: ActivityController<Activity>, timeoutMs: Long = 20_000,
        done: (Activity) -> Boolean
    ): ActivityController<Activity> {
        var current = controller
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done(current.get()) && System.currentTimeMillis() < deadline) {
            checkNoCrash()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                current = start(next)
                continue
            }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        checkNoCrash()
        return current
    }

    /** Idles the main looper and waits until [done] or the time is up; returns done(). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            checkNoCrash()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        checkNoCrash()
        return done()
    }

    /** A finger's tap on the middle of [view], given to its window: a view drawn over it takes the touch instead. */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user pulls [swipe] down: what its drag hands the app (Robolectric draws no frames, so the spinner's
     *  animation that calls it at the end of a pull never ends). */
    fun pull(swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        val listener = swipe.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The text of every shown TextView under [view] (a hint in brackets when it has no text). */
    fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!view.isShown) return out
        if (view is TextView) {
            val text = view.text?.toString()?.trim().orEmpty()
                .ifBlank { view.hint?.toString()?.trim()?.takeIf { it.isNotBlank() }?.let { "[$it]" }.orEmpty() }
            if (text.isNotBlank()) out += text.replace('\n', ' ')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
        return out
    }
}
