package com.obdevex.mpscoreboard.jobs.videos

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestAdapter
import com.obdevex.mpscoreboard.ui.latest.latestadapter.LatestShortsVideoHolder
import com.obdevex.mpscoreboard.ui.video.shorts.ObdeVexShortsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * A short tapped in the Latest tab's shorts row opens the shorts screen on that short, whose player
 * plays the stream the stand-in serves; with no ad filled, the page's ad notes stay hidden.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [RealTimeAudioTrack::class])
class ShortsTest : BackendTest() {

    @Before
    fun tagRiverbendsKick() {
        // Riverbend's kick came in their game at Cedar Ridge: tagged with both schools, the fan's shorts row has two
        val kick = backend.state.seed.videos.first { it.isShort && it.schoolIds == listOf("5c4001a0-0000-4000-8000-000000000003") }
        kick.schoolIds = kick.schoolIds + "5c4001a0-0000-4000-8000-000000000001"
    }

    /** The list under [v] whose adapter is an [adapter] */
    private fun list(v: View, adapter: Class<*>): RecyclerView? = when {
        v is RecyclerView && adapter.isInstance(v.adapter) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it), adapter) }
        else -> null
    }

    @Test
    fun tappedShortOpensAndPlays() {
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        // the Latest tab's feed, scrolled to its shorts row
        val feed = { list(main.get().window.decorView, LatestAdapter::class.java) }
        val at = { feed()?.adapter?.let { a -> (0 until a.itemCount).firstOrNull { a.getItemViewType(it) == LatestAdapter.TYPE_SHORTS } } }
        val row = { list(main.get().window.decorView, LatestShortsVideoHolder::class.java) }
        assertTrue("the shorts row", StartApp.idleUntil(10_000) { at()?.let { feed()!!.scrollToPosition(it) }; (row()?.adapter?.itemCount ?: 0) > 1 })
        val list = row()!!
        list.scrollToPosition(1)
        assertTrue(StartApp.idleUntil(2_000) { list.findViewHolderForAdapterPosition(1) != null })
        VideoJobs.tapListRow(list, 1)
        val tapped = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        val short = backend.state.seed.videos.first { it.isShort && it.title == tapped }
        val asked = backend.requests("GET", "/videos/${short.videoId}/v1").size

        val screen = StartApp.start(VideoJobs.startedIntent(main, ObdeVexShortsActivity::class.java))
        // no ad fills: the page's ad notes ("Up next", "Watch full ad ...") stay hidden
        val adNotes = { VideoJobs.texts(screen.get()).filter { it == "Up next" || it == "Watch full ad to view this video" } }
        assertTrue(StartApp.idleUntil(10_000) { VideoJobs.texts(screen.get()).contains(short.title) })
        assertTrue(adNotes().toString(), adNotes().isEmpty())
        val player = { VideoJobs.players(screen.get().window.decorView).firstOrNull { it.isShown } }
        assertTrue("the short plays", StartApp.idleUntil(20_000) { player()?.isPlaying == true })
        assertTrue(adNotes().toString(), adNotes().isEmpty())
        assertTrue(VideoJobs.texts(screen.get()).toString(), VideoJobs.texts(screen.get()).contains(short.title))
        assertEquals(asked + 1, backend.requests("GET", "/videos/${short.videoId}/v1").size)
        assertTrue(backend.requests("GET", "/media/videos/${short.videoId}.wav").isNotEmpty())
    }
}
