package com.obdevex.mpscoreboard.start

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The system's photo picker (MediaStore.ACTION_PICK_IMAGES), which the OS shows and Robolectric
 * has not: the user picks the device's one photo ([PHOTO], a plain grey JPEG the media provider
 * serves), and the picker hands its content address back to the activity that asked, as the OS
 * does once the picker closes. Named in robolectric.properties, so every run picks the same way.
 */
@Implements(Instrumentation::class)
class SystemPhotoPicker : ShadowInstrumentation() {

    companion object {
        val PHOTO: Uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")
    }

    @Implementation
    override fun execStartActivity(
        who: Context?, contextThread: IBinder?, token: IBinder?, target: Activity?, intent: Intent, requestCode: Int, options: Bundle?
    ): Instrumentation.ActivityResult? {
        val result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
        if (target != null && intent.action == MediaStore.ACTION_PICK_IMAGES && intent.type?.startsWith("image/") == true) {
            shadowOf(target.contentResolver).registerInputStreamSupplier(PHOTO) {
                SystemPhotoPicker::class.java.getResourceAsStream("/placeholder-photo.jpg")
            }
            Handler(Looper.getMainLooper()).post {
                shadowOf(target).receiveResult(intent, Activity.RESULT_OK, Intent().setData(PHOTO))
            }
        }
        return result
    }
}
