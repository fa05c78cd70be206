/*
 * Shows a bottom-sheet form that adds a staff member to a school's sport-season roster, or edits
 * or deletes an existing entry. Whether the sheet adds or edits depends on whether a roster entry
 * was passed in. onViewCreated fills the fields, wires the listeners and starts observing three
 * view models: AddStaffViewModel for staff add, update and delete, ProfileViewModel for the
 * signed-in user's profile text and photo, and CoachDetailViewModel for pre-filling the bio and
 * links. Save validates the form and then calls either addStaff or updateStaff, the latter
 * together with a profile update for the user's own entry. Observers of the LiveData results call
 * onStaffSaved(true) and dismiss the sheet. Injection happens in onCreate and the binding and view
 * models are created in onCreateView, both before any listener or observer reads them.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.staff

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAddStaffBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.roster.coach.AddStaffRequest
import com.obdevex.mpscoreboard.model.roster.coach.StaffRoster
import com.obdevex.mpscoreboard.ui.ImagePickerActivity
import com.obdevex.mpscoreboard.ui.coachdetail.CoachDetailViewModel
import com.obdevex.mpscoreboard.ui.profiles.ProfileViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject

/**
 * schoolColor tints the buttons, and schoolId and sportSeasonId address every staff request. A
 * null staffRoster puts the sheet in add mode and a non-null one in edit mode. onStaffSaved
 * receives true just before the sheet dismisses after a successful save or delete.
 */
