/*
 * Shows the videos from VideoViewModel.getUserVideos in a RecyclerView, keeping only those with
 * uploadStatus 2 or 7. A row click opens its detail screen, and the row's second callback opens an
 * options dialog. From that dialog the user can edit the video on the upload screen, share its
 * canonical URL, or confirm a delete. A delete response reloads the list and shows a snackbar.
 * Every onResume refetches the list and sends a page view, and the adapter's row highlight is set
 * and cleared to follow whichever dialog is open.
 */
package com.obdevex.mpscoreboard.ui.videoadmin

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityMyVideosBinding
import com.obdevex.mpscoreboard.databinding.ItemAlertdialogRecyclerviewBinding
import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.ui.ColoredAlertDialogAdapter
import com.obdevex.mpscoreboard.ui.video.VideoViewModel
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.MpUtil.Companion.setIcon
import javax.inject.Inject

class MyVideosActivity : AppCompatActivity() {
    private lateinit var viewModel: VideoViewModel
    /**
     * Shared by reference with MyVideosAdapter, so it is changed in place and the adapter
     * notified, never replaced.
     */
    private val videos = mutableListOf<Video>()
    private var videoAdapter: MyVideosAdapter? = null
    var binding: ActivityMyVideosBinding? = null

    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var mPageViewGuid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, because callOmniture reads the injected mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[VideoViewModel::class.java]
        binding = ActivityMyVideosBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        init()
    }

    private fun init(){
        // Generated once per activity instance and reused for every page view sent from onResume.
        mPageViewGuid = MpUtil.genPageViewGuid()
        setSupportActionBar(binding?.toolbar)
        // The first callback opens the detail screen. The second opens the options dialog, using
        // the position to highlight that row.
        videoAdapter = MyVideosAdapter(videos,{video, pos ->
            MyVideoDetailActivity.start(this, video)
        },{video, pos ->
            showVideoEditOptions(video, pos)
        })
        binding?.recyclerView?.adapter = videoAdapter
        setOnClickListener()
        observeViewModel()
    }

    private fun setOnClickListener(){
        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel(){
        viewModel.loading.observe(this@MyVideosActivity){
            if(it) binding?.progressBar?.visibility = View.VISIBLE else binding?.progressBar?.visibility = View.GONE
        }

        // Rebuilds the list from scratch on every response. A null response leaves the list empty
        // with a blank count and shows the empty view. Example: statuses 2, 7, 2, 1 and 3 keep
        // three videos and the count reads "3" plus the videos string.
        viewModel.userVideosResponse.observe(this@MyVideosActivity){
            videos.clear()
            binding?.videoCount?.text = ""
            it?.let {
                videos.addAll(it.filter { video -> video.uploadStatus == 2 || video.uploadStatus == 7 })
                binding?.videoCount?.text = videos.size.toString() + " " + getString(R.string.videos)
            }
            videoAdapter?.notifyDataSetChanged()
            binding?.emptyViewContainer?.visibility = if(videos.isEmpty()) View.VISIBLE else View.GONE
        }

        // Any delete response, whatever its content, reloads the list and reports that the video
        // was deleted.
        viewModel.deleteVideoResponse.observe(this@MyVideosActivity){
            viewModel.getUserVideos()
            showSnackBar(getString(R.string.video_deleted))
        }
    }

    /**
     * Highlights the chosen row while the dialog is open. The highlight is cleared by the chosen
     * action, by dismissal, or, for delete, by the confirmation popup's own dismiss listener.
     */
    private fun showVideoEditOptions(video: Video, position: Int)
    {
        val options = resources.getStringArray(R.array.video_edit_options)
        val bindingAlert = ItemAlertdialogRecyclerviewBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialAlertDialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(bindingAlert.root)
        // Keeps the row highlighted while the delete confirmation is shown
        var isDeleteToBeConfirmed =  false
        videoAdapter?.highLightBackground(position)
        bindingAlert.root.adapter = ColoredAlertDialogAdapter(options) { selectedPos ->
            when (selectedPos) {
                0 -> {
                    videoAdapter?.highLightBackground(-1)
                    val intent = Intent(this, VideoUploadActivity::class.java)
                    val bundle = Bundle()
                    // The video travels as a Parcelable under the key "14", so the receiving
                    // screen has to read that exact key.
                    bundle.putParcelable("14",video)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                1 -> {
                    videoAdapter?.highLightBackground(-1)
                    MpUtil.shareLink(this,video.canonicalUrl)
                }

                else -> {
                    // Set before dismiss() below fires the dismiss listener, so that listener
                    // leaves the highlight in place for the delete popup.
                    isDeleteToBeConfirmed = true
                    showDeleteVideoPopup(video)
                }
            }
            // Dismissing after every choice always runs the dismiss listener, which is why the
            // flag above matters.
            dialog.dismiss()
        }

        // Example: on a screen 1080 px wide, the dialog is 918 px wide.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.create()

        dialog.setOnDismissListener {
            if(!isDeleteToBeConfirmed){
                videoAdapter?.highLightBackground(-1)
            }
        }

        dialog.show()
    }

    private fun showDeleteVideoPopup(video: Video)
    {
        MaterialAlertDialogBuilder(this@MyVideosActivity, R.style.Warning_AlertDialog)
            .setTitle(R.string.delete_video)
            .setMessage(R.string.delete_video_msg)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deleteVideo(video.videoId)
            }
            .setNegativeButton(R.string.cancel, null)
            .setOnDismissListener {
                // Clears the highlight however the confirmation closes: delete, cancel or outside
                // dismissal.
                videoAdapter?.highLightBackground(-1)
            }
            .show()
    }

    companion object{
        /**
         * Launches this screen from any Context. A non-activity context would need
         * FLAG_ACTIVITY_NEW_TASK, which is not added here.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, MyVideosActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        callOmniture()
        // Refetching here also refreshes the list after returning from the edit or detail screens.
        viewModel.getUserVideos()
    }

    private fun callOmniture() {
        // Sends the page-view analytics with fixed page names, the guid and empty values for every
        // unused field.
        OmnitureUtils.callOmniture("contributions-videos",
            "membership_videos",
            mPageViewGuid,
            "membership|videos|contributions-videos|utility",
            "contributions-videos", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", mSharedPreferences
        )
    }

    private fun showSnackBar(msg: String) {
        // Nothing is shown if the binding or the check icon drawable is null.
        binding?.let{ bind ->
            AppCompatResources.getDrawable(this, R.drawable.ic_check_circle_white)?.let { drawable ->
                Snackbar.make(bind.root,msg, Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(Color.parseColor("#E10500"))
                    .let { bar -> MpUtil.setIcon(bar, drawable, ContextCompat.getColor(this,R.color.obdevex_white)) }
                    .setTextColor(Color.WHITE)
                    .show()
            }
        }
    }
}
