/*
 * Second registration page, holding the password the activity reads back through getPassword().
 * Each keystroke asks the hosting RegistrationActivity to recheck its next button, which can call
 * validation() on this page. The hide/show link swaps the field's transformation method and
 * relabels itself. Once the view is destroyed the binding is null, so the getter returns an empty
 * string and validation() fails.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEnterPasswordBinding
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import java.util.regex.Pattern

/**
 * Second registration page: the password, with a show/hide toggle as on the sign-in screen.
 */
class EnterPasswordFragment : Fragment() {

    // Nullable, because the activity can ask for validation() before the view exists.
    private var binding: FragmentEnterPasswordBinding? = null

    // Requires at least one uppercase letter, one digit and one lowercase letter
    private val PASSWORD_PATTERN = Pattern.compile("(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).*")

    /**
     * Only onTextChanged acts; outside a RegistrationActivity the safe cast gives null and nothing
     * happens.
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
        binding = FragmentEnterPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.enterPassword.addTextChangedListener(textWatcher)
            binding.hideShow.paintFlags = binding.hideShow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.hideShow.setOnClickListener {
                // A null transformation method means the text is shown in plain, so the click
                // masks it and the link then offers "show".
                if (binding.enterPassword.transformationMethod == null) {
                    binding.enterPassword.transformationMethod = PasswordTransformationMethod()
                    binding.hideShow.text = getString(R.string.show)
                } else {
                    binding.enterPassword.transformationMethod = null
                    binding.hideShow.text = getString(R.string.hide)
                }
                // Puts the cursor back at the end of the text after the swap.
                binding.enterPassword.setSelection(binding.enterPassword.text.length)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no destroyed view; later calls see null.
        binding = null
    }

    /**
     * At least eight characters, matching PASSWORD_PATTERN (the same minimum as the update
     * password screen).
     */
    fun validation(): Boolean {
        val password = getPassword()
        // For example "Abcdefg1" has eight characters and all three classes, so it passes;
        // "Abcdef1" has seven and fails the length check.
        return password.length > 7 && PASSWORD_PATTERN.matcher(password).matches()
    }

    fun getPassword(): String {
        // Empty while the page has no view.
        return binding?.enterPassword?.text?.toString().orEmpty()
    }
}
