/*
 * Shows a contest's fan chat and lets signed-in users post to it. onCreate injects the
 * preferences, gets the NativeContestViewModel, registers LiveData observers and then builds the
 * UI. callApis requests the contest header, whose observer sets the send bar's visibility and
 * fetches the chat, whose observer rebuilds the shared fanChatList behind the adapter. A
 * successful post calls callApis again so the list refreshes, and for contestState 3 a
 * CountDownTimer repeats callApis every 30 seconds while the screen is visible. Guest users are
 * sent to a login dialog instead of typing.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.fanchat

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityFanChatBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChat
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChatRequest
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.containsUrl
import com.obdevex.mpscoreboard.utils.disableEmojiInTitle
import com.obdevex.mpscoreboard.utils.keyboardIsVisible
import com.obdevex.mpscoreboard.utils.setMultiLineCapSentencesAndDoneAction
import javax.inject.Inject

class FanChatActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFanChatBinding
    private var adapter: FanChatAdapter? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    var viewModel: NativeContestViewModel? = null
    /**
     * Page-view id passed to the analytics call in onResume; onSaveInstanceState keeps it across
     * activity recreation.
     */
    private var mPageViewGuid = ""

    private var contestId = ""
    /**
     * Stays -1 if the extra is missing. The value 3 gets special handling: no one-time load in
     * initUi, a scroll to the bottom on each refresh, and a polling timer.
     */
    private var contestState = -1

    /**
     * The adapter holds this same list by reference, so it is cleared and refilled in place, never
     * replaced. After each response its first entry is FanChat.fakeFanChat, so the real message
     * count is size - 1.
     */
    private val fanChatList = ArrayList<FanChat>()

    /**
     * True only until the first chat response arrives; later refreshes run without the progress
     * indicator.
     */
    private var showProgressBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityFanChatBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NativeContestViewModel::class.java]
        // Observers are registered before initUi, which may start the first request through
        // callApis.
        observeViewModel()
        initUi(savedInstanceState)
    }

    private fun initUi(savedInstanceState: Bundle?) {
        // A fresh start gets a new id. A restore reads the saved one and keeps the current value
        // if the key is absent.
        mPageViewGuid = if (savedInstanceState == null) MpUtil.genPageViewGuid()
        else savedInstanceState.getString("state_page_view_guid") ?: mPageViewGuid
        setContentView(binding.root)
        contestId = intent.getStringExtra(CONTEST_ID) ?: ""
        contestState = intent.getIntExtra(CONTEST_STATE, -1)
        setOnClickListener()
        binding.progressBar.setDotColor(Color.WHITE)
        // Starts disabled; enterTextWatcher enables it once the field has any text.
        binding.send.isEnabled = false
        binding.enterText.addTextChangedListener(enterTextWatcher)
        binding.enterText.disableEmojiInTitle()
        binding.enterText.setMultiLineCapSentencesAndDoneAction()

        // For guests the field is made unfocusable, so tapping it or the bar opens
        // GuestLoginDialog. This bar listener replaces the one set in setOnClickListener. Each
        // listener checks guest status again, so after logging in a tap makes the field focusable
        // and focuses it.
        if (MpUtil.isGuestUser(mSharedPreferences)) {
            val activity = this
            binding.sendContainer.setOnClickListener {
                if (MpUtil.isGuestUser(mSharedPreferences)) {
                    GuestLoginDialog(activity).show()
                } else {
                    binding.enterText.isFocusableInTouchMode = true
                    binding.enterText.requestFocus()
                }
            }
            binding.enterText.onFocusChangeListener = null
            binding.enterText.isFocusable = false
            binding.enterText.setOnClickListener {
                if (MpUtil.isGuestUser(mSharedPreferences)) {
                    GuestLoginDialog(activity).show()
                } else {
                    binding.enterText.isFocusableInTouchMode = true
                    binding.enterText.requestFocus()
                }
            }
        }
        setAdapter()
        // State 3 skips this one-time load because the timer started in onResume drives the
        // requests.
        if (contestState != 3) callApis()
    }

    /**
     * Runs on every non-null chat response, so the action bar is set up again each time. For
     * example, 5 real messages give the fan_chat string followed by " (5)", and 0 gives the plain
     * string.
     */
    private fun initToolbar(fanChatCount: Int) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            if (fanChatCount < 1) supportActionBar?.title = getString(R.string.fan_chat)
            else supportActionBar?.title = getString(R.string.fan_chat) + " (" + fanChatCount + ")"
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setAdapter() {
        val activity = this
        // Item callback: guests get the login dialog; the user's own post offers removal, any
        // other post offers a report. Both choices open reportPostUrl in WebViewActivity.
        adapter = FanChatAdapter(fanChatList, contestState) { fanChat ->
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                GuestLoginDialog(activity).show()
            } else {
                if (fanChat.userId == MpSharedPrefs.getUserId(mSharedPreferences)) {
                    activity.showReportMyPostAlert(fanChat.reportPostUrl)
                    return@FanChatAdapter
                }
                activity.showReportPostAlert(fanChat.reportPostUrl)
            }
        }

        binding.recyclerView.adapter = adapter
    }

    /**
     * Only the header is requested here; the chat fetch follows from the header observer.
     */
    private fun callApis() {
        viewModel?.getContestHeader(contestId, null, true)
        if (showProgressBar) {
            binding.progressBar.visibility = View.VISIBLE        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        /*Save PageView Guid*/
        outState.putString("state_page_view_guid", mPageViewGuid)
    }

    private fun setOnClickListener() {
        val activity = this
        binding.toolbar.setNavigationOnClickListener { finish() }

        // A message is checked for bad words and then for URLs, and either check blocks the post
        // and leaves the text in place. Otherwise it posts, clears the field and hides the
        // keyboard without waiting for the result. fanChatPostResponse then triggers the refresh.
        binding.send.setOnClickListener {
            if (MpUtil.containsBadWord(binding.enterText)) {
                binding.enterText.showBadLanguageAlertDarkMode()
                return@setOnClickListener
            }
            if (binding.enterText.containsUrl()) {
                showDialog(activity, getString(R.string.fan_chat_this_type_of_msg_not_allowed))
                return@setOnClickListener
            }
            val fanChatRequest = FanChatRequest(
                    binding.enterText.text.toString(), contestId,
                    MpSharedPrefs.getUserId(mSharedPreferences)
            )
            viewModel?.postFanChat(fanChatRequest)
            binding.enterText.setText("")
            MpUtil.hideKeyboard(activity)
        }

        // For signed-in users a tap on the bar focuses the field; for guests initUi replaces this
        // listener.
        binding.sendContainer.setOnClickListener {
            binding.enterText.requestFocus()
        }
        setKeyboardVisibilityListener()
    }

    private fun showDialog(context: Context, message: String) {
        MaterialAlertDialogBuilder(context, R.style.Dark_ObdeVex_AlertDialog)
                .setTitle(R.string.we_re_sorry)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    private fun showReportMyPostAlert(url: String) {
        MaterialAlertDialogBuilder(this, R.style.Dark_ObdeVex_AlertDialog)
                .setTitle(R.string.report_my_post)
                .setPositiveButton(R.string.remove) { _, _ ->
                    val webViewModel = WebViewModel("", url, "", getString(R.string.ad_id_athlete),
                    true)
                    WebViewActivity.start(this, webViewModel)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun showReportPostAlert(url: String) {
        MaterialAlertDialogBuilder(this, R.style.Dark_ObdeVex_AlertDialog)
                .setTitle(R.string.report_inappropriate_post)
                .setPositiveButton(R.string.report) { _, _ ->
                    val webViewModel =
                        WebViewModel("", url, "", getString(R.string.ad_id_athlete),
                            true)
                    WebViewActivity.start(this, webViewModel)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun setKeyboardVisibilityListener() {
        val activity = this
        // Watches the first child of the content view, so this runs on every layout pass. With the
        // keyboard up it scrolls to the newest item. With the keyboard down and the field empty it
        // blanks the counter, which the watcher otherwise leaves showing "0/140".
        val parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        parentView.viewTreeObserver.addOnGlobalLayoutListener {
            if(activity.binding.root.keyboardIsVisible){
                scrollToBottom()
            }else if (activity.binding.enterText.text?.isEmpty() == true) {
                binding.messageCount.text = ""
            }
        }
    }

    private fun scrollToBottom() {
        // The guard avoids scrolling to position -1 before any response has filled the list.
        if (fanChatList.isNotEmpty()) binding.recyclerView.smoothScrollToPosition(fanChatList.size - 1)
    }

    private fun observeViewModel() {

        viewModel?.contestHeaderResponse?.observe(this) {
            // The send bar follows the header's contest state (2 or 3), not the state passed in
            // the intent.
            if (it?.teamHeader?.contestState == 3 || it?.teamHeader?.contestState == 2) {
                binding.sendContainer.visibility = View.VISIBLE
            } else binding.sendContainer.visibility = View.GONE

            viewModel?.getFanChat(contestId)
        }

        viewModel?.fanChatResponse?.observe(this) {
            // Rebuilt on each response: the placeholder goes first, then the messages. For
            // example, 4 messages give size 5 and a toolbar count of 4. A null response leaves
            // only the placeholder and does not touch the toolbar.
            fanChatList.clear()
            fanChatList.add(FanChat.fakeFanChat)
            fanChatList.let { it1 ->
                if (it != null) {
                    it1.addAll(it)
                    initToolbar(it1.size -1)
                }
            }

            adapter?.notifyDataSetChanged()
            // Uses the contest state from the intent, not the one in the header.
            if (contestState == 3) {
                scrollToBottom()
            }
            binding.progressBar.visibility = View.GONE
            showProgressBar = false
        }

        viewModel?.fanChatPostResponse?.observe(this) {
            callApis()
        }
    }

    companion object {
        /**
         * Keys for the intent extras; getIntent writes them and initUi reads them back through the
         * same constants.
         */
        const val CONTEST_ID = "0"
        const val CONTEST_STATE = "1"

        fun getIntent(context: Context, contestId: String, contestState: Int): Intent {
            return Intent(context, FanChatActivity::class.java).apply {
                val bundle = Bundle()

                bundle.putString(CONTEST_ID, contestId)
                bundle.putInt(CONTEST_STATE, contestState)
                putExtras(bundle)
            }
        }
    }

    private val enterTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The counter shows the length over 140, for example "12/140". At exactly 140 it
            // switches to the lose color; any other length uses light gray.
            binding.send.isEnabled = s.toString().isNotEmpty()
            binding.messageCount.text = (s.toString().length.toString() + "/140")
            if (s.toString().length == 140) {
                binding.messageCount.setTextColor(ContextCompat.getColor(this@FanChatActivity, R.color.dark_mode_game_lose_color))
                return
            }
            binding.messageCount.setTextColor(ContextCompat.getColor(this@FanChatActivity, R.color.text_light_gray))
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Polling timer; only created in onResume for contestState 3.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onStop() {
        // Cancelled and cleared on stop, so the next onResume creates a new one. The null check in
        // onResume stops a second timer from starting when the activity resumes without having
        // stopped.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onStop()
    }

    override fun onResume() {
        if (contestState == 3 && countDownTimer == null) {
            // With 999999999 ms total (about 11.6 days) and a 30000 ms interval, callApis runs
            // every 30 seconds until the timer is cancelled.
            countDownTimer = object : CountDownTimer(999999999L, 30000L) {
                override fun onTick(millisUntilFinished: Long) {
                    callApis()
                }

                override fun onFinish() {}
            }
            countDownTimer?.start()
        }
        super.onResume()
        // Sends a page-view analytics event with mPageViewGuid on every resume.
        OmnitureUtils.callOmniture(
            "contest", "contest_chat",
            mPageViewGuid, "contest|chat|live-game-chat|", "live-game-chat",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }

}
