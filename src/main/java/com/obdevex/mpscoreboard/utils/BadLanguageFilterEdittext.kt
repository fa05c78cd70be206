/*
 * An EditText that checks its text whenever it loses focus. If MpUtil.containsBadWord reports a
 * match, it clears the field and shows an alert dialog. All three constructors install the same
 * focus listener, so the check applies whether the view is built in code or inflated from XML. The
 * listener never calls the dark-themed alert; callers must invoke it themselves.
 */
package com.obdevex.mpscoreboard.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R

class BadLanguageFilterEdittext : AppCompatEditText {
    constructor(context: Context) : super(context) {
        // Assigning a different onFocusChangeListener from outside replaces this one and turns the
        // check off.
        this.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val hasBadWord = MpUtil.containsBadWord(this)
                if (hasBadWord) {
                    // The text is cleared before the dialog opens, so the field is already empty
                    // when the user reads the message.
                    this.setText("")
                    showBadLanguageAlert()
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val hasBadWord = MpUtil.containsBadWord(this)
                if (hasBadWord) {
                    this.setText("")
                    showBadLanguageAlert()
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val hasBadWord = MpUtil.containsBadWord(this)
                if (hasBadWord) {
                    this.setText("")
                    showBadLanguageAlert()
                }
            }
        }
    }

    fun showBadLanguageAlert() {
        MaterialAlertDialogBuilder(context, R.style.ObdeVex_AlertDialog)
            .setTitle(context.getString(R.string.language))
            .setMessage(context.getString(R.string.language_msg))
            .setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Shows the same title, message and OK button as showBadLanguageAlert, but uses the dark
     * dialog style.
     */
    fun showBadLanguageAlertDarkMode() {
        MaterialAlertDialogBuilder(context, R.style.Dark_ObdeVex_AlertDialog)
            .setTitle(context.getString(R.string.language))
            .setMessage(context.getString(R.string.language_msg))
            .setPositiveButton(R.string.ok, null).show()
    }
}
