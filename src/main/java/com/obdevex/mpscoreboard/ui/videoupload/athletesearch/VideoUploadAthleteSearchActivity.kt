/*
 * Hosts the video-upload athlete search screen by inflating its layout and placing the search
 * fragment in the container, handing it the athletes the caller passed in the intent as already
 * selected.
 */
package com.obdevex.mpscoreboard.ui.videoupload.athletesearch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityVideoUploadAthleteSearchBinding
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel

/**
 * Wrapper activity for VideoUploadAthleteSearchFragment.
 */
class VideoUploadAthleteSearchActivity : AppCompatActivity() {

    var binding: ActivityVideoUploadAthleteSearchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoUploadAthleteSearchBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Copying into a new list means the fragment gets an empty list, not null, when the caller
        // sent no extra.
        val preSelectedIds = ArrayList<AthleteSearchModel>().apply {
            intent.getParcelableArrayListExtra<AthleteSearchModel>(SELECTED_ATHLETE_IDS)?.let { addAll(it) }
        }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, VideoUploadAthleteSearchFragment.newInstance(preSelectedIds))
                .commit()
        }
    }

    companion object {
        /**
         * Intent extra key callers must use for the preselected athlete list.
         */
        const val SELECTED_ATHLETE_IDS = "0"
    }
}
