/*
 * Shows a web page screen whose settings come from a WebViewModel. Callers build the Intent with
 * start or getIntent, which put the model under the extra key "0" and a season id string under
 * "1". onCreate reads both extras back, picks the dark or the light toolbar, shows or hides the
 * share button, and adds a WebViewFragment built from them to the fragment container.
 * onConfigurationChanged then toggles the action bar and fullscreen flag.
 */
package com.obdevex.mpscoreboard.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityWebViewBinding
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.utils.MpUtil

/**
 * This is a generic activity to show a web url
 */

class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds the same extras as getIntent; the keys "0" and "1" must match the ones onCreate
         * reads.
         */
        fun start(context: Context, webViewModel: WebViewModel, allSeasonId: String = "") {
            val intent = Intent(context, WebViewActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("0", webViewModel)
            extras.putString("1", allSeasonId)
            intent.putExtras(extras)
            context.startActivity(intent)
        }

        fun getIntent(
            context: Context,
            webViewModel: WebViewModel,
            allSeasonId: String = ""
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("0", webViewModel)
            extras.putString("1", allSeasonId)
            intent.putExtras(extras)
            return intent
        }
    }

    /**
     * Set in onCreate before any view is touched.
     */
    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing; then the light toolbar is used, share stays hidden, and
        // no fragment or navigation listener is set.
        val webViewModel = intent.getParcelableExtra<WebViewModel>("0")
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Comparing with true sends a null model to the light toolbar branch.
        if (webViewModel?.useDarkToolbar == true) {
            setSupportActionBar(binding.darkToolbar)
            binding.darkToolbar.title = webViewModel.title
            binding.toolbar.visibility = View.GONE
            binding.darkToolbar.visibility = View.VISIBLE

            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.BLACK
            }
        } else {
            setSupportActionBar(binding.toolbar)
            binding.toolbar.visibility = View.VISIBLE
            binding.darkToolbar.visibility = View.GONE
        }

        // Only an explicit false shows the button, so a null model also hides it.
        if (webViewModel?.hideShare == false) {
            binding.share.visibility = View.VISIBLE
        } else {
            binding.share.visibility = View.GONE
        }
        // The listener is attached even when the button is hidden; a null url is shared as an
        // empty string.
        binding.share.setOnClickListener {
            MpUtil.shareLink(it.context, webViewModel?.url ?: "")
        }

        val allSeasonId = intent.getStringExtra("1") ?: ""

        webViewModel?.let {
            // Runs after setSupportActionBar, so the title lands on whichever toolbar was chosen
            // above.
            supportActionBar?.title = it.title

            binding.toolbar.setNavigationOnClickListener { finish() }
            binding.darkToolbar.setNavigationOnClickListener { finish() }

            // On recreation the fragment manager restores the existing fragment, so adding again
            // would stack a second copy.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container, WebViewFragment.newInstance(
                            it,
                            allSeasonId
                        )
                    )
                    .commit()
            }

        }
    }

    /**
     * Landscape hides the active toolbar and goes fullscreen. Any other orientation restores both.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                supportActionBar?.hide()
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            else -> {
                supportActionBar?.show()
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

}
