/*
 * Activity that shows one image, loaded from a URL in its launch intent, at full size, with a
 * close button that finishes it. Callers launch it through the companion start helper, which
 * writes the URL under the same extra key that onCreate reads.
 */
package com.obdevex.mpscoreboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityFullScreenImageBinding

class FullScreenImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFullScreenImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to a non-null string so load() always gets a value. Any load
        // failure shows the error drawable. SIZE_ORIGINAL keeps the source dimensions instead of
        // fitting the image to the view.
        Glide.with(this).load(intent.getStringExtra(IMAGE_URL) ?: "")
            .error(R.drawable.ic_obdevex_icon)
            .override(Target.SIZE_ORIGINAL)
            .into(binding.image)

        binding.close.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val IMAGE_URL = "1"
        fun start(context: Context, imageUrl: String?) {
            val intent = Intent(context, FullScreenImageActivity::class.java)
            intent.putExtra(IMAGE_URL, imageUrl)
            context.startActivity(intent)
        }
    }
}
