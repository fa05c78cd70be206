/*
 * Collects the first and last name. Each keystroke in either field asks RegistrationActivity to
 * re-check its next button. validation reads both fields, shows or hides each bad-word label, and
 * succeeds only when both trimmed names are non-blank and clean.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdevex.mpscoreboard.databinding.FragmentEnterNameBinding
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * Third registration page: first and last name. A name holding a bad word shows its error label
 * and keeps next disabled.
 */
class EnterNameFragment : Fragment() {

    // Nullable, because the activity can ask for validation() before the view exists.
    private var binding: FragmentEnterNameBinding? = null

    /**
     * One watcher is shared by both fields, so a change to either field has the same effect.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            (activity as? RegistrationActivity)?.handleNextButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEnterNameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.enterFirstName?.addTextChangedListener(textWatcher)
        binding?.enterLastName?.addTextChangedListener(textWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun validation(): Boolean {
        // Without a view there is nothing to check, so the page reports itself invalid.
        val binding = binding ?: return false
        // Both checks run before the return, so both error labels update. Stopping after the first
        // check would leave the last-name label stale.
        val firstNameBad = MpUtil.containsBadWord(binding.enterFirstName)
        val lastNameBad = MpUtil.containsBadWord(binding.enterLastName)
        binding.errorFirstName.visibility = if (firstNameBad) View.VISIBLE else View.GONE
        binding.errorSecondName.visibility = if (lastNameBad) View.VISIBLE else View.GONE
        // Example: a first name of "  " trims to empty, so the page is invalid even though there
        // is no bad word and no error label is shown.
        return getFName().isNotBlank() && getLName().isNotBlank() && !firstNameBad && !lastNameBad
    }

    /**
     * Called when the page comes on screen: puts the cursor in the first name and raises the
     * keyboard.
     */
    fun requestFocus() {
        // Does nothing when the page has no view yet.
        binding?.enterFirstName?.let {
            it.requestFocus()
            MpUtil.showKeyboard(it)
        }
    }

    fun getFName(): String {
        // Trimmed, so leading and trailing spaces are neither counted nor returned. Returns an
        // empty string when there is no view.
        return binding?.enterFirstName?.text?.toString()?.trim().orEmpty()
    }

    fun getLName(): String {
        return binding?.enterLastName?.text?.toString()?.trim().orEmpty()
    }
}
