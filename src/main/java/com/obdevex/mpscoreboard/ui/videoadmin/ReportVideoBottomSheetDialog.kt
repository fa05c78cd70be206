/*
 * Shows a full-height bottom sheet where the user types a reason and reports a video through
 * VideoViewModel. A live counter shows the reason's length against 50, and Send is enabled only
 * for non-blank text. On Send, text with bad words is stopped with an alert. Otherwise a
 * ReportVideoRequest with the reason, the stored user id and the video id is sent. The loading
 * LiveData toggles a progress bar, and any report response shows a confirmation whose OK closes
 * the sheet. The onDismiss callback is called with false once the view is created and with true
 * each time the sheet is dismissed.
 */
package com.obdevex.mpscoreboard.ui.videoadmin

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentReportVideoBinding
import com.obdevex.mpscoreboard.model.video.ReportVideoRequest
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import javax.inject.Inject

class ReportVideoBottomSheetDialog(
    private val videoId: String?,
    private val onDismiss: (isNeedRefresh: Boolean) -> Unit,
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, {})

    /**
     * Held as a nullable field, so every access goes through safe calls.
     */
    private var binding: FragmentReportVideoBinding? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var viewModel: VideoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        ObdeVexApp.mAppComponent.inject(this)
        // The style must be set in onCreate, before the dialog is built, or it does not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        // Makes the sheet container match its parent's height. After layout, it sets the peek
        // height to the content's measured height, so the collapsed state shows the whole sheet.
        if (dialog != null) {
            val bottomSheet =
                dialog!!.findViewById<View>(com.obdevex.mpscoreboard.R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Posting waits until the view has been laid out, so it.height is its real size rather
            // than 0.
            view?.post {
                val parent = view?.parent as View
                val bottomSheetBehavior =
                    (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
                view?.let {
                    bottomSheetBehavior.peekHeight = it.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentReportVideoBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment, so it lives only as long as the sheet.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTextWatcher()
        handleClickListeners()
        observeViewModels()
        // Tells the caller the sheet has opened and that no refresh is needed yet.
        onDismiss.invoke(false)
        // Focus and the keyboard are deferred by 500 ms on the current looper. The binding may be
        // gone by then, which the safe calls tolerate.
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed({
                binding?.reason?.requestFocus()
                binding?.reason?.let { MpUtil.showKeyboard(it) }
            }, 500)
        }
    }

    private fun addTextWatcher() {
        binding?.reason?.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input such as "   " keeps Send disabled.
                binding?.send?.isEnabled = binding?.reason?.text.isNullOrBlank().not()
                binding?.reasonCount?.text = "${binding?.reason?.length()}/50"
                // The counter turns red only at exactly 50 characters, for example "50/50". Any
                // other length shows the normal date color.
                if (binding?.reason?.text?.length == 50)
                    binding?.reasonCount?.setTextColor(ContextCompat.getColor(requireContext(), R.color.obdevex_red))
                else
                    binding?.reasonCount?.setTextColor(ContextCompat.getColor(requireContext(), R.color.video_date_text_color))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun handleClickListeners() {
        binding?.close?.setOnClickListener {
            dismiss()
        }

        binding?.send?.setOnClickListener {
            // A bad word stops the request and shows an alert. The sheet stays open so the text
            // can be edited.
            if (binding?.reason != null && MpUtil.containsBadWord(binding?.reason!!)) {
                showAlert(getString(R.string.language), getString(R.string.bad_text_language_msg))
                return@setOnClickListener
            }
            // A null videoId becomes an empty string, both in the request body and in the
            // reportVideo argument.
            val request = ReportVideoRequest(
                binding?.reason?.text.toString(),
                MpSharedPrefs.getUserId(mSharedPreferences),
                videoId ?: "",
            )
            binding?.send?.let { MpUtil.hideKeyboard(it) }
            viewModel.reportVideo(videoId ?: "", request)
        }
    }

    private fun showAlert(title: String, msg: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_Dark_AlertDialog)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) { isShow ->
            binding?.progressBar?.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        // Every emission shows the popup, whatever the response contains.
        viewModel.reportVideoResponse.observe(this) {
            showReportSubmittedPopup()
        }
    }

    /**
     * The popup cannot be cancelled, so only OK closes it, and OK also dismisses the sheet.
     */
    private fun showReportSubmittedPopup() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_Dark_AlertDialog)
            .setTitle(getString(R.string.submitted))
            .setMessage(R.string.report_video_submitted_msg)
            .setPositiveButton(R.string.ok) { _, _ ->
                dismiss()
            }
            .setCancelable(false)
            .show()
    }

    @Override
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke(true)
    }

    companion object {
        const val TAG: String = "ReportVideoBottomSheetDialog"
    }
}
