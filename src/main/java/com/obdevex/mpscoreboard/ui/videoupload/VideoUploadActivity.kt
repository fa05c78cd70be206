/*
 * Lets a user post a new video with a title, description and tagged athletes, or edit the title
 * and description of an existing video. The screen is in edit mode when a Video arrives under
 * ARG_VIDEO; then Post sends the changes through viewModel.editVideo. Otherwise Post opens a
 * dialog that compresses the picked file, shows an upload-time estimate and a Continue button.
 * Continue builds JSON metadata and uploads pathAfterCompress. View-model observers then move the
 * dialog through progress to a completion state, and Got it deletes the compressed copy and closes
 * the screen.
 */
package com.obdevex.mpscoreboard.ui.videoupload

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityVideoUploadBinding
import com.obdevex.mpscoreboard.databinding.DialogVideoUploadBinding
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.URIPathHelper

import java.io.File

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class VideoUploadActivity : AppCompatActivity() {

    /**
     * Extra keys are short numeric strings shared between the launch intent and the
     * TagAthleteActivity intent, so each key must stay unique across both.
     */
    companion object {
        const val CAREER_ID = "1"
        const val ATHLETE_NAME = "2"
        const val ATHLETE_PHOTO_URL = "3"
        const val ATHLETE_SCHOOL_FORMAT = "4"
        const val TAGGED_ATHLETE_LIST = "5"
        const val SCHOOL_ID = "6"
        const val SSID = "7"
        const val ALL_SEASON_ID = "8"
        const val SEASON = "9"
        const val SCHOOL_NAME = "10"
        const val LEVEL = "11"
        const val GENDER = "12"
        const val SPORT = "13"
        const val ARG_VIDEO = "14"
        const val ARG_STATE = "15"

        private const val VIDEO_URI = "0"

        /**
         * Packs every argument under its key; a null videoUri leaves uri null, so the thumbnail
         * falls back to video?.thumbnailUrl. Launching through this never sets ARG_VIDEO, so the
         * screen opens in upload mode.
         */
        fun start(context: Context, videoUri: String? = null, careerId: String, athleteName: String, athletePhotoUrl: String, athleteSchoolFormat: String, schoolId: String, ssid: String, allSeasonId: String, season: String, schoolName: String) = with(context) {
            val intent = Intent(this, VideoUploadActivity::class.java)
            val bundle = Bundle()
            bundle.putString(VIDEO_URI, videoUri)
            bundle.putString(CAREER_ID, careerId)
            bundle.putString(ATHLETE_NAME, athleteName)
            bundle.putString(ATHLETE_PHOTO_URL, athletePhotoUrl)
            bundle.putString(ATHLETE_SCHOOL_FORMAT, athleteSchoolFormat)
            bundle.putString(SCHOOL_ID, schoolId)
            bundle.putString(SSID, ssid)
            bundle.putString(ALL_SEASON_ID, allSeasonId)
            bundle.putString(SEASON, season)
            bundle.putString(SCHOOL_NAME, schoolName)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Filled by the app component in onCreate; read for the uploader id and for analytics in
     * onResume, both of which run after injection.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    private lateinit var viewModel: VideoUploadViewModel
    private lateinit var mPageViewGuid: String
    var binding: ActivityVideoUploadBinding? = null
    var dialogVideoUploadBinding: DialogVideoUploadBinding? = null
    /**
     * Source video; compression only starts when it is set.
     */
    private var uri: Uri? = null
    /**
     * Path handed to the upload: the compressed output, or the original file's path when
     * compression fails; stays empty until a compression callback supplies a non-null path.
     */
    private var pathAfterCompress = ""
    /**
     * True only after a successful compression that returned a path, so deleteFile never removes
     * the user's original file.
     */
    private var isCompressedFile = false
    private var careerId = ""
    private var athleteName = ""
    private var athletePhotoUrl = ""
    private var athleteSchoolFormat = ""
    private var schoolId = ""
    private var ssid = ""
    private var allSeasonId = ""
    private var season = ""
    private var schoolName = ""
    private var fileName = ""
    /**
     * Non-null means edit mode: tagging is hidden and Post saves details instead of uploading.
     */
    private var video:Video? = null

    /**
     * Athletes whose careerId values go into the upload metadata; seeded with the launching
     * athlete and replaced wholesale by the tag screen's result.
     */
    private val athleteFinalList = arrayListOf<AthleteSearchModel>()
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. On RESULT_OK the list is cleared first, so a missing "0"
     * extra leaves it empty; a cancelled result keeps the previous list.
     */
    private val tagAthleteActivityStartForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            athleteFinalList.clear()
            it.data?.getParcelableArrayListExtra<AthleteSearchModel>("0")?.let {
                list -> athleteFinalList.addAll(list)
            }
            setAthleteCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection precedes init and onResume, which read mSharedPreferences indirectly.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this,defaultViewModelProviderFactory)[VideoUploadViewModel::class.java]
        binding = ActivityVideoUploadBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        init()
    }

    private fun init() {
        mPageViewGuid = MpUtil.genPageViewGuid()
        // A missing extra leaves uri null rather than parsing an empty string.
        uri = intent.getStringExtra(VIDEO_URI)?.let {
            Uri.parse(it)
        }
        careerId = intent.getStringExtra(CAREER_ID).orEmpty()
        athleteName = intent.getStringExtra(ATHLETE_NAME).orEmpty()
        athletePhotoUrl = intent.getStringExtra(ATHLETE_PHOTO_URL).orEmpty()
        athleteSchoolFormat = intent.getStringExtra(ATHLETE_SCHOOL_FORMAT).orEmpty()
        schoolId = intent.getStringExtra(SCHOOL_ID).orEmpty()
        ssid = intent.getStringExtra(SSID).orEmpty()
        allSeasonId = intent.getStringExtra(ALL_SEASON_ID).orEmpty()
        season = intent.getStringExtra(SEASON).orEmpty()
        schoolName = intent.getStringExtra(SCHOOL_NAME).orEmpty()
        video = intent.getParcelableExtra(ARG_VIDEO)

        // A blank name means no athlete is pre-tagged and the count label stays untouched.
        if(athleteName.isNotBlank()) {
            athleteFinalList.add(getAthleteSearchModel(careerId, athleteName, athleteSchoolFormat, athletePhotoUrl))
            setAthleteCount()
        }
        setSupportActionBar(binding?.toolbar)
        setVideoThumbnail(uri)
        setOnClickListener()
        setTextWatchers()
        observeViewModel()
        // Watchers are already attached, so setting the title and description updates the counters
        // and may enable Post; the final isEnabled = false runs afterwards, keeping Save disabled
        // until the user edits a field.
        video?.let {
            binding?.tagAthletes?.visibility =  View.GONE
            binding?.tagAthletesCount?.visibility =  View.GONE
            binding?.tagAthletesDivider?.visibility =  View.GONE
            binding?.title?.setText(it.title)
            binding?.description?.setText(it.description)
            binding?.post?.text = getString(R.string.save)
            binding?.toolbar?.title = getString(R.string.edit_details)
            binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_gray_24)
            binding?.post?.isEnabled = false
        }
    }

    private fun setVideoThumbnail(uri: Uri?) {
        binding?.let {
            if(uri!=null) {
                // Glide's frame option takes a time in microseconds, so this shows a frame from
                // the very start of the video.
                val requestOptions = RequestOptions().frame(1)
                Glide.with(this).load(uri.toString()).apply(requestOptions).into(it.videoPhoto)
            }else {
                val requestOptions = RequestOptions().frame(1)
                Glide.with(this).load(video?.thumbnailUrl).apply(requestOptions).into(it.videoPhoto)
            }
        }
    }

    private fun setOnClickListener() {
        binding?.tagAthletes?.setOnClickListener {
            startTagAthleteActivity()
        }
        // Edit mode has nothing to lose, so it exits directly; in upload mode the user confirms
        // discarding first.
        binding?.toolbar?.setNavigationOnClickListener {
            video?.let {
                finish()
            } ?: run {
                showDiscardVideo()
            }
        }
        // Edit mode sends exactly two updates, keyed by the paths "Title" and "Description"; a
        // missing videoId becomes an empty string.
        binding?.post?.setOnClickListener {
            if(video != null) {
                val title = UpdateItems(path = "Title", value = binding?.title?.text.toString())
                val description = UpdateItems(path = "Description", value = binding?.description?.text.toString())
                val list = arrayListOf<UpdateItems>()
                list.add(title)
                list.add(description)
                viewModel.editVideo(video?.videoId.orEmpty(),list)
            } else {
                showUploadVideoDialog()
            }
        }
    }

    private fun showDiscardVideo() {
        MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog).setTitle(getString(R.string.discard_video)).setMessage(getString(R.string.discard_video_msg)).setPositiveButton(
            getString(R.string.discard)
        ) { _,_ ->
                finish()
            }.setNegativeButton(R.string.cancel, null).show()
    }

    /**
     * Measures the visible window so the dialog width is 85% of it, e.g. a 1080 px frame gives 918
     * px. The dialog cannot be cancelled, so only its own buttons dismiss it. It starts in a
     * preparing state with the spinner showing and no button, and compression begins right away.
     */
    private fun showUploadVideoDialog() {
        MpUtil.hideKeyboard(this)
        val rect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val dialog = Dialog(this)
        dialogVideoUploadBinding = DialogVideoUploadBinding.inflate(layoutInflater)
        dialogVideoUploadBinding?.let { dialog.setContentView(it.container) }

        // Closing removes any compressed copy but keeps the screen open, so Post can run the whole
        // flow again.
        dialogVideoUploadBinding?.close?.setOnClickListener {
            deleteFile()
            dialog.dismiss()
        }
        // The button's label decides the action: Continue is set after compression and starts the
        // upload, and Got it is set when the upload completes and ends the screen.
        dialogVideoUploadBinding?.button?.setOnClickListener {
            dialogVideoUploadBinding?.let { dialogBinding ->
                if(dialogBinding.button.text.toString().equals(getString(R.string.button_continue), true)) {
                    uploadVideo()
                    dialogBinding.button.visibility = View.INVISIBLE
                    dialogBinding.close.visibility = View.GONE
                    dialogBinding.subtitle.visibility = View.GONE
                    dialogBinding.progressBar.visibility = View.GONE
                    dialogBinding.horizontalProgressbar.visibility = View.VISIBLE
                    dialogBinding.uploadingLabel.visibility = View.VISIBLE
                    dialogBinding.progressBackground.visibility = View.VISIBLE
                } else if(dialogBinding.button.text.toString().equals(getString(R.string.got_it), true)) {
                    deleteFile()
                    dialog.dismiss()
                    finish()
                }
            }
        }
        dialogVideoUploadBinding?.button?.visibility = View.INVISIBLE
        dialogVideoUploadBinding?.close?.visibility = View.GONE
        dialogVideoUploadBinding?.subtitle?.visibility = View.GONE
        dialogVideoUploadBinding?.progressBar?.visibility = View.VISIBLE
        dialogVideoUploadBinding?.title?.setText(getString(R.string.preparing_video))
        uri?.let {
            compressVideo(it)
        }
        dialog.window?.setLayout((rect.width() * 0.85f).toInt(), resources.getDimension(R.dimen.video_upload_dialog_height).toInt())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Skips deletion unless the file came from compression; exceptions are logged and swallowed so
     * dialog dismissal still proceeds.
     */
    private fun deleteFile() {
        try {
            if (!isCompressedFile) return
            val file = File(pathAfterCompress)
            if (file.exists()) {
                file.delete()
                Log.d("deleteFile","delete")
            } else Log.d("deleteFile","file does not exist")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("deleteFile","exception: ${Unit}")
        }
    }

    /**
     * Metadata carries title, description, uploader id, the tagged careerIds and an orientation
     * flag. Orientation is 1 when the thumbnail drawable is taller than wide, e.g. 720x1280 gives
     * 1. A missing drawable compares 0 with 0 and gives 0.
     */
    private fun uploadVideo() {
        val jsonArray = JSONArray()
        for(athlete in athleteFinalList) {
            jsonArray.put(athlete.careerId)
        }
        val orientation = if ((binding?.videoPhoto?.drawable?.intrinsicHeight
                ?: 0) > (binding?.videoPhoto?.drawable?.intrinsicWidth ?: 0)
        ) 1 else 0
        val metaData = JSONObject()
        metaData.put("title", binding?.title?.text.toString())
        metaData.put("description", binding?.description?.text.toString())
        metaData.put("uploaderUserId", MpSharedPrefs.getUserId(mSharedPreferences))
        metaData.put("careerIds", jsonArray)
        metaData.put("orientation", orientation)
        // The teams entry is sent only when a sport-season id was supplied, and it pairs schoolId
        // with that ssid.
        if(ssid.isNotBlank()){
            val team = JSONObject()
            team.put("teamId", schoolId)
            team.put("sportSeasonId", ssid)
            val arr = JSONArray()
            arr.put(team)
            metaData.put("teams", arr)
        }
        Log.e("JSON", "JSON: $metaData")
        viewModel.uploadVideo(pathAfterCompress, metaData.toString())
    }

    private fun compressVideo(url: Uri) {
        // A fixed output name, so each compression targets the same file in app-internal Movies
        // storage.
        fileName = "compressed_video.mp4"
        VideoCompressor.start(
            applicationContext,
            listOf(url),
            true,
            StorageConfiguration(
                fileName,saveAt = Environment.DIRECTORY_MOVIES,isExternal = false
            ),
            Configuration(
                VideoQuality.HIGH,
                true,
                3677198,
                false,
                false
            ),
            object : CompressionListener {
                // Size is divided by 1000 before the estimate, which then treats it as kilobytes.
                override fun onSuccess(index: Int, size: Long, path: String?) {
                    isCompressedFile = path != null
                    videoCompressFinished(path, size/ 1000)
                }
                override fun onStart(index: Int) {}
                // The upload still proceeds from the original file; a size of 0 makes the estimate
                // fall to its one-minute floor.
                override fun onFailure(index: Int, failureMessage: String) {
                    // Fall back to the original, uncompressed file
                    isCompressedFile = false
                    videoCompressFinished(URIPathHelper().getPath(this@VideoUploadActivity, url), 0)
                }
                override fun onProgress(index: Int, percent: Float) {
                    runOnUiThread {

                    }
                }
                override fun onCancelled(index: Int) {}
            }
        )
    }

    /**
     * Switches the dialog from preparing to ready, with Continue and close visible. A null path
     * keeps the previous pathAfterCompress.
     */
    private fun videoCompressFinished(path: String?, size: Long) {
        if (path != null) {
            pathAfterCompress = path
        }
        dialogVideoUploadBinding?.button?.visibility = View.VISIBLE
        dialogVideoUploadBinding?.close?.visibility = View.VISIBLE
        dialogVideoUploadBinding?.progressBar?.visibility = View.GONE
        dialogVideoUploadBinding?.title?.setText(getString(R.string.post_video))
        // Minutes = size * 8 / kbps / 60 in integer math, e.g. 30000 * 8 / 4000 = 60 s, / 60 = 1
        // minute. With no bandwidth reading the subtitle keeps its resource text unchanged.
        var time: Long?
        getUploadSpeed()?.let { uploadSpeed ->
            time = size * 8 / uploadSpeed / 60
            Log.d("videoCompressFinished","uploadSpeed: $uploadSpeed size: $size speed: $time")
            // Elvis binds tighter than <=, so this reads (time ?: 1) <= 1; results of 0 (anything
            // under a minute) or 1 are shown as 1.
            if(time?.toInt()?:1 <= 1) {
                time = 1
            }
            val estimatedTimeString = getString(R.string.video_upload_estimated_time)
            // Every "1" in the template becomes the minute count, and "minute" becomes "minutes"
            // from 2 upward, e.g. time 3 reads as 3 minutes.
            dialogVideoUploadBinding?.subtitle?.setText(estimatedTimeString.replace("1", "$time",false).replace("minute", if(time?:1 < 2) "minute" else "minutes",false))
        }
        dialogVideoUploadBinding?.subtitle?.visibility = View.VISIBLE
        dialogVideoUploadBinding?.button?.text = getString(R.string.button_continue)
    }

    /**
     * Returns the platform's upstream bandwidth estimate in Kbps for the active network, or null
     * when there is no active network or no capabilities for it.
     */
    private fun getUploadSpeed():Int? {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
                                                as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.linkUpstreamBandwidthKbps
    }

    /**
     * Passes the current tag list so the tag screen opens with existing selections; its result
     * returns through tagAthleteActivityStartForResult.
     */
    private fun startTagAthleteActivity() {
        val intent = Intent(this, TagAthleteActivity::class.java)
        intent.putExtra(CAREER_ID,careerId)
        intent.putExtra(ATHLETE_NAME,athleteName)
        intent.putExtra(ATHLETE_PHOTO_URL,athletePhotoUrl)
        intent.putExtra(ATHLETE_SCHOOL_FORMAT,athleteSchoolFormat)
        intent.putExtra(SCHOOL_ID,schoolId)
        intent.putExtra(ALL_SEASON_ID,allSeasonId)
        intent.putExtra(SEASON,season)
        intent.putExtra(SCHOOL_NAME,schoolName)
        intent.putParcelableArrayListExtra(TAGGED_ATHLETE_LIST,athleteFinalList)
        tagAthleteActivityStartForResult.launch(intent)
    }

    /**
     * An empty list clears the label; one athlete uses the singular string and two or more the
     * plural, e.g. "3" followed by the plural text.
     */
    private fun setAthleteCount() {
        if(athleteFinalList.isEmpty()) {
            binding?.tagAthletesCount?.text = ""
        }else {
            val athleteText = if (athleteFinalList.size < 2) getString(R.string.athlete) else getString(R.string.athletes)
            binding?.tagAthletesCount?.text = "${athleteFinalList.size} $athleteText"
        }
    }

    /**
     * The 130 and 250 limits only appear in the counter text here; each keystroke also rechecks
     * whether Post may be enabled.
     */
    private fun setTextWatchers() {
            binding?.title?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding?.titleCount?.text = "${binding?.title?.text?.length}/130"
                    togglePostButton()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            binding?.description?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding?.descriptionCount?.text = "${binding?.description?.text?.length}/250"
                    togglePostButton()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
    }

    /**
     * Both fields must contain a non-whitespace character; text made only of spaces keeps Post
     * disabled.
     */
    private fun togglePostButton() {
        val description = binding?.description?.text
        val title = binding?.title?.text
        binding?.post?.isEnabled = description?.isNotBlank() == true && title?.isNotBlank() == true
    }

    private fun observeViewModel() {
        // Drives the screen-level spinner, separate from the dialog's own progress views.
        viewModel.loadingResponse.observe(this) {
            if(it) {
                binding?.progressBar?.visibility = View.VISIBLE
            } else {
                binding?.progressBar?.visibility = View.GONE
            }
        }
        // Moves the dialog to its final state; close is hidden, so Got it is the only way out and
        // it also deletes the compressed copy.
        viewModel.videoUploadCompleteResponse.observe(this) {
            if(it) {
                dialogVideoUploadBinding?.button?.visibility = View.VISIBLE
                dialogVideoUploadBinding?.close?.visibility = View.GONE
                dialogVideoUploadBinding?.progressBar?.visibility = View.GONE
                dialogVideoUploadBinding?.title?.setText(getString(R.string.video_upload_complete))
                dialogVideoUploadBinding?.subtitle?.setText(getString(R.string.video_upload_complete_msg))
                dialogVideoUploadBinding?.subtitle?.visibility = View.VISIBLE
                dialogVideoUploadBinding?.button?.text = getString(R.string.got_it)
                dialogVideoUploadBinding?.uploadingLabel?.visibility = View.GONE
                dialogVideoUploadBinding?.progressBackground?.visibility = View.GONE
                dialogVideoUploadBinding?.horizontalProgressbar?.visibility = View.GONE
            }
        }
        viewModel.uploadProgressResponse.observe(this) {
            // The progress value is treated as a fraction, e.g. 0.42 becomes 42 on the horizontal
            // bar.
            dialogVideoUploadBinding?.horizontalProgressbar?.progress = (it.times(100)).toInt()
        }
        viewModel.editVideoResponse.observe(this) {
            // Reports success to the caller through RESULT_OK before closing, so the launcher can
            // refresh the edited video.
            if(it) {
                MpUtil.showLongToast(this, getString(R.string.video_details_updated))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Builds a minimal search model for the pre-tagged athlete: only careerId, the name split by
     * MpUtil, school format and photo URL are filled, and the remaining fields are empty or null.
     */
    private fun getAthleteSearchModel(careerId: String, athleteName: String, athleteSchoolFormat: String, athletePhotoUrl: String): AthleteSearchModel {
        return AthleteSearchModel("", careerId, MpUtil.getFirstName(athleteName), MpUtil.getLastName(athleteName), "", "", "", "", "", athleteSchoolFormat,"","","","", null,"",athletePhotoUrl)
    }

    /**
     * Fires analytics on every resume with the guid generated once in init, so repeated resumes
     * share one page-view id; the team variant is chosen whenever ssid is set.
     */
    override fun onResume() {
        super.onResume()
        if(ssid.isNotBlank())
            callOmnitureForTeam()
        else
            callOmnitureForAthlete()
    }

    private fun callOmnitureForTeam() {
        OmnitureUtils.callOmniture("team-video-details", "team_video-details", mPageViewGuid, "team|video-details|team-video-details|utility", "team-video-details", "", "", "", "", "", "", "", "", "", "", "", "", "", "", mSharedPreferences)
    }

    private fun callOmnitureForAthlete() {
        OmnitureUtils.callOmniture("career-video-details", "career_video-details", mPageViewGuid, "career|video-details|career-video-details|utility", "career-video-details", "", "", "", "", "", "", "", "", "", "", "", "", "", "", mSharedPreferences)
    }
}
