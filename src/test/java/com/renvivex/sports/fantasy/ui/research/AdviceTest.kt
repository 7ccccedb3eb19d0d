/*
 * Checks the Advice tab against content from the stub server. It covers the home sections, opening
 * an article from the feed, quoting an article URL inside the page script, the podcast player with
 * its audio focus handling, and the featured video queue. Most tests begin with openAdvice and
 * then poll the shown texts with waitFor. The podcast tests register the clip length with
 * ShadowMediaPlayer before the player activity starts, because Robolectric's media player reports
 * only the media info it has been given for a data source.
 */
package com.renvivex.sports.fantasy.ui.research

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import fantasy.stubserver.StubServer
import java.time.Duration
import com.renvivex.sports.fantasy.ui.podcast.FullscreenPodcastActivity
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import android.webkit.WebView
import android.media.AudioManager
import org.robolectric.RuntimeEnvironment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedInFragment
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFeedFragment
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tapIfShown
import com.renvivex.sports.fantasy.ui.scrollTo
import com.renvivex.sports.fantasy.util.TaboolaUtils
import org.json.JSONTokener
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F1-F4: the Advice tab's sections, article feed and article, video and podcast, from what the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class AdviceTest {
    @get:Rule val app = AppRule()

    /**
     * The Advice nav item is clicked only after a LoggedInFragment exists. The activity is
     * returned so that callers can inspect its fragments and intents.
     */
    private fun openAdvice(): MainActivity {
        signIn()
        val activity = app.startMain()
        assertTrue(waitFor { fragments(activity).any { it is LoggedInFragment } })
        activity.findViewById<View>(R.id.advice_nav_graph).performClick()
        return activity
    }

    @Test
    fun adviceHomeShowsTheLeaguesSportSections() {
        openAdvice()
        assertTrue(waitFor { shownTexts().containsAll(listOf("Top News", "Fantasy Football: Week 14 waiver wire: who to add now")) })
    }

    @Test
    fun articleFeedOpensAnArticle() {
        val activity = openAdvice()
        assertTrue(waitFor { "Fantasy Football: Week 14 waiver wire: who to add now" in shownTexts() })
        assertTrue(tapIfShown("More News"))
        assertTrue(waitFor { fragments(activity).any { it is AdviceArticleFeedFragment } && "Fantasy Football: Start 'em, sit 'em for week 14" in shownTexts() })
        assertTrue(tapIfShown("Fantasy Football: Start 'em, sit 'em for week 14"))
        // Robolectric's WebView draws nothing, so the HTML comes from the shadow's last
        // loadDataWithBaseURL call. The lambda keeps retrying until the article fragment exists
        // and has loaded data.
        var data: String? = null
        assertTrue(waitFor {
            data = fragments(activity).filterIsInstance<AdviceArticleFragment>().firstOrNull()?.view?.findViewById<WebView>(R.id.webview)
                ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
            data != null
        })
        // The whole HTML is the failure message, so a mismatch shows what was actually loaded.
        assertTrue(data, data!!.contains("<p>Start 'em, sit 'em for week 14</p>"))
    }

    @Test
    fun articlePageScriptCarriesAnArticleUrlWithAnApostrophe() {
        val url = "https://www.fantasy.example/news/start-'em-sit-'em"
        // Everything after "url: " in the script is parsed as a JSON value, and it must equal the
        // input URL. An apostrophe that ended or broke the string literal would change the parsed
        // value or make parsing fail.
        val script = TaboolaUtils.getTaboolaBodyScript(url)
        assertEquals(url, JSONTokener(script.substringAfter("url: ")).nextValue())
    }

    @Test
    fun podcastPlaysTheStandInsFile() {
        val activity = openAdvice()
        val title = "Fantasy Football Today: week 14 mailbag"
        assertTrue(waitFor { "Top News" in shownTexts() })
        scrollTo(title)
        assertTrue(tapIfShown(title))
        // The shadow records the intent instead of launching the player, so the test starts the
        // fullscreen activity itself later with app.start.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenPodcastActivity::class.java.name, intent.component!!.className)
        // The file the player streams, as the stand-in serves it (a WAV: its length is data size / byte rate); the host's
        // MediaPlayer is told of it.
        val url = intent.getStringExtra("extra_podcast")!!
        val wav = (URL(url).openConnection() as HttpURLConnection).run {
            setRequestProperty("Connection", "close")
            assertEquals(200, responseCode)
            inputStream.use { it.readBytes() }.also { disconnect() }
        }
        // In the canonical 44-byte WAV header, bytes 28-31 hold the byte rate and bytes 40-43 the
        // data size, both little-endian.
        val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
        // For example, 1,764,000 data bytes at 176,400 bytes per second give 10,000 ms.
        // Multiplying by 1000L before dividing keeps millisecond precision and avoids Int
        // overflow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo((header.getInt(40) * 1000L / header.getInt(28)).toInt(), 0))
        val player = app.start(FullscreenPodcastActivity::class.java, intent)
        val controls = player.findViewById<View>(R.id.controls)
        // The progress view turning GONE is taken as the player having finished preparing.
        assertTrue(waitFor { player.findViewById<View>(R.id.progress).visibility == View.GONE })
        (player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).performClick()
        // After the click on the content view's first child, the title must become shown and match
        // the podcast title; the current text is the failure message.
        val shownTitle = controls.findViewById<TextView>(R.id.media_title)
        assertTrue(shownTitle.text.toString(), waitFor { shownTitle.isShown && shownTitle.text.toString() == title })
        // The play/pause button must show the pause drawable, meaning playback is under way.
        assertEquals(R.drawable.pause_player, shadowOf(controls.findViewById<ImageView>(R.id.play_pause).drawable).createdFromResId)
    }

    @Test
    fun podcastVolumeComesBackToFullWhenFocusReturnsAfterDucking() {
        val url = "https://www.fantasy.example/media/podcasts/p201.wav"
        // This URL is registered directly as a 60-second clip with no fetch, and the activity is
        // built from its own intent factory.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60000, 0))
        var media: ShadowMediaPlayer? = null
        // The create listener keeps the shadow of the MediaPlayer that the activity creates, so
        // its channel volumes can be read after each focus change.
        ShadowMediaPlayer.setCreateListener { _, shadow -> media = shadow }
        val player = app.start(FullscreenPodcastActivity::class.java, FullscreenPodcastActivity.getIntentForPodcast(
            RuntimeEnvironment.getApplication(), url, "", "Fantasy Football Today: week 14 mailbag"))
        assertTrue(waitFor { player.findViewById<View>(R.id.progress).visibility == View.GONE })
        // The last audio focus request holds the activity's listener, which the test then calls
        // directly, as the system would.
        val focus = shadowOf(player.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.audioFocusRequest.onAudioFocusChangeListener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        // Ducking must drop the volume to exactly 0.2 (delta 0), and regaining focus must restore
        // both channels to exactly 1.
        assertEquals(0.2f, media!!.leftVolume, 0f)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(1f, media!!.leftVolume, 0f)
        assertEquals(1f, media!!.rightVolume, 0f)
    }

    @Test
    fun featuredVideoPlaysTheStandInsFileThenTheNextInTheQueue() {
        val activity = openAdvice()
        val next = "Fantasy Football Today: week 14 waiver wire"
        var video: View? = null
        // Polls until the sticky video view exists and is shown, and keeps a reference to it for
        // reading its title.
        assertTrue(waitFor { video = activity.findViewById(R.id.sticky_video); video?.isShown == true })
        val title = video!!.findViewById<TextView>(R.id.title)
        // The clip plays to its end (no source error), and the queue moves on to the next video, loaded in turn.
        assertTrue(title.text.toString(), waitFor(Duration.ofSeconds(40)) { title.text.toString() == next })
        assertTrue(waitFor { StubServer.requests.any { it.path == "/media/videos/v302.mp4" } })
        // distinct().take(2) keeps the first two different video paths in request order, so v301
        // must have been requested first and v302 second, with no other video between them.
        assertEquals(listOf("/media/videos/v301.mp4", "/media/videos/v302.mp4"),
            StubServer.requests.map { it.path }.filter { it.startsWith("/media/videos/") }.distinct().take(2))
    }
}
