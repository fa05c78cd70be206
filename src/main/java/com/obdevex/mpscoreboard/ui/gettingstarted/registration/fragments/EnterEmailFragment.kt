package com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.databinding.FragmentEnterEmailBinding
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * First registration page. The activity asks the server whether the email is taken; this page
 * shows the "already registered" label when it is.
 */
class EnterEmailFragment : Fragment() {

    // Nullable, because the activity can ask for validation() before the view exists.
    private var binding: FragmentEnterEmailBinding? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.emailAlreadyRegistered?.visibility = View.GONE
            (activity as? RegistrationActivity)?.handleNextButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEnterEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown only after the server reports the email as taken.
        binding?.emailAlreadyRegistered?.visibility = View.GONE
        binding?.enterEmail?.addTextChangedListener(textWatcher)
        // The activity's view model, so this page sees the answer to the activity's request.
        ViewModelProvider(requireActivity())[RegistrationViewModel::class.java]
            .validateEmailResponse.observe(viewLifecycleOwner) {
                // The second value is true when the email already belongs to a member.
                binding?.emailAlreadyRegistered?.visibility =
                    if (it.first == 200 && it.second) View.VISIBLE else View.GONE
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun validation(): Boolean {
        return MpUtil.isValidEmail(binding?.enterEmail?.text)
    }

    fun getEmail(): String {
        return binding?.enterEmail?.text?.toString()?.trim().orEmpty()
    }
}
