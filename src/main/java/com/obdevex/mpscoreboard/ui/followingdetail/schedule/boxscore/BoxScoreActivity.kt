/*
 * Shows one contest's box score for editing and saves it. getBoxScoreIntent packs the launch
 * arguments, getData orders the two teams as home and away, and the header is drawn before
 * BoxScoreViewModel is asked for the stored box score, unless entries were restored from saved
 * state. The response fills scoresPairs and two parallel string lists that BoxScoreAdapter shares;
 * each edit reported back recomputes the final totals, while typing a final total by hand wipes
 * that team's column entries. Four ignore flags and the paired adding and removing of two
 * TextWatchers keep these paths from setting each other off. Saving builds a BoxScoreRequest from
 * the lists and switches, and a 200 reply logs an event, returns RESULT_OK and closes the screen.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.boxscore

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityBoxScoreBinding
import com.obdevex.mpscoreboard.model.boxscore.BoxScoreRequest
import com.obdevex.mpscoreboard.model.boxscore.Score
import com.obdevex.mpscoreboard.model.boxscore.TeamBoxScore
import com.obdevex.mpscoreboard.model.boxscore.TeamScore
import com.obdevex.mpscoreboard.model.schedule.Team
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import io.branch.referral.util.BranchEvent
import java.util.Date
import javax.inject.Inject

/**
 * Shared column state lives in scoresPairs, awayTeamEditTextPairs and homeTeamEditTextPairs, whose
 * indices must stay aligned: index i in each list describes the same column.
 */
class BoxScoreActivity : AppCompatActivity() {

    companion object {

        private const val TAG = "BoxScoreActivity"
        /**
         * These keys are only Bundle keys. getBoxScoreIntent writes them and getData reads them,
         * so the two sides must keep using the same constants.
         */
        private const val ARG_SCHOOL_ID = "0"
        private const val ARG_SPORT_SEASON_ID = "1"
        private const val ARG_SCHOOL_COLOR = "2"
        private const val ARG_CONTEST_ID = "3"
        private const val ARG_MY_TEAM = "4"
        private const val ARG_OPPONENT_TEAM = "5"
        private const val ARG_DATE = "6"
        private const val ARG_DATE_CODE = "7"
        private const val ARG_SPORT = "8"

        /**
         * Builds the launch Intent. date, dateCode and sport have no defaults, so every caller
         * passes them, while null strings or teams are stored as null and read back as null by
         * getData.
         */
        fun getBoxScoreIntent(context: Context, schoolId: String? = null, sportSeasonId: String? = null, schoolColor: String? = null,
                                      contestId: String? = null, myTeam: Team? = null, opponentTeam: Team? = null,
                                      date: String?, dateCode: Int, sport: String?
        ): Intent {
            val intent = Intent(context, BoxScoreActivity::class.java)
            val bundle = Bundle()
            bundle.putString(ARG_SCHOOL_ID, schoolId)
            bundle.putString(ARG_SPORT_SEASON_ID, sportSeasonId)
            bundle.putString(ARG_SCHOOL_COLOR, schoolColor)
            bundle.putString(ARG_CONTEST_ID, contestId)
            // putParcelable requires Team to be Parcelable; getData reads it back with
            // getParcelableExtra under the same key.
            bundle.putParcelable(ARG_MY_TEAM, myTeam)
            bundle.putParcelable(ARG_OPPONENT_TEAM, opponentTeam)
            bundle.putString(ARG_DATE, date)
            bundle.putInt(ARG_DATE_CODE, dateCode)
            bundle.putString(ARG_SPORT, sport)
            intent.putExtras(bundle)
            return intent
        }
    }


    /**
     * Both injected fields are filled by ObdeVexApp.mAppComponent.inject in onCreate, which runs
     * before any code here reads them.
     */
    @Inject
    lateinit var mGson: Gson

    /**
     * Read only after a successful save, to get the user type and user id attached to the logged
     * event.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private var schoolId: String? = null
    private var sportSeasonId: String? = null
    private var schoolColor: String? = null
    private var contestId: String? = null
    /**
     * getData sets homeTeam and awayTeam from the passed teams according to their homeAwayType,
     * not according to which one is "my" team.
     */
    private var homeTeam: Team? = null
    private var awayTeam: Team? = null
    private var dateString: String? = null
    /**
     * Only 0 and 2 let getDate show a real date; any other code shows the TBA string.
     */
    private var dateCode: Int = 0
    private var sport: String? = null

    private var boxScoreAdapter: BoxScoreAdapter? = null
    /**
     * One entry per adapter column: first is the away side's Score and second the home side's.
     * Separator columns hold Score.lineScores on both sides.
     */
    private val scoresPairs = arrayListOf<Pair<Score, Score>>()
    /**
     * True while the matching final-score field has focus, set by the focus listeners.
     * ignoreHomeTextWatcher is also held true for 500 ms after a box score loads. While either
     * flag is true, scoreChangedListener does not overwrite the final scores.
     */
    private var ignoreHomeTextWatcher = false
    private var ignoreAwayTextWatcher = false
    /**
     * One-shot flags: each makes the next afterTextChanged of its final-score field skip clearing
     * the column entries, and that watcher resets the flag to false after every run.
     */
    var ignoreTeamHomeTextWatcher = false
    var ignoreTeamAwayTextWatcher = false

