/*
 * Dialog shown over an activity that lets a guest either close it or go to the registration/login
 * chooser. It must be created with the activity that owns it, because the login action finishes
 * that activity's task affinity after starting the chooser.
 */
package com.obdevex.mpscoreboard.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogGuestSigninCreateaccountBinding
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import io.branch.referral.Branch

class GuestLoginDialog(activity: Activity) : Dialog(activity, R.style.Dialog) {
    init {
        // Not cancelable, so the back key does not dismiss it; only the close button does.
        setCancelable(false)
        ownerActivity = activity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.attributes?.windowAnimations = R.style.DialogAnimation

        val binding = DialogGuestSigninCreateaccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val displayRectangle = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)

        // The width is 90% of the visible display frame, so a frame 1080 px wide gives 972 px. The
        // height wraps the content.
        window?.setLayout(
            (displayRectangle.width() * 0.9f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val dialog = this
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        binding.login.setOnClickListener {
            val intent = Intent(dialog.context, RegistrationLoginChooserActivity::class.java)
            dialog.context.startActivity(intent)
            // The chooser is started first, then the Branch session is logged out, then the owner
            // activity and the same-affinity activities below it in the task are finished.
            Branch.getInstance().logout()
            dialog.ownerActivity?.finishAffinity()
        }
    }
}
