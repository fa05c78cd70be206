package com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obdevex.mpscoreboard.databinding.FragmentEnterZipcodeBinding
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationViewModel

/**
 * Sixth and last input page: the zip code. The activity asks the server whether it is valid;
 * this page shows the "enter a valid zip code" label when it is not.
 */
class EnterZipcodeFragment : Fragment() {

    // Nullable, because the activity can ask for validation() before the view exists.
    private var binding: FragmentEnterZipcodeBinding? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.enterValidZipcode?.visibility = View.GONE
            (activity as? RegistrationActivity)?.handleNextButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEnterZipcodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown only after the server rejects the zip code.
        binding?.enterValidZipcode?.visibility = View.GONE
        binding?.enterZipcode?.addTextChangedListener(textWatcher)
        // The activity's view model, so this page sees the answer to the activity's request.
        ViewModelProvider(requireActivity())[RegistrationViewModel::class.java]
            .validateZipCodeResponse.observe(viewLifecycleOwner) {
                binding?.enterValidZipcode?.visibility = if (it == true) View.GONE else View.VISIBLE
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Five or more characters, the same rule as the edit personal information screen.
     */
    fun validation(): Boolean {
        return getZipCode().length > 4
    }

    fun getZipCode(): String {
        return binding?.enterZipcode?.text?.toString()?.trim().orEmpty()
    }
}