    /**
     * Column entries as text, where "" means empty and anything else is parsed with toInt. The
     * same list objects are handed to BoxScoreAdapter, so both read and write one copy.
     */
    private val awayTeamEditTextPairs = arrayListOf<String>()
    private val homeTeamEditTextPairs = arrayListOf<String>()
    /**
     * Index of the focused column as reported by the adapter. It stays -1 until the first report,
     * and the next button does nothing while it is -1.
     */
    private var editTextPosition = -1

    private lateinit var viewModel: BoxScoreViewModel
    private lateinit var binding: ActivityBoxScoreBinding

    /**
     * Order matters. Injection comes first, and restored entries are loaded before setAdapter so
     * the adapter starts with them. getBoxScore checks those lists, and observeViewModel registers
     * before the request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityBoxScoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(BoxScoreViewModel::class.java)
        // Restored entries mark the watcher flags, so the next final-score text change, such as
        // the view restoring its own text, mirrors the value without wiping the restored entries.
        savedInstanceState?.getStringArrayList("home_team")?.let {
            ignoreTeamHomeTextWatcher = true
            homeTeamEditTextPairs.clear()
            homeTeamEditTextPairs.addAll(it)
        }
        savedInstanceState?.getStringArrayList("away_team")?.let {
            ignoreTeamAwayTextWatcher = true
            awayTeamEditTextPairs.clear()
            awayTeamEditTextPairs.addAll(it)
        }
        getData()
        initUi()
        setOnClickListeners()
        observeViewModel()
        getBoxScore()
    }

    private fun getData() {
        schoolId = intent.getStringExtra(ARG_SCHOOL_ID)
        sportSeasonId = intent.getStringExtra(ARG_SPORT_SEASON_ID)
        schoolColor = intent.getStringExtra(ARG_SCHOOL_COLOR)
        contestId = intent.getStringExtra(ARG_CONTEST_ID)

        val myTeam = intent.getParcelableExtra<Team>(ARG_MY_TEAM)
        val opponentTeam = intent.getParcelableExtra<Team>(ARG_OPPONENT_TEAM)
        sport = intent.getStringExtra(ARG_SPORT)

        // If myTeam's homeAwayType is 0, it becomes the home team. Any other value, including a
        // null myTeam, makes the opponent the home team.
        if (myTeam?.homeAwayType == 0) {
            homeTeam = myTeam
            awayTeam = opponentTeam
        } else {
            homeTeam = opponentTeam
            awayTeam = myTeam
        }

        dateString = intent.getStringExtra(ARG_DATE)
        // A missing extra gives 0, which getDate treats as a date that can be shown.
        dateCode = intent.getIntExtra(ARG_DATE_CODE, 0)
    }

    /**
     * setData writes the starting scores before setOnClickListeners attaches the final-score
     * watchers, so those writes do not clear any column entries.
     */
    private fun initUi() {
        setToolbar()
        setData()
        setKeyboardVisibilityListener()
        setAdapter()

        // For volleyball, the final scores are counts of sets won, computed in
        // scoreChangedListener, so the fields are disabled and given the grey outline.
        binding.finalAwayTeamScore.isEnabled = !isVolleyball()
        binding.finalHomeTeamScore.isEnabled = !isVolleyball()

        if (isVolleyball()) {
            val drawable = AppCompatResources.getDrawable(
                this,
                R.drawable.background_stroke_color_card_light_grey_round_4
            )
            binding.finalAwayTeamScore.background = drawable
            binding.finalHomeTeamScore.background = drawable
        }

        // Clearing the transformation method shows the final-score text exactly as stored.
        binding.finalAwayTeamScore.transformationMethod = null
        binding.finalHomeTeamScore.transformationMethod = null
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(getSchoolColor())
        // Navigating back finishes without calling setResult, so the caller gets the default
        // cancelled result.
        binding.toolbar.setNavigationOnClickListener { finish() }
        setStatusColor()
    }

