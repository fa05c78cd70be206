package com.obdevex.mpscoreboard.databinding

import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obdevex.mpscoreboard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sign-in layout inflates through its binding in an AppTheme activity, as LoginActivity does, with every bound view found. */
@RunWith(RobolectricTestRunner::class)
class ActivityLoginBindingTest {

    @Test
    fun loginLayoutBindsItsViews() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        val binding = ActivityLoginBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        // bind() has already found every id with its declared type (EditText, DotProgressBar, ...).
        assertEquals("Email", binding.email.hint.toString())
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, binding.email.inputType)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, binding.password.inputType)
        assertEquals(activity.getString(R.string.sign_in), binding.signIn.text.toString())
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
