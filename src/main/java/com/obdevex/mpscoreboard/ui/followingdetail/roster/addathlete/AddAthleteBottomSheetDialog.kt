/*
 * Shows a bottom sheet form for adding a new athlete to a roster, or editing or deleting an
 * existing one, and reports back to its caller whether anything changed. onViewCreated builds the
 * sport-specific position choices first, then wires the buttons and pickers, then fills the form
 * when an AthleteRoster was passed in, and finally observes the view model. Save turns the form
 * fields into an AddAthleteRequest and calls either addAthlete or editAthlete; the view model's
 * LiveData results decide whether to toast, clear the form or close it. The position pickers and
 * the position text share the positions, selected and count state. oneAthleteSaved is raised by
 * every successful save, delete or photo removal and is reported through onAthleteSaved when the
 * sheet closes.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.addathlete

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListAdapter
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
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.FragmentAddAthleteBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.roster.athlete.AddAthleteRequest
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.ui.ImagePickerActivity
import com.obdevex.mpscoreboard.utils.MpUtil

class AddAthleteBottomSheetDialog(
    private val schoolColor: String?,
    private val schoolId: String?,
    private val sportSeasonId: String?,
    private val sport: String?,
    private val gender: String?,
    private val athleteRoster: AthleteRoster?,
    private val onAthleteSaved: (Boolean) -> Unit
) : BottomSheetDialogFragment() {
    // The system re-creates a shown sheet through this constructor on rotation or process restore;
    // its data and callbacks are gone then, so onCreate closes it.
    constructor() : this(null, null, null, null, null, null, {})

    private lateinit var binding: FragmentAddAthleteBinding
    private lateinit var viewModel: AddAthleteViewModel
    /**
     * Set by the "save + add another" button just before it triggers Save; the add result observer
     * reads it to clear the form instead of closing, and it is reset after a failed validation or
     * once used.
     */
    private var saveAndAddAnother = false
    /**
     * Raised by any successful add, edit, delete or photo removal, so closing the sheet tells the
     * caller to refresh even after several adds in one session.
     */
    private var oneAthleteSaved = false
    /**
     * Largest number of positions allowed; setPositionData lowers it to 1 for Wrestling, Golf and
     * Tennis, which switches the position field to the single-choice popup.
     */
    private var positionLimit = 3
    /**
     * One checked flag per entry of positions, at the same index; it is passed to the multi-choice
     * dialog as its checked-items array and must be re-created whenever positions is replaced.
     */
    private lateinit var selected: BooleanArray
    private lateinit var positions: Array<String>
    /**
     * How many entries of selected are currently true, kept in step by the multi-choice listener
     * and rebuilt from the position text on Cancel and in setData.
     */
    private var count: Int = 0
    /**
     * Grade index plus 5, e.g. the first entry of R.array.grades gives 5; sent as classYear and as
     * the ClassYear update item.
     */
    private var selectedclassYear = 0
    /**
     * Word used in the multi-position title and limit toasts, e.g. "Positions" or the weight class
     * or specialty string.
     */
    private lateinit var positionLimitMsg: String

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        if (savedInstance != null) dismiss()
        // Applies the app's bottom sheet style before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogFragment)
    }

    /**
     * Stretches the sheet to full height and, once laid out, sets its peek height to the content
     * height so it opens fully expanded instead of at the default collapsed height.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (view != null) {
                // Posted because the view's height is only known after layout; reading it directly
                // here would give 0.
                view!!.post(Runnable {
                    val parent = view?.parent as View
                    val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = params.behavior
                    val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
                    view?.let {
                        bottomSheetBehavior.setPeekHeight(it.height)
                        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddAthleteBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives only as long as this sheet.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(AddAthleteViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setPositionData must run before setData, because setData reads positions, selected and
        // positionLimit to tick the saved positions.
        setTintSchoolColor()
        setPositionData()
        handleClickListeners()

        if (isWrestling()) {
            binding.weight.visibility = View.GONE
            binding.weightLabel.visibility = View.GONE
        } else {
            binding.weight.visibility = View.VISIBLE
            binding.weightLabel.visibility = View.VISIBLE
        }

        if (athleteRoster != null) {
            setData(athleteRoster)
        } else {
            binding.headerTitle.text = getString(R.string.add_athlete)
        }

        // Football makes the jersey required, matching the check in validateForm, so its label
        // gets a star and its field a grey outline.
        if (MpUtil.isSportFootball(sport)) {
            binding.jerseyLabel.text = getString(R.string.jersey_with_star)
            binding.jersey.setBackgroundResource(R.drawable.background_stroke_color_card_light_grey_round_4)
        } else {
            binding.jerseyLabel.text = getString(R.string.jersey)
            binding.jersey.setBackgroundResource(R.drawable.background_stroke_color_card_transparent_round_4)
        }

        observeViewModels()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (oneAthleteSaved)
            onAthleteSaved(true)
    }

    /**
     * Dismissing a cancelled dialog also calls onDismiss; clearing the flag here keeps the
     * caller's callback from firing a second time.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (oneAthleteSaved) {
            onAthleteSaved(true)
            oneAthleteSaved = false
        }
    }

    private fun setTintSchoolColor() {
        // Save, delete text and the captain checkbox all take the school's color from
        // MpUtil.getSchoolColor.
        binding.save.background.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))
        binding.delete.background.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))
        binding.delete.setTextColor(MpUtil.getSchoolColor(requireContext(), schoolColor))
        binding.captain.buttonDrawable?.setTint(MpUtil.getSchoolColor(requireContext(), schoolColor))
    }

    private fun handleClickListeners() {

        binding.close.setOnClickListener { this.dismiss() }

        binding.grade.setOnClickListener { showGradePopup() }

        binding.height.setOnClickListener { showHeightPopup() }

        binding.weight.setOnClickListener { showWeightPopup() }

        binding.gender.setOnClickListener { showGenderPopup() }

        // Chooses the single-choice list when only one value is allowed, otherwise the
        // multi-choice list with its limit of three.
        binding.position.setOnClickListener {
            if (positionLimit == 1) {
                showSinglePositionPopup()
            } else {
                showMultiPositionPopup()
            }
        }

        binding.imageView.setOnClickListener { showImageSelectorDialog() }

        // In add mode the second button means "save + add another"; in edit mode it deletes the
        // athlete.
        binding.delete.text = if (athleteRoster == null) getString(R.string.save_plus_add_another) else getString(R.string.delete)
        binding.save.text = if (athleteRoster == null) getString(R.string.save) else getString(R.string.update)
        binding.save.setOnClickListener {

            // Splits text such as "QB, WR" into ["QB", "WR"]; blank text splits into one empty
            // string, so position1 becomes "" and the others are filled with "".
            val position = binding.position.text.toString().split(", ")

            // Validation failures already show their own toast; the request is only built when
            // every required field is filled.
            if (validateForm()) {
                // Height text is read as feet before the apostrophe and inches from two characters
                // after it up to the double quote, so text such as 5' 11" gives heightFeet 5 and
                // heightInches 11; blank height sends null for both.
                val addAthleteRequest = AddAthleteRequest(
                    athleteId = athleteRoster?.athleteId,
                    firstName = binding.firstName.text.toString(),
                    lastName = binding.lastName.text.toString(),
                    classYear = selectedclassYear,
                    jersey = binding.jersey.text.toString(),
                    heightFeet = if (binding.height.text.toString().isBlank()) null else binding.height.text.subSequence(0, binding.height.text.indexOf("'")).toString().toInt(),
                    heightInches = if (binding.height.text.toString().isBlank()) null else binding.height.text.subSequence(binding.height.text.indexOf("'") + 2, binding.height.text.indexOf('"')).toString().toInt(),
                    weight = if (binding.weight.text.toString().isBlank()) 0 else MpUtil.numericOnly(binding.weight.text.toString()).toInt(),
                    position1 = if (position.isNotEmpty()) position[0] else "",
                    position2 = if (position.size > 1) position[1] else "",
                    position3 = if (position.size > 2) position[2] else "",
                    isCaptain = binding.captain.isChecked,
                    weightClass = if (sport == "Wrestling") if (binding.position.text.toString().isBlank()) 0 else MpUtil.numericOnly(binding.position.text.toString()).toInt() else 0,
                    isFemale = binding.gender.text.toString().equals("Female", true),
                    sportSeasonId = sportSeasonId,
                    schoolId = schoolId,
                    rosterId = athleteRoster?.rosterId,
                    careerProfileId = athleteRoster?.careerProfileId
                )

                // An existing roster entry is sent as a list of field updates, while a new athlete
                // is sent as the whole request.
                if (athleteRoster != null)
                    viewModel.editAthlete(
                        schoolId, sportSeasonId, athleteRoster.athleteId,
                        getUpdateItemsFromAddAthleteRequest(addAthleteRequest)
                    )
                else
                    viewModel.addAthlete(schoolId, sportSeasonId, addAthleteRequest)
            } else {
                saveAndAddAnother = false
            }
        }

        // In add mode this reuses the Save click path with saveAndAddAnother raised, so validation
        // and request building happen in one place.
        binding.delete.setOnClickListener {
            if (athleteRoster == null) {
                saveAndAddAnother = true
                binding.save.performClick()
            } else
                showDeleteAthleteAlert()
        }
    }

    /**
     * Builds the path/value pairs sent to editAthlete from the request, with ClassYear taken from
     * selectedclassYear.
     */
    private fun getUpdateItemsFromAddAthleteRequest(addAthleteRequest: AddAthleteRequest): List<UpdateItems> {
        val updateItems = ArrayList<UpdateItems>()
        updateItems.add(UpdateItems(path = "FirstName", value = addAthleteRequest.firstName))
        updateItems.add(UpdateItems(path = "LastName", value = addAthleteRequest.lastName))
        updateItems.add(UpdateItems(path = "ClassYear", value = selectedclassYear))
        updateItems.add(UpdateItems(path = "Jersey", value = addAthleteRequest.jersey))
        updateItems.add(UpdateItems(path = "HeightFeet", value = addAthleteRequest.heightFeet))
        updateItems.add(UpdateItems(path = "HeightInches", value = addAthleteRequest.heightInches))
        updateItems.add(UpdateItems(path = "Weight", value = addAthleteRequest.weight))

        // WeightClass is only sent for Wrestling when a weight class is shown, using the number
        // MpUtil.numericOnly takes from the position text, e.g. from "120 lbs".
        if (sport == "Wrestling") {
            if (binding.position.text.toString().isNotBlank()) {
                updateItems.add(UpdateItems(path = "WeightClass", value = MpUtil.numericOnly(binding.position.text.toString()).toInt()))
            }
        }

        updateItems.add(UpdateItems(path = "Position1", value = addAthleteRequest.position1))
        updateItems.add(UpdateItems(path = "Position2", value = addAthleteRequest.position2))
        updateItems.add(UpdateItems(path = "Position3", value = addAthleteRequest.position3))
        updateItems.add(UpdateItems(path = "IsCaptain", value = addAthleteRequest.isCaptain))
        return updateItems
    }

    private fun showDeleteAthleteAlert() {
        // The positive button only closes the alert; the negative Delete button is the one that
        // calls deleteAthlete.
        MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog).setTitle("${getString(R.string.delete)} ${athleteRoster?.fullName}?")
                .setMessage(getString(R.string.delete_athlete_msg))
                .setPositiveButton(R.string.cancel, null)
                .setNegativeButton(
                    R.string.delete
                ) { dialog, which ->
                    viewModel.deleteAthlete(schoolId, sportSeasonId, athleteRoster?.athleteId)
                }
                .show()
    }

    /**
     * Fills the form from the existing roster entry and syncs the position picker state so the
     * saved positions appear ticked.
     */
    private fun setData(athleteRoster: AthleteRoster) {
        binding.headerTitle.text = getString(R.string.edit_athlete)
        binding.firstName.setText(athleteRoster.firstName)
        binding.lastName.setText(athleteRoster.lastName)
        binding.grade.setText(athleteRoster.athleteGrade)
        // A jersey shown as the dash-dash placeholder means none, so the field is left empty
        // instead of saving the dashes.
        binding.jersey.setText(if (athleteRoster.getJersey(requireContext()) == requireContext().getString(R.string.dash_dash)) "" else athleteRoster.getJersey(requireContext()))
        binding.height.setText(athleteRoster.getHeight(true))
        binding.weight.setText(athleteRoster.weightText)
        binding.position.setText(athleteRoster.positions)
        binding.captain.isChecked = athleteRoster.isCaptain

        // For Wrestling the position field holds the weight class, e.g. "120 lbs", and the weight
        // class list depends on the athlete's gender, so selected is rebuilt to match the new
        // list.
        if (isWrestling()) {
            athleteRoster.weightClass?.let { binding.position.setText("$it lbs") }
            if (!athleteRoster.isFemale) {
                binding.gender.setText("Male")
                positions = getString(R.string.wrestling_boys_weight_class).split(",").toTypedArray()
            } else {
                binding.gender.setText("Female")
                positions = getString(R.string.wrestling_girls_weight_class).split(",").toTypedArray()
            }
            selected = BooleanArray(positions.size)
        }

        // Recovers the class year from where the grade text sits in R.array.grades, using the same
        // plus-5 offset as the grade picker.
        selectedclassYear = (requireContext().resources.getStringArray(R.array.grades).indexOf(binding.grade.text) + 5)

        // Only multi-position sports keep ticks; each entry of positions is ticked when the saved
        // text lists it after trimming.
        if (binding.position.text.isNotBlank() && positionLimit == 3) {
            val list = binding.position.text.toString().split(", ")
            count = if(binding.position.text.isBlank()) 0 else list.size
            for (i in 0 until positions.size) {
                if (list.contains(positions[i].trim())) {
                    selected[i] = true
                } else {
                    selected[i] = false
                }
            }
        }
        // Both caches are skipped, so a photo replaced under the same URL is fetched again rather
        // than shown from cache.
        Glide.with(binding.imageView)
            .load(athleteRoster.photoUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .circleCrop()
            .circleCrop()
            .placeholder(R.drawable.ic_profile_placeholder)
            .into(binding.imageView)
    }

    private fun observeViewModels() {

        // While a request runs, the form and bottom buttons are hidden behind the progress bar,
        // which also blocks repeat taps on Save.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.dataContainer.visibility = if (loading) View.GONE else View.VISIBLE
            binding.bottomOverlay.visibility = if (loading) View.GONE else View.VISIBLE
        }

        // Only a true status acts; an update always closes the sheet, while an add either clears
        // the form for the next athlete or closes it.
        viewModel.addAthleteResponse.observe(viewLifecycleOwner) { status ->
            if (status) {
                oneAthleteSaved = true
                if (athleteRoster != null) {
                    MpUtil.showLongToast(requireContext(), getString(R.string.athlete_updated))
                    dismiss()
                } else {
                    MpUtil.showLongToast(requireContext(), getString(R.string.athlete_saved))
                    if (saveAndAddAnother) {
                        clearUI()
                        saveAndAddAnother = false
                    } else
                        dismiss()
                }
            }
        }

        // A successful delete also counts as a change so the caller refreshes its roster on close.
        viewModel.deleteAthleteResponse.observe(viewLifecycleOwner) { status ->
            if (status) {
                oneAthleteSaved = true
                MpUtil.showLongToast(requireContext(), getString(R.string.athlete_deleted))
                dismiss()
            }
        }

        viewModel.deleteAthleteImageResponse.observe(viewLifecycleOwner) { status ->
            if (status) {
                // Removing the photo changes the stored athlete, so the caller is told to refresh
                // even if nothing else is saved.
                oneAthleteSaved = true
                // A photo picked before the delete is not uploaded on the next save.
                viewModel.setImagePath("")
                binding.imageView.setImageResource(R.drawable.ic_profile_placeholder)
            } }
    }

    /**
     * Resets fields and picker state after a "save + add another" so the next athlete starts
     * empty; class year and count go back to 0 and every tick is cleared.
     */
    private fun clearUI() {
        binding.firstName.setText("")
        binding.lastName.setText("")
        binding.grade.setText("")
        selectedclassYear = 0
        count = 0
        for (i in selected.indices) {
            selected[i] = false
        }
        binding.jersey.setText("")
        binding.height.setText("")
        binding.gender.setText("")
        binding.weight.setText("")
        binding.position.setText("")
        binding.captain.isChecked = false
        binding.imageView.setImageResource(R.drawable.ic_profile_placeholder)
    }

    /**
     * Checks first name, last name, grade, and jersey for Football only, in that order, stopping
     * at the first empty field with a toast.
     */
    private fun validateForm(): Boolean {
        if (binding.firstName.text.toString().isEmpty()) {
            MpUtil.showLongToast(requireContext(), "Please enter First Name")
            return false
        }
        if (binding.lastName.text.toString().isEmpty()) {
            MpUtil.showLongToast(requireContext(), "Please enter Last Name")
            return false
        }
        if (binding.grade.text.toString().isEmpty()) {
            MpUtil.showLongToast(requireContext(), "Please select Grade")
            return false
        }
        if (MpUtil.isSportFootball(sport)) {
            if (binding.jersey.text.toString().isEmpty()) {
                MpUtil.showLongToast(requireContext(), "Please enter Jersey")
                return false
            }
        }
        return true
    }

    /**
     * Stores the class year as the picked index plus 5 alongside the grade text shown in the
     * field.
     */
    private fun showGradePopup() {
        val singleItems = requireContext().resources.getStringArray(R.array.grades)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose_grade)
            .setItems(singleItems) { _, which ->
                selectedclassYear = (which + 5)
                binding.grade.setText(singleItems[which])
            }

        val dialog = builder.create()
        dialog.show()
    }

    private fun showHeightPopup() {
        val singleItems = requireContext().resources.getStringArray(R.array.height_array)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose_height)
            .setItems(singleItems) { _, which ->
                binding.height.setText(singleItems[which])
            }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Offers every whole weight from 80 to 400 inclusive, 321 entries, each written as e.g. "180
     * lbs".
     */
    private fun showWeightPopup() {

        val weightList = ArrayList<String>()
        for (i in 80..400) {
            weightList.add("$i lbs")
        }
        var array = weightList.toTypedArray()

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose_weight)
                .setItems(array) { _, which ->
                    binding.weight.setText(array[which])
                }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * For Wrestling the gender decides the weight class list: the first gender entry loads the
     * boys' list and any other the girls', so the old weight class is cleared and selected
     * resized.
     */
    private fun showGenderPopup() {
        val singleItems = requireContext().resources.getStringArray(R.array.gender)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose_gender)
            .setItems(singleItems) { _, which ->
                binding.gender.setText(singleItems[which])
                binding.position.setText("")
                positions = if (which == 0) {
                    getString(R.string.wrestling_boys_weight_class).split(",").toTypedArray()
                } else {
                    getString(R.string.wrestling_girls_weight_class).split(",").toTypedArray()
                }
                selected = BooleanArray(positions.size)
            }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Picks the comma-separated position list for the sport and adjusts labels, limits and visible
     * fields; Wrestling starts with an empty list until a gender is chosen, and unlisted sports
     * hide the position field.
     */
    private fun setPositionData() {
        positionLimitMsg = "Positions"
        val position: String = when (sport) {
            "Baseball" -> getString(R.string.Baseball)
            "Basketball" -> getString(R.string.Basketball)
            "Field Hockey" -> getString(R.string.Field)
            "Flag Football" -> getString(R.string.flag_football)
            "Football" -> getString(R.string.Football)
            "Lacrosse" -> getString(R.string.Lacrosse)
            "Soccer" -> getString(R.string.Soccer)
            "Softball" -> getString(R.string.Softball)
            "Volleyball" -> getString(R.string.Volleyball)
            "Beach Volleyball" -> getString(R.string.Beach_Volleyball)
            "Water Polo" -> getString(R.string.Water_Polo)
            "Wrestling" -> {
                binding.weight.visibility = View.GONE
                binding.weightLabel.visibility = View.GONE
                binding.gender.visibility = View.VISIBLE
                binding.genderLabel.visibility = View.VISIBLE
                binding.positionLabel.text = getString(R.string.weight_class)
                positionLimit = 1
                positionLimitMsg = getString(R.string.weight_class)
                ""
            }

            "Ice Hockey" -> getString(R.string.Ice_Hockey)
            "Golf" -> {
                binding.positionLabel.text = getString(R.string.r_l_handed)
                positionLimit = 1
                positionLimitMsg = getString(R.string.specialty)
                getString(R.string.Golf)
            }

            "Tennis" -> {
                binding.positionLabel.text = getString(R.string.r_l_handed)
                positionLimit = 1
                positionLimitMsg = getString(R.string.specialty)
                getString(R.string.Tennis)
            }

            "Track & Field" -> {
                binding.positionLabel.text = getString(R.string.specialty)
                positionLimitMsg = getString(R.string.specialty)
                getString(R.string.Track_and_Field)
            }

            "Swimming" -> {
                binding.weight.visibility = View.GONE
                binding.weightLabel.visibility = View.GONE
                binding.positionLabel.text = getString(R.string.specialty)
                positionLimitMsg = getString(R.string.specialty)
                getString(R.string.Swimming)
            }

            else -> {
                binding.position.visibility = View.GONE
                binding.positionLabel.visibility = View.GONE
                ""
            }
        }
        // Each sport's string is split on commas into the entries shown by the pickers, and
        // selected gets one flag per entry.
        positions = position.split(",").toTypedArray()
        selected = BooleanArray(positions.size)
    }

    /**
     * Wrestling weight classes depend on gender, so the list is only shown after a gender is set.
     */
    private fun showSinglePositionPopup() {
        if (isWrestling() && binding.gender.text.isBlank()) {
            MpUtil.showLongToast(requireContext(), "Please select Gender")
        } else {
            val builder = AlertDialog.Builder(requireContext(),R.style.ObdeVex_AlertDialog)
            builder.setTitle("${getString(R.string.choose_without_colon)} ${binding.positionLabel.text}:")
            builder.setCancelable(true)
            builder.setItems(positions) { _, which ->
                binding.position.setText(positions[which])
            }

            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun isWrestling(): Boolean {
        return sport == "Wrestling"
    }

    /**
     * Not cancelable by tapping outside, so the dialog only closes through Done or Cancel, each of
     * which brings selected, count and the position text back into step.
     */
    private fun showMultiPositionPopup() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ObdeVex_AlertDialog)
        builder.setCancelable(false)
        builder.setTitle("$positionLimitMsg ${getString(R.string.select_max_three)}")
        builder.setMultiChoiceItems(positions, selected) { dialog, which, isChecked ->

            if (isChecked) count++ else count--
            selected[which] = isChecked
            // A fourth tick is undone at once: the flag and count are reverted and the list row
            // unchecked, so at most three positions stay ticked.
            if (count > 3) {
                dialog as AlertDialog?
                var str = getString(R.string.positions_validation_msg)
                str +=
                    if (positionLimitMsg == getString(R.string.specialty)) " ${getString(R.string.specialties)}" else " " + positionLimitMsg
                MpUtil.showLongToast(requireContext(), str)
                selected[which] = false
                count--
                dialog!!.listView.setItemChecked(which, false)
            } else if (positionLimit == 1 && count > positionLimit) {
                dialog as AlertDialog?
                var str = getString(R.string.positions_validation_msg_for_one_value)
                str += " $positionLimitMsg."
                MpUtil.showLongToast(requireContext(), str)
                selected[which] = false
                count--
                dialog!!.listView.setItemChecked(which, false)
            }
        }
        // Writes every ticked entry in list order followed by ", ", then cuts the last two
        // characters, e.g. "QB, WR, " becomes "QB, WR".
        builder.setPositiveButton(getString(R.string.done)) { dialog, which ->
            binding.position.setText("")
            for (j in selected.indices) {
                if (selected[j]) {
                    binding.position.setText(binding.position.text.toString() + positions[j] + ", ")
                }
            }
            if (binding.position.text.isNotBlank())
                binding.position.setText(binding.position.text.subSequence(0, binding.position.text.length-2).toString())
        }
        // The dialog updates selected as items are ticked, so Cancel rebuilds selected and count
        // from the position text to drop ticks that were never confirmed.
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, which ->
            val positionArray = binding.position.text.toString().split(", ")
            for (position in positionArray) {
                position.trim()
            }
            count=if(binding.position.text.isBlank()) 0 else positionArray.size
            for (i in 0 until positions.size) {
                selected[i] = positionArray.contains(positions[i].trim())
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Registered as a property so it exists before the fragment starts, which the Activity Result
     * API needs; only RESULT_OK is handled.
     */
    private val imagePickerActivityStartForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUri = result.data?.getStringExtra(ImagePickerActivity.RESULT_URI)
            val path = result.data?.getStringExtra(ImagePickerActivity.RESULT_PATH)
            // The picked file's path goes to the view model, while the URI is only used to show
            // the preview here.
            viewModel.setImagePath(path)
            Glide.with(binding.imageView)
                .load(resultUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .circleCrop()
                .into(binding.imageView)
        }
    }

    private fun showImageSelectorDialog() {
        val builder = AlertDialog.Builder(requireContext(),R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
        val items = ArrayList<String>()
        items.addAll(resources.getStringArray(R.array.image_dialog_actions))
        builder.setCancelable(true)
        val adapter: ListAdapter = ArrayAdapter(requireContext(), R.layout.textview, items.toTypedArray())

        val dialogView: View =
            layoutInflater.inflate(R.layout.list_msg_dialog, null)
        val lsv_items = dialogView.findViewById<ListView>(R.id.lv_items)
        lsv_items.setAdapter(adapter)
        builder.setView(dialogView)
        val dialog = builder.create()

        // The chooser closes before acting; the first action opens ImagePickerActivity, the second
        // asks the view model to delete the athlete's photo, and other rows do nothing.
        lsv_items.setOnItemClickListener { parent, view, position, id ->
            dialog.dismiss()
            when (position) {
                0 -> {
                    imagePickerActivityStartForResult.launch(
                        Intent(
                            requireContext(),
                            ImagePickerActivity::class.java
                        )
                    )
                }

                1 -> {
                    viewModel.deleteAthleteImage(schoolId, sportSeasonId, athleteRoster?.athleteId)
                }

            }
        }
        dialog.show()
    }

    companion object {
        /**
         * Tag string available to callers when showing this sheet.
         */
        const val TAG = "AddAthleteBottomSheet"
    }
}