    private fun setStatusColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getSchoolColor()
    }

    private fun getSchoolColor(): Int {
        return MpUtil.getSchoolColor(this, schoolColor)
    }

    private fun setData() {
        setTeamMascot()
        setOpponentMascot()

        binding.homeTeamHomeAway.text =
            "(${MpUtil.getHomeAwayType(this, homeTeam?.homeAwayType)})"
        binding.finalHomeTeamHomeAway.text = binding.homeTeamHomeAway.text

        binding.awayTeamHomeAway.text =
            "(${MpUtil.getHomeAwayType(this, awayTeam?.homeAwayType)})"
        binding.finalAwayTeamHomeAway.text = binding.awayTeamHomeAway.text

        binding.date.text = getDate()

        homeTeam?.score?.let {
            binding.homeTeamScore.setText(it.toString())
            binding.finalHomeTeamScore.setText(it.toString())
        }
        awayTeam?.score?.let {
            binding.awayTeamScore.setText(it.toString())
            binding.finalAwayTeamScore.setText(it.toString())
        }
    }

    /**
     * Example: a blank date, or dateCode 1, gives the TBA string. Otherwise the date is parsed
     * with CONTEST_DATE_FORMAT, shown as the today string when MpUtil.isToday says so, and else
     * formatted with M_D_DATE_FORMAT, using the current date if parsing returned null.
     */
    private fun getDate(): String {
        if (dateString.isNullOrBlank()) return getString(R.string.tba_date)
        if (dateCode != 0 && dateCode != 2) return getString(R.string.tba_date)

        val date = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
        if (MpUtil.isToday(date)) return getString(R.string.today)

        return MpConstants.M_D_DATE_FORMAT.format(date ?: Date())
    }

    private fun setTeamMascot() {
        // bind the colors
        binding.homeTeamColor1.imageTintList = ColorStateList.valueOf(getColor(homeTeam?.color1))
        // Both colour swatches are tinted from color1.
        binding.homeTeamColor2.imageTintList = ColorStateList.valueOf(getColor(homeTeam?.color1))

        homeTeam?.name?.let {
            // The name's first character stands in for the mascot image; an empty name gives "". A
            // null name leaves the text as it was.
            binding.homeTeamMascotText.text = it.firstOrNull()?.toString() ?: ""
            binding.finalHomeTeamMascotText.text = it.firstOrNull()?.toString() ?: ""
        }

        binding.homeTeamMascotText.setTextColor(getColor(homeTeam?.color1))
        binding.finalHomeTeamMascotText.setTextColor(getColor(homeTeam?.color1))

        val mascotUrl = homeTeam?.mascotUrl
        // A blank or null URL shows the letter and hides the image. Otherwise Glide loads the
        // image at its original size and the letter is hidden. INVISIBLE keeps the space either
        // way.
        if (mascotUrl.isNullOrBlank()) {
            binding.homeTeamMascot.visibility = View.INVISIBLE
            binding.homeTeamMascotText.visibility = View.VISIBLE

            binding.finalHomeTeamMascot.visibility = View.INVISIBLE
            binding.finalHomeTeamMascotText.visibility = View.VISIBLE
        } else {
            binding.homeTeamMascot.visibility = View.VISIBLE
            binding.homeTeamMascotText.visibility = View.INVISIBLE
            Glide.with(binding.homeTeamMascot.context)
                .load(mascotUrl)
                .override(SIZE_ORIGINAL)
                .into(binding.homeTeamMascot)

            binding.finalHomeTeamMascot.visibility = View.VISIBLE
            binding.finalHomeTeamMascotText.visibility = View.INVISIBLE
            Glide.with(binding.finalHomeTeamMascot.context)
                .load(mascotUrl)
                .override(SIZE_ORIGINAL)
                .into(binding.finalHomeTeamMascot)
        }

        binding.acronymHomeTeamName.text = homeTeam?.schoolNameAcronym
        binding.homeTeamName.text = homeTeam?.name
        // Each of these layout listeners stays registered, so on every layout pass the name is
        // checked again and is swapped for the acronym while the full name would be cut off.
        binding.homeTeamName.viewTreeObserver.addOnGlobalLayoutListener {
            if (MpUtil.isTextViewEllipsized(binding.homeTeamName)) {
                binding.homeTeamName.text = homeTeam?.schoolNameAcronym
            }
        }

        binding.forfeitHomeTeamName.text = homeTeam?.name
        binding.forfeitHomeTeamName.viewTreeObserver.addOnGlobalLayoutListener {
            if (MpUtil.isTextViewEllipsized(binding.forfeitHomeTeamName)) {
                binding.forfeitHomeTeamName.text = homeTeam?.schoolNameAcronym
            }
        }

        binding.winnerHomeTeamName.text = homeTeam?.name
        binding.winnerHomeTeamName.viewTreeObserver.addOnGlobalLayoutListener {
            if (MpUtil.isTextViewEllipsized(binding.winnerHomeTeamName)) {
                binding.winnerHomeTeamName.text = homeTeam?.schoolNameAcronym
            }
        }
    }

    /**
     * Same steps as setTeamMascot, applied to the away team's views and data.
     */
    private fun setOpponentMascot() {
        binding.awayTeamColor1.imageTintList = ColorStateList.valueOf(getColor(awayTeam?.color1))
        binding.awayTeamColor2.imageTintList = ColorStateList.valueOf(getColor(awayTeam?.color1))

        awayTeam?.name?.let {
            binding.awayTeamMascotText.text = it.firstOrNull()?.toString() ?: ""
            binding.finalAwayTeamMascotText.text = it.firstOrNull()?.toString() ?: ""
        }

        binding.awayTeamMascotText.setTextColor(getColor(awayTeam?.color1))
        binding.finalAwayTeamMascotText.setTextColor(getColor(awayTeam?.color1))

        val mascotUrl = awayTeam?.mascotUrl
        if (mascotUrl.isNullOrBlank()) {
            binding.awayTeamMascot.visibility = View.INVISIBLE
            binding.awayTeamMascotText.visibility = View.VISIBLE
            binding.finalAwayTeamMascot.visibility = View.INVISIBLE
            binding.finalAwayTeamMascotText.visibility = View.VISIBLE
        } else {
            binding.awayTeamMascot.visibility = View.VISIBLE
            binding.awayTeamMascotText.visibility = View.INVISIBLE
            Glide.with(binding.awayTeamMascot.context)
                .load(mascotUrl)
                .override(SIZE_ORIGINAL)
                .into(binding.awayTeamMascot)

            binding.finalAwayTeamMascot.visibility = View.VISIBLE
            binding.finalAwayTeamMascotText.visibility = View.INVISIBLE
            Glide.with(binding.finalAwayTeamMascot.context)
                .load(mascotUrl)
                .override(SIZE_ORIGINAL)
                .into(binding.finalAwayTeamMascot)
        }

        binding.acronymAwayTeamName.text = awayTeam?.schoolNameAcronym
        binding.awayTeamName.text = awayTeam?.name
        binding.awayTeamName.viewTreeObserver.addOnGlobalLayoutListener {
            if (MpUtil.isTextViewEllipsized(binding.awayTeamName)) {
                binding.awayTeamName.text = awayTeam?.schoolNameAcronym
            }
        }

        binding.forfeitAwayTeamName.text = awayTeam?.name
        binding.forfeitAwayTeamName.viewTreeObserver.addOnGlobalLayoutListener {
            if (MpUtil.isTextViewEllipsized(binding.forfeitAwayTeamName)) {
                binding.forfeitAwayTeamName.text = awayTeam?.schoolNameAcronym
            }
        }

        binding.winnerAwayTeamName.text = awayTeam?.name
        binding.winnerAwayTeamName.viewTreeObserver.addOnGlobalLayoutListener {
            if (MpUtil.isTextViewEllipsized(binding.winnerAwayTeamName)) {
                binding.winnerAwayTeamName.text = awayTeam?.schoolNameAcronym
            }
        }
    }

    /**
     * Takes a colour string, unlike Context.getColor(Int), and resolves it through
     * MpUtil.getSchoolColor.
     */
    private fun getColor(color: String?): Int {
        return MpUtil.getSchoolColor(this, color)
    }

    /**
     * Restored entries are not fetched again, so the request is made only when nothing was
     * restored.
     */
    private fun getBoxScore() {
        if (homeTeamEditTextPairs.isEmpty()) {
            viewModel.getBoxScore(schoolId, sportSeasonId, contestId)
        }
    }

    private fun setAdapter() {
        // The callbacks let the adapter report focus and score edits back here; the three lists
        // are shared by reference.
        boxScoreAdapter = BoxScoreAdapter(
            scoresPair = scoresPairs,
            awayTeamEditTextList = awayTeamEditTextPairs,
            homeTeamEditTextList = homeTeamEditTextPairs,
            editTextFocus = {
                handleNextPreviousButtonVisibility(true)
            },
            editTextFocusChangeListener = { position ->
                if (position == 0) {
                    // Previous is disabled on the first column, and next is disabled on the last,
                    // where the last is scoresPairs.size - 1.
                    binding.previous.imageTintList = AppCompatResources.getColorStateList(this, R.color.text_super_light_gray)
                    binding.previous.isEnabled = false
                } else {
                    binding.previous.imageTintList = AppCompatResources.getColorStateList(this, R.color.obdevex_red)
                    binding.previous.isEnabled = true
                }

                if (position < scoresPairs.size - 1) {
                    binding.next.imageTintList = AppCompatResources.getColorStateList(this, R.color.obdevex_red)
                    binding.next.isEnabled = true
                } else {
                    binding.next.imageTintList = AppCompatResources.getColorStateList(this, R.color.text_super_light_gray)
                    binding.next.isEnabled = false
                }

                editTextPosition = position
            }, scoreChangedListener = onTextChanged@{ isHomeTeam, position ->
                var total = 0
                // total ends up as the away side's figure and opponentTotal as the home side's,
                // matching the fields they are written to below.
                var opponentTotal = 0
                // Volleyball counts sets won instead of summing points.
                if (isVolleyball()) {

                    // same score
                    if (awayTeamEditTextPairs[position] == homeTeamEditTextPairs[position] && awayTeamEditTextPairs[position].isNotEmpty() && homeTeamEditTextPairs[position].isNotEmpty()) {
                        // A column with the same non-empty score on both sides is rejected. Only
                        // the side just edited is cleared, the row is redrawn, a toast is shown,
                        // and the totals are left as they were.
                        if (isHomeTeam) {
                            homeTeamEditTextPairs[position] = ""
                        } else {
                            awayTeamEditTextPairs[position] = ""
                        }
                        boxScoreAdapter?.notifyItemChanged(position)
                        MpUtil.showLongToast(this, getString(R.string.cannot_have_same_score))

                        return@onTextChanged
                    }

                    // Counts columns the away side won. A column counts only when both entries are
                    // filled and useToCalculateScore is set. Example: away-home sets 25-20, 18-25
                    // and 25-23 give total 2.
                    for (i in awayTeamEditTextPairs.indices) {
                        val awayScoreString = awayTeamEditTextPairs[i]
                        val homeScoreString = homeTeamEditTextPairs[i]
                        val scoreType = scoresPairs[i].first
                        if (awayScoreString.isNotEmpty() && homeScoreString.isNotEmpty() && scoreType.useToCalculateScore && awayScoreString.toInt() > homeScoreString.toInt()) {
                            total++
                        }
                    }

                    // Counts columns the home side won under the same rules. In the example above,
                    // opponentTotal is 1.
                    for (i in homeTeamEditTextPairs.indices) {
                        val homeScoreString = homeTeamEditTextPairs[i]
                        val opponentScoreString = awayTeamEditTextPairs[i]
                        val scoreType = scoresPairs[i].first
                        if (homeScoreString.isNotEmpty() && opponentScoreString.isNotEmpty() && scoreType.useToCalculateScore && homeScoreString.toInt() > opponentScoreString.toInt()) {
                            opponentTotal++
                        }
                    }

                } else {
                    // Other sports sum the points. Example: away entries "7", "" and "3" in
                    // counting columns give 10, because empty entries, including separator
                    // columns, are skipped.
                    for (i in awayTeamEditTextPairs.indices) {
                        val scoreString = awayTeamEditTextPairs[i]
                        val scoreType = scoresPairs[i].first
                        if (scoreString.isNotEmpty() && scoreType.useToCalculateScore) {
                            total += scoreString.toInt()
                        }
                    }

                    for (i in homeTeamEditTextPairs.indices) {
                        val scoreString = homeTeamEditTextPairs[i]
                        val scoreType = scoresPairs[i].first
                        if (scoreString.isNotEmpty() && scoreType.useToCalculateScore) {
                            opponentTotal += scoreString.toInt()
                        }
                    }
                }

                // Skipped while either final field has focus or in the 500 ms after a load. The
                // watchers are detached around these writes because their afterTextChanged would
                // otherwise clear every column entry of that side.
                if (ignoreAwayTextWatcher.not() && ignoreHomeTextWatcher.not()) {
                    removeHomeAndAwayTextWatcher()
                    // Volleyball writes both sides, since one set edit can change both counts;
                    // other sports write only the side that was edited.
                    if (isVolleyball()) {
                        binding.finalAwayTeamScore.setText("$total")
                        binding.awayTeamScore.setText("$total")
                        binding.finalHomeTeamScore.setText("$opponentTotal")
                        binding.homeTeamScore.setText("$opponentTotal")
                    }

                    if (isHomeTeam.not()) {
                        binding.finalAwayTeamScore.setText("$total")
                        binding.awayTeamScore.setText("$total")
                    }

                    if (isHomeTeam) {
                        binding.finalHomeTeamScore.setText("$opponentTotal")
                        binding.homeTeamScore.setText("$opponentTotal")
                    }

                    addHomeAndAwayTextWatcher()
                }
            })
        binding.recyclerView.adapter = boxScoreAdapter
    }

    /**
     * Watches layout of the content view's first child and reacts to the soft keyboard showing or
     * hiding, as reported by the window insets.
     */
    private fun setKeyboardVisibilityListener() {
        val mainView = findViewById<ViewGroup>(android.R.id.content)
        mainView.getChildAt(0).viewTreeObserver.addOnGlobalLayoutListener {
            if (getKeyboardIsVisible(binding.rootContainer)) {
                // The add button is left hidden while a final-score field is being edited.
                if (binding.finalAwayTeamScore.hasFocus().not() && binding.finalHomeTeamScore.hasFocus().not()) {
                    binding.addButton.visibility = View.VISIBLE
                }
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.toolbar.visibility = View.GONE
                    // scrollView is nullable in the binding, so this step runs only in layouts
                    // that contain it.
                    binding.scrollView?.let {
                        // Example: a bottom of 800 with a visible add button 120 high scrolls by
                        // 800 + 60 = 860.
                        val addButtonHeight = if (binding.addButton.visibility == View.VISIBLE) binding.addButton.height / 2 else 0
                        val scrollY = it.bottom + addButtonHeight
                        it.smoothScrollBy(0, scrollY)
                        Log.e(TAG, "scrollY: $scrollY")
                    }
                }
            } else {
                binding.addButton.visibility = View.GONE
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.toolbar.visibility = View.VISIBLE
                    binding.scrollView?.let {
                        it.smoothScrollBy(0, it.top)
                        Log.e(TAG, "it.top: ${it.top}")
                    }
                }
            }
        }
    }


    private fun setOnClickListeners() {
        // The columns scroll horizontally. scrollBoxScoreAdapter casts this manager to
        // LinearLayoutManager, so it must stay one.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {}
        (binding.recyclerView.layoutManager as LinearLayoutManager).isSmoothScrollbarEnabled = false

        binding.next.setOnClickListener {
            // Moves only from a known column that is not the last. Landing on a separator skips
            // one more column if one follows. Example: with 12 columns, position 4 and a separator
            // at 5, next ends at 6.
            if (editTextPosition > -1 && editTextPosition < scoresPairs.size - 1) {
                editTextPosition++
                if (scoresPairs[editTextPosition].first.IS_LINE_TYPE) {
                    if (editTextPosition < scoresPairs.size - 1) editTextPosition++
                }
                scrollBoxScoreAdapter(editTextPosition)
            }
        }

        binding.previous.setOnClickListener {
            // Mirror of next: moves only from column 1 or later, and steps past a separator unless
            // that would go below 0.
            if (editTextPosition > 0 && editTextPosition < scoresPairs.size) {
                editTextPosition--
                if (scoresPairs[editTextPosition].first.IS_LINE_TYPE) {
                    if (editTextPosition > 0) editTextPosition--
                }
                scrollBoxScoreAdapter(editTextPosition)
            }
        }

        // These focus listeners set the ignore flags read by scoreChangedListener.
        binding.finalHomeTeamScore.onFocusChangeListener = editHomeTextFocusListener
        binding.finalAwayTeamScore.onFocusChangeListener = editAwayTextFocusListener

        addHomeAndAwayTextWatcher()

        // A click on either winner switch unchecks the other, so clicks leave at most one switch
        // on. The load handler can still set both from the server's values.
        binding.winnerAwayTeamSwitch.setOnClickListener { binding.winnerHomeTeamSwitch.isChecked = false }
        binding.winnerHomeTeamSwitch.setOnClickListener { binding.winnerAwayTeamSwitch.isChecked = false }
    }

    /**
     * Calls must stay paired with removeHomeAndAwayTextWatcher, since each add registers the
     * watcher once more.
     */
    private fun addHomeAndAwayTextWatcher() {
        binding.finalAwayTeamScore.addTextChangedListener(finalAwayTeamScoreTextWatcher)
        binding.finalHomeTeamScore.addTextChangedListener(finalHomeTeamScoreTextWatcher)
    }

    private fun removeHomeAndAwayTextWatcher() {
        binding.finalAwayTeamScore.removeTextChangedListener(finalAwayTeamScoreTextWatcher)
        binding.finalHomeTeamScore.removeTextChangedListener(finalHomeTeamScoreTextWatcher)
    }

    private fun observeViewModel() {
        // The progress bar's visibility also serves onOptionsItemSelected as its busy check.
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.container.visibility = if (it) View.GONE else View.VISIBLE
        }

        // The observer removes itself, so each activity instance handles only the first box score
        // delivered.
        viewModel.boxScoreResponse.observe(this) { boxScore ->
            viewModel.boxScoreResponse.removeObservers(this)
            boxScore?.let { box ->
                scoresPairs.clear()
                val teamBoxScore: TeamBoxScore
                val opponentBoxScore: TeamBoxScore

                // The response side whose teamId matches homeTeam becomes teamBoxScore, which is
                // home. Otherwise the sides are swapped, which also happens when homeTeam is null.
                if (homeTeam?.teamId == box.teamBoxScore.teamId) {
                    teamBoxScore = box.teamBoxScore
                    opponentBoxScore = box.opponentBoxScore
                } else {
                    opponentBoxScore = box.teamBoxScore
                    teamBoxScore = box.opponentBoxScore
                }

                // Index 0 only labels the final column: its displayName if its header is "r" (any
                // case), else its header. Each later index pairs the team's Score with the
                // opponent's Score at the same index, and indices the opponent lacks are dropped.
                for (i in teamBoxScore.scores.indices) {
                    if (i == 0) {
                        val header = teamBoxScore.scores[i].header
                        binding.bottomFinalLabel.text = if (header.equals("r", true)) teamBoxScore.scores[i].displayName else teamBoxScore.scores[i].header
                        continue
                    }

                    val team = teamBoxScore.scores[i]
                    if (opponentBoxScore.scores.size > i) {
                        val opponent = opponentBoxScore.scores[i]
                        val score = Pair(opponent, team)

                        // A separator column goes in before each "SO" or "H" column. Example:
                        // headers R, 1, 2 and SO give pair 0 for 1, pair 1 for 2, a separator at
                        // 2, and SO at 3.
                        if (opponent.header == "SO" || opponent.header == "H") {
                            val lineScore = Pair(Score.lineScores, Score.lineScores)
                            scoresPairs.add(lineScore)
                            // The size guards append entries only while the lists are shorter, so
                            // entries already restored are kept and stay aligned with scoresPairs.
                            if (homeTeamEditTextPairs.size < teamBoxScore.scores.size) {
                                awayTeamEditTextPairs.add("")
                                homeTeamEditTextPairs.add("")
                            }
                        }

                        scoresPairs.add(score)
                        if (homeTeamEditTextPairs.size < scoresPairs.size) {
                            awayTeamEditTextPairs.add(opponent.value)
                            homeTeamEditTextPairs.add(team.value)
                        }
                    }
                }

                boxScoreAdapter?.notifyDataSetChanged()
                if (box.showWinnerBox) {
                    binding.winnerContainer.visibility = View.VISIBLE
                    binding.winnerDivider.visibility = View.VISIBLE
                } else {
                    binding.winnerContainer.visibility = View.GONE
                    binding.winnerDivider.visibility = View.GONE
                }

                // The switches follow the server's flags and may leave both on or both off.
                binding.winnerAwayTeamSwitch.isChecked = opponentBoxScore.isWinner
                binding.winnerHomeTeamSwitch.isChecked = teamBoxScore.isWinner

                binding.forfeitAwayTeamSwitch.isChecked = opponentBoxScore.isForfeit
                binding.forfeitHomeTeamSwitch.isChecked = teamBoxScore.isForfeit
            }
            // Runs even when the response is null. For 500 ms, score reports from the adapter do
            // not overwrite the final fields. After that the keyboard is hidden and the adapter is
            // asked to focus the first box.
            ignoreHomeTextWatcher = true
            binding.finalAwayTeamScore.postDelayed({
                MpUtil.hideKeyboard(binding.addButton)
                ignoreHomeTextWatcher = false

                boxScoreAdapter?.updateFocusFirstBox()
            }, 500)
        }

        // Only code 200 is acted on; any other response leaves the screen open without a message.
        viewModel.saveBoxScoreResponse().observe(this) { response ->
            response?.let {
                if (response == 200) {
                    val userType = MpSharedPrefs.getUserType(mSharedPreferences)
                    BranchEvent("SCORE_ENTRY")
                        .addCustomDataProperty("userId", MpUtil.getGatingUserId(this, mSharedPreferences))
                        .addCustomDataProperty("userRole", userType)
                        .setCustomerEventAlias("SCORE ENTRY")
                        .logEvent(this)
                    setResult(RESULT_OK)
                    MpUtil.showLongToast(this, getString(R.string.scores_saved))
                    finish()
                }
            }
        }
    }

    /**
     * Centres the chosen column. The offset is half the list's width minus half the first visible
     * child's width, or 100 with no child. Example: a width of 1000 and a child of 200 place the
     * column's start at 400.
     */
    private fun scrollBoxScoreAdapter(position: Int) {
        val view = binding.recyclerView.getChildAt(0)
        boxScoreAdapter?.changeSelectedPosition(position)
        val space = if (view != null) view.width / 2 else 100
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, binding.recyclerView.width / 2 - space)
    }

    /**
     * Each change mirrors the final home score into homeTeamScore. Unless suppressed by the
     * one-shot flag, a total typed by hand clears every home column entry, and the redraw is
     * posted to run after this callback.
     */
    private val finalHomeTeamScoreTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            binding.homeTeamScore.setText(p0.toString())
            if (ignoreTeamHomeTextWatcher.not()) {
                boxScoreAdapter?.updateTeamEditTextFocused()

                for (i in homeTeamEditTextPairs.indices) {
                    homeTeamEditTextPairs[i] = ""
                }
                binding.recyclerView.post {
                    boxScoreAdapter?.notifyDataSetChanged()
                }
            }
            ignoreTeamHomeTextWatcher = false
        }
    }

    /**
     * Same as the home watcher, for the away final score and the away entries.
     */
    private val finalAwayTeamScoreTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            binding.awayTeamScore.setText(p0.toString())
            if (ignoreTeamAwayTextWatcher.not()) {
                boxScoreAdapter?.updateOpponentEditTextFocused()

                for (i in awayTeamEditTextPairs.indices) {
                    awayTeamEditTextPairs[i] = ""
                }
                binding.recyclerView.post {
                    boxScoreAdapter?.notifyDataSetChanged()
                }
            }
            ignoreTeamAwayTextWatcher = false
        }
    }

    /**
     * Case-insensitive; a null sport is not volleyball.
     */
    private fun isVolleyball() = sport?.equals("volleyball", true) == true

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_boxscore, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Ignored while the progress bar shows; the item still returns true so nothing else
            // handles it.
            if (binding.progressBar.isVisible) return true
            MpUtil.hideKeyboard(binding.finalHomeTeamScore)
            viewModel.saveBoxScore(schoolId, sportSeasonId, contestId, getBoxScoreRequest())
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Focus on a final-score field hides the add button. While the field is focused,
     * scoreChangedListener leaves the final scores alone.
     */
    private val editHomeTextFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        handleNextPreviousButtonVisibility(false)
        ignoreHomeTextWatcher = hasFocus
    }

    private val editAwayTextFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        handleNextPreviousButtonVisibility(false)
        ignoreAwayTextWatcher = hasFocus
    }

    /**
     * isWinner is true if either switch is on. The home TeamScore is added before the away one.
     */
    private fun getBoxScoreRequest(): BoxScoreRequest {
        val isWinner = binding.winnerHomeTeamSwitch.isChecked || binding.winnerAwayTeamSwitch.isChecked

        val listOfTeamScore = arrayListOf<TeamScore>()
        listOfTeamScore.add(getTeamScore())
        listOfTeamScore.add(getOpponentScore())
        return BoxScoreRequest(contestId, isWinner, listOfTeamScore)
    }

    /**
     * An empty final field counts as 0, and any non-digit text would make toInt throw. The result
     * is from home's side: home 3 and away 5 give "L", and getOpponentScore gives "W".
     */
    private fun getTeamScore(): TeamScore {
        val homeScore = if (binding.finalHomeTeamScore.text.toString().isNotEmpty()) binding.finalHomeTeamScore.text.toString().toInt() else 0

        val awayScore = if (binding.finalAwayTeamScore.text.toString().isNotEmpty()) binding.finalAwayTeamScore.text.toString().toInt() else 0

        val result = if (awayScore < homeScore) "W" else if (awayScore > homeScore) "L" else "T"

        return TeamScore(
            b1 = getHomeTeamScores("b1"),
            b10 = getHomeTeamScores("b10"),
            b11 = getHomeTeamScores("b11"),
            b12 = getHomeTeamScores("b12"),
            b13 = getHomeTeamScores("b13"),
            b14 = getHomeTeamScores("b14"),
            b15 = getHomeTeamScores("b15"),
            b16 = getHomeTeamScores("b16"),
            b17 = getHomeTeamScores("b17"),
            b18 = getHomeTeamScores("b18"),
            b19 = getHomeTeamScores("b19"),
            b2 = getHomeTeamScores("b2"),
            b20 = getHomeTeamScores("b20"),
            b21 = getHomeTeamScores("b21"),
            b22 = getHomeTeamScores("b22"),
            b23 = getHomeTeamScores("b23"),
            b24 = getHomeTeamScores("b24"),
            b25 = getHomeTeamScores("b25"),
            b26 = getHomeTeamScores("b26"),
            b27 = getHomeTeamScores("b27"),
            b28 = getHomeTeamScores("b28"),
            b29 = getHomeTeamScores("b29"),
            b3 = getHomeTeamScores("b3"),
            b30 = getHomeTeamScores("b30"),
            b4 = getHomeTeamScores("b4"),
            b5 = getHomeTeamScores("b5"),
            b6 = getHomeTeamScores("b6"),
            b7 = getHomeTeamScores("b7"),
            b8 = getHomeTeamScores("b8"),
            b9 = getHomeTeamScores("b9"),
            isForfeit = binding.forfeitHomeTeamSwitch.isChecked,
            isWinner = binding.winnerHomeTeamSwitch.isChecked,
            result = result,
            score = homeScore,
            teamId = homeTeam?.teamId ?: ""
        )
    }

    private fun getOpponentScore(): TeamScore {
        val homeScore = if (binding.finalHomeTeamScore.text.toString().isNotEmpty()) binding.finalHomeTeamScore.text.toString().toInt() else 0

        val awayScore = if (binding.finalAwayTeamScore.text.toString().isNotEmpty()) binding.finalAwayTeamScore.text.toString().toInt() else 0

        // Same comparison from the away side, so the two results are always opposite or both "T".
        val result = if (awayScore > homeScore) "W" else if (awayScore < homeScore) "L" else "T"

        return TeamScore(
            b1 = getAwayTeamScores("b1"),
            b10 = getAwayTeamScores("b10"),
            b11 = getAwayTeamScores("b11"),
            b12 = getAwayTeamScores("b12"),
            b13 = getAwayTeamScores("b13"),
            b14 = getAwayTeamScores("b14"),
            b15 = getAwayTeamScores("b15"),
            b16 = getAwayTeamScores("b16"),
            b17 = getAwayTeamScores("b17"),
            b18 = getAwayTeamScores("b18"),
            b19 = getAwayTeamScores("b19"),
            b2 = getAwayTeamScores("b2"),
            b20 = getAwayTeamScores("b20"),
            b21 = getAwayTeamScores("b21"),
            b22 = getAwayTeamScores("b22"),
            b23 = getAwayTeamScores("b23"),
            b24 = getAwayTeamScores("b24"),
            b25 = getAwayTeamScores("b25"),
            b26 = getAwayTeamScores("b26"),
            b27 = getAwayTeamScores("b27"),
            b28 = getAwayTeamScores("b28"),
            b29 = getAwayTeamScores("b29"),
            b3 = getAwayTeamScores("b3"),
            b30 = getAwayTeamScores("b30"),
            b4 = getAwayTeamScores("b4"),
            b5 = getAwayTeamScores("b5"),
            b6 = getAwayTeamScores("b6"),
            b7 = getAwayTeamScores("b7"),
            b8 = getAwayTeamScores("b8"),
            b9 = getAwayTeamScores("b9"),
            isForfeit = binding.forfeitAwayTeamSwitch.isChecked,
            isWinner = binding.winnerAwayTeamSwitch.isChecked,
            result = result,
            score = awayScore,
            teamId = awayTeam?.teamId ?: ""
        )
    }

    /**
     * Finds the first column whose away-side Score has this field and reads the home entry at that
     * index. No matching column, or an empty entry, gives null.
     */
    private fun getHomeTeamScores(field: String): Int? {
        for (i in scoresPairs.indices) {
            if (scoresPairs[i].first.field == field) {
                return if (homeTeamEditTextPairs[i].isNotEmpty()) {
                    homeTeamEditTextPairs[i].toInt()
                } else {
                    null
                }
            }
        }

        return null
    }

    /**
     * Same lookup as getHomeTeamScores, reading the away entries.
     */
    private fun getAwayTeamScores(field: String): Int? {
        for (i in scoresPairs.indices) {
            if (scoresPairs[i].first.field == field) {
                return if (awayTeamEditTextPairs[i].isNotEmpty()) {
                    awayTeamEditTextPairs[i].toInt()
                } else {
                    null
                }
            }
        }

        return null
    }

    /**
     * Only the entry lists are saved; scoresPairs is rebuilt only when a box score response is
     * handled.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList("home_team", homeTeamEditTextPairs)
        outState.putStringArrayList("away_team", awayTeamEditTextPairs)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns false until the view has root insets, for example before it is attached.
     */
    private fun getKeyboardIsVisible(view: View): Boolean {
        ViewCompat.getRootWindowInsets(view)?.let {
            return it.isVisible(WindowInsetsCompat.Type.ime())
        }
        return false
    }

    /**
     * A false argument always hides the add button; true shows it only while the keyboard is
     * visible.
     */
    private fun handleNextPreviousButtonVisibility(visible: Boolean) {
        if (getKeyboardIsVisible(binding.rootContainer) && visible) {
            binding.addButton.visibility = View.VISIBLE
        } else {
            binding.addButton.visibility = View.GONE
        }
    }
}
