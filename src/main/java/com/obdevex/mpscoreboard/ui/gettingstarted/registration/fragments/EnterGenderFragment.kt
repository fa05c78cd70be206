package com.obdevex.mpscoreboard.ui.gettingstarted.registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentEnterGenderBinding
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity

/**
 * Fifth registration page: the gender, picked from R.array.gender_list.
 */
class EnterGenderFragment : Fragment() {

    // Nullable, because the activity can ask for validation() before the view exists.
    private var binding: FragmentEnterGenderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEnterGenderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.enterGender?.setOnClickListener {
            showGenderPopup()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /*
    * On Gender selection
    * */
    private fun showGenderPopup() {
        val genderArray = resources.getStringArray(R.array.gender_list)
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog).apply {
            setTitle(R.string.select_gender)
            setItems(R.array.gender_list) { _, which ->
                binding?.enterGender?.text = genderArray.get(which)
                (activity as? RegistrationActivity)?.handleNextButton()
            }
        }.create().show()
    }

    /**
     * Null while the page has no view.
     */
    fun validation(): Boolean? {
        return binding?.enterGender?.text?.isNotBlank()
    }

    /**
     * Sent with its spaces removed, as the edit personal information screen saves it.
     */
    fun getGender(): String {
        return binding?.enterGender?.text?.toString()?.replace(" ", "").orEmpty()
    }
}