class AddStaffBottomSheetDialog(
    private val schoolColor: String?,
    private val schoolId: String?,
    private val sportSeasonId: String?,
    private val staffRoster: StaffRoster?,
    private val onStaffSaved: ((Boolean) -> Unit)
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, null, null, null, {})

    /**
     * Assigned in onCreateView; being lateinit, any read before then throws.
     */
    private lateinit var binding: FragmentAddStaffBinding

    companion object {
        const val TAG = "AddStaffBottomSheet"
    }
    private lateinit var viewModel: AddStaffViewModel
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var coachDetailViewModel: CoachDetailViewModel

    /**
     * Filled by the app component in onCreate, so isOwnEntry and the photo-delete observer can
     * only run after onCreate.
     */
    @Inject lateinit var mSharedPreferences: SharedPreferences

    // The entry is the signed-in user's own: only then are the photo, bio and links editable, and
    // the profile update sent.
    private val isOwnEntry: Boolean get() = staffRoster?.userId == MpSharedPrefs.getUserId(mSharedPreferences)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means a system re-creation through the empty constructor, so the sheet
        // closes at once.
        if (savedInstanceState != null) dismiss()
        // Injection must come before anything reads mSharedPreferences, including isOwnEntry
        // during onViewCreated.
        ObdeVexApp.mAppComponent.inject(this)
        // The style has to be set here, before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Making the sheet's container fill the parent lets the content use the full height
            // rather than wrapping.
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The post waits for layout, because the view's height is still zero before it is
            // measured.
            view?.post {
                val parent = view?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                view?.let {
                    // Setting the peek height to the full content height means the collapsed state
                    // already shows the whole form. The transparent container lets the layout's
                    // own background show through.
                    bottomSheetBehavior.peekHeight = it.height
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Expanding on every resume also restores the full sheet after returning from the
            // image picker.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddStaffBinding.inflate(inflater, container, false)
        // With this fragment as owner, each sheet instance gets its own view models, so results
        // from another sheet never reach these observers.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[AddStaffViewModel::class.java]
        coachDetailViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[CoachDetailViewModel::class.java]
        profileViewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[ProfileViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTintSchoolColor()
        handleClickListeners()
        // The lookup starts before the fields are filled. Its result later overwrites bio, twitter
        // and facebook through the coachDetailResponse observer.
        coachDetailViewModel.getCoachDetail(staffRoster?.userId ?: "")
        if (staffRoster != null) {
            setData(staffRoster)
        } else {
            binding.headerTitle.text = getString(R.string.add_staff)
        }
        // Observers are attached last, after the fields hold their initial values.
        observeViewModels()
    }

    private fun setTintSchoolColor() {
        // MpUtil.getSchoolColor receives the possibly null school colour string and returns the
        // colour int used for both buttons.
        binding.save.background.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))
        binding.delete.background.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))
        binding.delete.setTextColor(MpUtil.getSchoolColor(requireContext(), schoolColor))
    }

    private fun handleClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.position.setOnClickListener {
            showPositionsPopup()
        }
        // The watcher is attached before setData and the coach-detail result write the bio, so the
        // counter reflects the pre-filled text too.
        addAboutTextWatcher()
        binding.save.setOnClickListener {
            // Stops the save when validateForm finds a problem; it has already shown its own toast
            // or alert.
            if (!validateForm()) return@setOnClickListener

            if (staffRoster != null) {
                // The staff entry gets names and position. The profile update below, which goes to
                // the signed-in user's own profile, gets names, bio and social links, and is sent
                // only for the user's own entry; the two requests run independently.
                val staffUpdateItems = arrayListOf(
                    UpdateItems(path = "userFirstName", value = binding.firstName.text.toString()),
                    UpdateItems(path = "userLastName", value = binding.lastName.text.toString()),
                    UpdateItems(path = "position", value = binding.position.text.toString())
                )

                val aboutDetails = listOf(
                    UpdateItems(path = "userFirstName", value = binding.firstName.text.toString()),
                    UpdateItems(path = "userLastName", value = binding.lastName.text.toString()),
                    UpdateItems(path = "bio", value = binding.bio.text.toString()),
                    UpdateItems(path = "twitterHandle", value = binding.twitter.text.toString()),
                    UpdateItems(path = "facebookUrl", value = binding.facebook.text.toString()),
                )
                // The results of an earlier save are cleared, so that only this save's two answers
                // decide when the sheet closes.
                viewModel.addStaffResponse.value = null
                profileViewModel.profileEditResponse.value = false
                if (isOwnEntry)
                    profileViewModel.updateProfileAbout(staffRoster.userId, aboutDetails, isAthlete = false, showToast = false)
                viewModel.updateStaff(schoolId, sportSeasonId, staffRoster.contactId, staffUpdateItems)
                return@setOnClickListener
            }

            // Only the add request carries the email. In edit mode the email field is disabled and
            // is not part of the update items.
            val req = AddStaffRequest(
                position = binding.position.text.toString(),
                userEmail = binding.email.text.toString(),
                userFirstName = binding.firstName.text.toString(),
                userLastName = binding.lastName.text.toString()
            )
            viewModel.addStaff(schoolId, sportSeasonId, req)
        }
        binding.delete.setOnClickListener { showDeleteStaffAlert() }

        // These focus listeners only warn when the user leaves a field; validateForm repeats the
        // same checks to block the save.
        binding.twitter.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.twitter.text.toString().isNotBlank()) {
                    if (!(binding.twitter.text.toString().startsWith("@")))
                        showAlert("Bad Username", "An X username must start with an @.")
                }
            }
        }
        binding.facebook.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.facebook.text.toString().isNotBlank()) {
                    if (!(binding.facebook.text.toString().startsWith("https://"))) {
                        showAlert(
                            "Bad URL",
                            "The Facebook URL is not valid. Make sure the URL begins with \"https://\"."
                        )
                    }
                }
            }
        }
        // Photo changes are offered only on the user's own entry; otherwise the image has no click
        // action.
        if (isOwnEntry) {
            binding.imageView.setOnClickListener {
                showImageSelectorDialog()
            }
        }
    }

    private fun showDeleteStaffAlert() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        // Cancel is placed on the positive button and the delete action on the negative one. Only
        // the negative button triggers a request.
        builder.setTitle(getString(R.string.delete_Staff))
            .setMessage(getString(R.string.delete_staff_msg))
            .setPositiveButton(R.string.cancel, null)
            .setNegativeButton(R.string.delete) { _, _ ->
                viewModel.deleteStaff(schoolId, sportSeasonId, staffRoster?.contactId)
            }
            .show()
    }

    /**
     * Fills the fields from the roster entry and switches the labels to edit mode.
     */
    private fun setData(staffRoster: StaffRoster) {
        binding.apply {
            firstName.setText(staffRoster.userFirstName)
            lastName.setText(staffRoster.userLastName)
            email.setText(staffRoster.userEmail)
            // Email identifies the entry and is not sent in updates, so it is read-only when
            // editing.
            email.isEnabled = false
            position.setText(staffRoster.position)
            save.text = getString(R.string.update)
            delete.visibility = View.VISIBLE
            headerTitle.text = getString(R.string.edit_Staff)
            imageView.visibility = View.VISIBLE
            // A blank photo URL leaves the layout's default image in place. Caches are skipped, so
            // a replaced photo at the same URL is fetched again.
            if (staffRoster.photoUrl.isNotBlank()) {
                Glide.with(requireContext())
                    .load(staffRoster.photoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .circleCrop()
                    .into(imageView)
            }
            // The profile fields are hidden first and shown again only for the user's own entry.
            // Others' entries therefore expose just names, email, position and photo.
            edit.visibility = View.GONE
            bioLabel.visibility = View.GONE
            bio.visibility = View.GONE
            bioCount.visibility = View.GONE
            twitterLabel.visibility = View.GONE
            twitter.visibility = View.GONE
            facebookLabel.visibility = View.GONE
            facebook.visibility = View.GONE
            if (isOwnEntry) {
                imageView.visibility = View.VISIBLE
                edit.visibility = View.VISIBLE
                bioLabel.visibility = View.VISIBLE
                bio.visibility = View.VISIBLE
                bioCount.visibility = View.VISIBLE
                twitterLabel.visibility = View.VISIBLE
                twitter.visibility = View.VISIBLE
                facebookLabel.visibility = View.VISIBLE
                facebook.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModels() {
        viewModel.loading.observe(this) {
            // While a staff request runs, the progress bar replaces both the form and the bottom
            // button overlay.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.dataContainer.visibility = if (it) View.GONE else View.VISIBLE
            binding.bottomOverlay.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.addStaffResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only status 200 counts as success; any other status shows the server message,
                // and a null response is ignored. On the user's own entry the profile update runs
                // beside it, and the later of the two successes closes the sheet, so that closing
                // does not cancel the other request.
                if (it.status == 200) {
                    if (isOwnEntry && profileViewModel.profileEditResponse.value != true) return@observe
                    onStaffSaved.invoke(true)
                    dismiss()
                } else
                    MpUtil.showLongToast(requireContext(), it.message)
            }
        }
        // A successful profile update closes the sheet only once the staff update beside it has
        // succeeded too; until then that update's result, above, decides.
        profileViewModel.profileEditResponse.observe(this) {
            if (it && viewModel.addStaffResponse.value?.status == 200) {
                onStaffSaved.invoke(true)
                dismiss()
            }
        }
        // A delete reports its result through the same onStaffSaved(true) callback as a save, and
        // the caller is not told which happened.
        viewModel.deleteStaffResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.status == 200) {
                    MpUtil.showLongToast(requireContext(), getString(R.string.staff_deleted))
                    onStaffSaved.invoke(true)
                    dismiss()
                } else
                    MpUtil.showLongToast(requireContext(), it.message)
            }
        }
        profileViewModel.deleteAthleteImageResponse.observe(this) {
            if (it) {
                // The stored photo URL is cleared so the app's cached profile matches the deleted
                // image.
                MpSharedPrefs.setUserPhotoUrl(mSharedPreferences, "")
                binding.imageView.setImageResource(R.drawable.ic_profile_placeholder)
                showAlert(getString(R.string.photo_deleted), getString(R.string.photo_deleted_roster_msg))
            }
        }
        // The upload result is read but not acted on here
        profileViewModel.uploadImageResponse.observe(this) {
            it.first
        }
        // A null response leaves the fields as they are. Otherwise the stored bio and links
        // replace whatever is in the fields at that moment.
        coachDetailViewModel.coachDetailResponse.observe(this) { res ->
            res?.let {
                binding.bio.setText(it.bio)
                binding.twitter.setText(it.twitterHandle)
                binding.facebook.setText(it.facebookUrl)
            }
        }
    }

    private fun validateForm(): Boolean {
        // The first failing check wins and shows a single message. For example, an empty first
        // name with a bad email only reports the first name.
        return when {
            binding.firstName.text.toString().isEmpty() -> {
                MpUtil.showLongToast(requireContext(), "Please enter First Name")
                false
            }

            binding.lastName.text.toString().isEmpty() -> {
                MpUtil.showLongToast(requireContext(), "Please enter Last Name")
                false
            }

            binding.email.text.toString().isEmpty() -> {
                MpUtil.showLongToast(requireContext(), "Please enter Email")
                false
            }

            !MpUtil.isValidEmail(binding.email.text.toString()) -> {
                MpUtil.showLongToast(requireContext(), "Please enter Valid Email")
                false
            }

            binding.position.text.toString().isEmpty() -> {
                MpUtil.showLongToast(requireContext(), "Please select Position")
                false
            }

            binding.twitter.text.toString().isNotBlank() && !binding.twitter.text.toString().startsWith("@") -> {
                showAlert("Bad Username", "An X username must start with an @.")
                false
            }

            binding.facebook.text.toString().isNotBlank() && !binding.facebook.text.toString().startsWith("https://") -> {
                showAlert("Bad URL", "The Facebook URL is not valid. Make sure the URL begins with \"https://\".")
                false
            }

            else -> true
        }
    }

    /**
     * Shows a single-button alert whose OK button only closes it.
     */
    private fun showAlert(title: String, message: String) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showPositionsPopup() {
        // The chosen index maps back into this same array, so the position field holds the exact
        // role string from resources.
        val singleChoiceItems = requireContext().resources.getStringArray(R.array.coach_roles)
        val builder =
            MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose).setItems(
            singleChoiceItems
        ) { _, which ->
            binding.position.setText(singleChoiceItems[which])
        }
        builder.create()
        builder.show()
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val imagePickerActivityStartForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picker returns the image URI as a string under RESULT_URI and a file path under
                // RESULT_PATH; either may be null and both are passed on as they are.
                val resultUri = result.data?.getStringExtra(ImagePickerActivity.RESULT_URI)
                val imagePath: String? = result.data?.getStringExtra(ImagePickerActivity.RESULT_PATH)
                profileViewModel.uploadImage(imagePath, resultUri?.let { Uri.parse(it) })
                // The picked image is shown at once, without waiting for the upload. Caches are
                // skipped so the new file is read from the URI itself.
                Glide.with(binding.imageView).load(resultUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .circleCrop()
                    .circleCrop()
                    .into(binding.imageView)
            }
        }
    private fun showImageSelectorDialog() {
        val builder =
            AlertDialog.Builder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
        // The resource array is copied into a list and back into an array for the adapter, which
        // uses R.layout.textview for each row.
        val lineArray: MutableList<String> = ArrayList()
        val imageActions = resources.getStringArray(R.array.image_dialog_actions)
        lineArray.addAll(imageActions)
        builder.setCancelable(true)
        val linesArr = lineArray.toTypedArray<String>()
        val adapter = ArrayAdapter(
            requireContext(), R.layout.textview, linesArr
        )

        val dialogLayout = layoutInflater.inflate(R.layout.list_msg_dialog, null)
        val listView = dialogLayout.findViewById<ListView>(R.id.lv_items)
        listView.adapter = adapter
        builder.setView(dialogLayout)
        // The dialog is created before the click listener is set, so the listener can dismiss it.
        val dialog = builder.create()

        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                dialog.dismiss()
                // Index 0 opens the picker and index 1 deletes the current photo. Those are the
                // first two entries of image_dialog_actions, and other indexes do nothing.
                when (position) {
                    0 -> {
                        val intent =
                            Intent(
                                requireContext(),
                                ImagePickerActivity::class.java
                            )
                        imagePickerActivityStartForResult.launch(intent)
                    }

                    1 -> {
                        profileViewModel.deleteUserImage()
                    }
                }
            }
        dialog.show()
    }

    private fun addAboutTextWatcher() {
        binding.bio.addTextChangedListener(object : TextWatcher {
            // The counter shows the current length against 500, for example 42 characters gives
            // "42 / 500" followed by the localized word. Nothing here limits the length itself.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.bioCount.setText(
                    "${s?.length} / 500 ${getString(R.string.characters)}"
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
