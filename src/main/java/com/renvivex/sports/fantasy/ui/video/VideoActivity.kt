/*
 * Plays one video full screen in a SportsVideoView and keeps its overlay (spinner, animated audio
 * indicator, ad seek bar and ad countdown) in step with the player's callbacks. onCreate inflates
 * the binding and then calls setup, which reads the config and analytics bundle from the launch
 * intent, rewrites the config's custom ad parameters and starts playback. As the view's
 * StateListener, the activity receives ad, buffering, error and completion events, and it finishes
 * itself on completion, on error or when the player is destroyed. The analytics bundle kept in
 * omniture is later handed to VideoTrackerHelper when the player asks for its tracking map.
 */
package com.renvivex.sports.fantasy.ui.video

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.Toast
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityFullScreenVideoBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.Logger
import com.cydevia.uvpvideowrapper.SportsVideoView

/**
 * Loads a video with the [SportsVideoView] using the wrapper
 */
class VideoActivity : BaseActivity(), SportsVideoView.StateListener {

    /**
     * Assigned in onCreate before setup runs, so every method that touches views depends on
     * onCreate having run first.
     */
    private lateinit var binding: ActivityFullScreenVideoBinding
    var mMediaController: MediaController? = null
    /**
     * Starts as Bundle.EMPTY, so getString calls return null instead of failing when the intent
     * carries no analytics bundle; setup replaces it, and getTrackingContextMap reads it.
     */
    var omniture: Bundle = Bundle.EMPTY

    /**
     * Hides the status and navigation bars; with the sticky immersive flag, a swipe shows them
     * only briefly. The flags are set when a video loads and again each time the window regains
     * focus.
     */
    private fun startImmersiveMode() {
        val decorView: View = window.decorView
        val UI_OPTIONS = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = UI_OPTIONS
    }

    private fun setup() {
        val intent = intent
        var config: IPlayVideoConfig? = null
        // Without extras, config stays null and no video is loaded, but the close button is still
        // wired.
        if(intent.extras != null){
            config = intent.getParcelableExtra("config")
            val omnitureFromIntent = intent.getParcelableExtra<Bundle>("omniture")
            omniture = omnitureFromIntent ?: Bundle.EMPTY
        }
        val customParamsAdobe = HashMap<String, String>()
        customParamsAdobe["description_url"] = "https://www.cydevia.com"
        omniture.getString("pageViewGuid")?.let {
            customParamsAdobe["vguid"] = it
        }
        // Clearing before putAll leaves the config's ad parameters holding exactly these entries:
        // one, or two when the bundle has pageViewGuid.
        config?.customAdParams?.clear()
        config?.customAdParams?.putAll(customParamsAdobe)
        Logger.setEnabled(fantasySharedPref?.isUVPDebugModeEnabled ?: false)
        mMediaController =
            MediaController(this, true)
        // The seek bar counts in thousandths so that onAdTimeUpdated can map ad progress onto
        // 0..1000.
        binding.activityFullScreenSeekBar.max = 1000
        binding.videoClose.setOnClickListener {
            finish()
        }

        config?.let {
            loadVideo(it)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            startImmersiveMode()
        }
    }

    private fun loadVideo(config: IPlayVideoConfig) {
        // Resets the overlay and shows the spinner until onContentStarted or onBuffer changes it.
        hidePlaybackIndicators()
        showProgressBar(true)

        com.orhanobut.logger.Logger.v("adTagUrl: ${config.adTagUrl}")
        startImmersiveMode()
        binding.sportsVideoView.setStateListener(this)
        binding.sportsVideoView.setLifecycleOwner(this)
        // mMediaController is created in setup before this call, so the non-null assertion holds
        // on that path.
        binding.sportsVideoView.setMediaController(mMediaController!!)
        binding.sportsVideoView.play(config)
    }

    fun showPlaybackIndicators() {
        showProgressBar(false)
        showAudioIndicator(true)
    }

    fun hidePlaybackIndicators() {
        showProgressBar(false)
        showAudioIndicator(false)
        showAdTimerAndLearnMore(false)
    }

