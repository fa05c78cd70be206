/*
 * Asks the user for a zip code and passes it to NearByGamesViewModel.getLatLong, then watches the
 * response. If the latitude is non-zero, the sheet closes and hands the school list, coordinates
 * and typed zip to the callback given by its creator. If the latitude is 0.0, it shows an
 * "unrecognized zip code" alert and stays open. The search button is enabled only while the field
 * holds more than four characters. The keyboard's search action calls the lookup directly.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.DialogEnterZipcodeBinding
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.showAlertDialog

class NearByGamesEnterZipCodeBottomSheet(private val latLong : (schoolList : List<School>, lat : Double, long : Double, zip : String) -> Unit ) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this({ _, _, _, _ -> })

    companion object {
        const val TAG = "EnterZipCodeBottomSheetDialog"
    }

    private lateinit var binding: DialogEnterZipcodeBinding
    private lateinit var viewModel: NearByGamesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.KeyboardBottomSheetDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogEnterZipcodeBinding.inflate(inflater, container, false)
        // Passing this scopes the view model to this fragment, so it lives only as long as the
        // sheet.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NearByGamesViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.enterZipCode.requestFocus()

        // Returning true consumes the search action; any other action returns false, so default
        // handling runs.
        binding.enterZipCode.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClicked()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.enterZipCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // This is re-checked on every keystroke, so the button follows the current length.
                binding.search.isEnabled = validation()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        binding.search.setOnClickListener { searchClicked() }

        observeViewModel()
    }

    private fun searchClicked() {
       viewModel.getLatLong(binding.enterZipCode.text.toString())
    }

    /**
     * Besides returning the result, each call refocuses the field and shows the keyboard. "1234"
     * gives false and "12345" gives true; the !! throws if the text is null.
     */
    fun validation(): Boolean {
        binding.enterZipCode.requestFocus()
        MpUtil.showKeyboard(binding.enterZipCode)

        return  binding.enterZipCode.text!!.length > 4 }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops receiving updates when the view is
     * destroyed.
     */
    private fun observeViewModel()=viewModel.run{
        nearBySchoolsResponse.observe(viewLifecycleOwner,  Observer {
            // A latitude of exactly 0.0 counts as an unrecognized zip, and the sheet stays open
            // for another try.
            if (it.lat == 0.0){
                requireContext().showAlertDialog(getString(R.string.unrecognized_zip_code_title), getString(R.string.unrecognized_zip_code_msg))
            } else {
                // The sheet is dismissed first, and the callback then gets the zip as it is read
                // from the field at this moment.
                dismiss()
                latLong(it.schoolList, it.lat, it.long, binding.enterZipCode.text.toString())
            }
        })
    }
}