    fun showAudioIndicator(show: Boolean) {
        // The indicator is never shown while an ad plays, even when show is true. Both branches
        // cast the drawable to AnimationDrawable, so the layout's image must be one.
        if (show && !binding.sportsVideoView.isAdPlaying) {
            binding.audioIndicator.visibility = View.VISIBLE
            (binding.audioIndicator.drawable as AnimationDrawable).start()
        } else {
            binding.audioIndicator.visibility = View.GONE
            (binding.audioIndicator.drawable as AnimationDrawable).stop()
        }
    }

    fun showProgressBar(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showAdTimerAndLearnMore(show: Boolean) {
        binding.adTimeRemaining.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val v = binding.root
        doNavMenuAndToolbarViewBinding(v)
        setup()
    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        // The seek bar is visible only while an ad plays.
        binding.activityFullScreenSeekBar.visibility = if (isAdPlaying) View.VISIBLE else View.GONE
        showAdTimerAndLearnMore(isAdPlaying)
    }

    override fun onPlayerReady() {
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {
    }

    /**
     * Returns null when the view or its core list is null. Otherwise it returns the list's
     * non-null entries plus four overlay views; for example, two core views give six.
     */
    override fun getObstructions(view: SportsVideoView?): List<View>? {
        val realObstructions = view?.coreAdObstructionList
        realObstructions?.let {
            val filteredObstructions = it.filterNotNull()
            val result = ArrayList<View>()

            result.addAll(filteredObstructions)
            result.add(binding.adTimeRemaining)
            result.add(binding.activityFullScreenSeekBar)
            result.add(binding.audioIndicator)
            result.add(binding.videoClose)
            return result
        }
        return null
    }

    override fun onBuffer(isBuffering: Boolean) {
        showProgressBar(isBuffering)
        // The spinner and the audio indicator are always toggled opposite to each other.
        showAudioIndicator(!isBuffering)
    }

    override fun onAdTimeUpdated(adLengthInMilli: Long, adCurrentTimeInMilli: Long, formattedTimeRemaining: String?) {
        // The length check avoids division by zero. Multiplying before dividing keeps precision:
        // 7500 ms of a 30000 ms ad gives 7500*1000/30000 = 250. The countdown text is still
        // updated when the length is 0.
        if (adLengthInMilli > 0) {
            val progress = (adCurrentTimeInMilli * 1000 / adLengthInMilli).toInt()
            binding.activityFullScreenSeekBar.setProgress(progress, true)
        }

        binding.adTimeRemaining.text = getString(R.string.ad_time_remaining, formattedTimeRemaining)
    }

    override fun onAudioFocusLost() {
        // Passes false, so onPauseVideo leaves the indicator unchanged.
        onPauseVideo(false)
    }

    override fun onContentStarted() {
        showPlaybackIndicators()
    }

    override fun onPlaybackComplete() {
        hidePlaybackIndicators()
        finish()
    }

    override fun onError(errorMsg: String?) {
        hidePlaybackIndicators()
        Toast.makeText(
            applicationContext,
            errorMsg,
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    override fun onPlayerDestroyed() {
        hidePlaybackIndicators()
        finish()
    }

    override fun onPauseVideo(userRequested: Boolean) {
        // Only pauses and resumes the user asked for change the audio indicator.
        if (userRequested) {
            showAudioIndicator(false)
        }
    }

    override fun onResumeVideo(userRequested: Boolean) {
        if (userRequested) {
            showAudioIndicator(true)
        }
    }

    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String?, Any?> {
        return VideoTrackerHelper().loadTrackers(this, config, omniture)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the player only when the activity is really finishing, not when it is being
        // recreated, for example after a configuration change.
        if (isFinishing) {
            binding.sportsVideoView.destroy(true)
        }
    }

    companion object {
        fun launchActivity(context: Context, config: IPlayVideoConfig, omnitureContextData: Bundle) {
            val intent = Intent(context, VideoActivity::class.java)
            // The cast requires config to be a PlayVideoConfigImpl; any other IPlayVideoConfig
            // throws ClassCastException here.
            intent.putExtra("config", config as PlayVideoConfigImpl)
            intent.putExtra("omniture", omnitureContextData)
            context.startActivity(intent)
        }
    }
}
