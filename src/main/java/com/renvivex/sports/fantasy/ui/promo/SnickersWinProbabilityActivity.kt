/*
 * Shows a fantasy matchup's win probability and score line, with a theme chosen by whether the
 * probability is below 50, and sends one background tracking request. createIntent puts the team
 * and three floats into an Intent. onCreate reads them back, clamps the probability, fills the bar
 * and texts, applies a theme, wires the game tracker button and enqueues the tracking work. The
 * nested worker opens a connection to the URL it is given and reads the response code.
 */
package com.renvivex.sports.fantasy.ui.promo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivitySnickersWinProbabilityBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.gametracker.GameTrackerActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.orhanobut.logger.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class SnickersWinProbabilityActivity : BaseActivity() {

    companion object {
        private const val EXTRA_POINTS_FOR = "pointsFor"
        private const val EXTRA_POINTS_AGAINST = "pointsAgainst"
        private const val EXTRA_WIN_PROBABILITY = "winProbability"

        /**
         * The team goes through IntentBuilder. The three floats go in as extras under the private
         * keys that onCreate reads, so callers must use this method for the values to arrive.
         */
        fun createIntent(context: Context?, myFantasyTeam: MyFantasyTeam?,
            pointsFor: Float, pointsAgainst: Float,
            winProbability: Float): Intent {
            return ActivityUtils.IntentBuilder(context, SnickersWinProbabilityActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
                .apply {
                    putExtra(EXTRA_POINTS_FOR, pointsFor)
                    putExtra(EXTRA_POINTS_AGAINST, pointsAgainst)
                    putExtra(EXTRA_WIN_PROBABILITY, winProbability)
                }
        }
    }

    override val omnitureName: String = "FragmentSnickersWinProbability"

    private lateinit var binding: ActivitySnickersWinProbabilityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySnickersWinProbabilityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        // Missing extras default to 0. A bare intent then shows a 0 to 0 tie and 0%, which takes
        // the negative theme.
        val pointsFor = intent.getFloatExtra(EXTRA_POINTS_FOR, 0f)
        val pointsAgainst = intent.getFloatExtra(EXTRA_POINTS_AGAINST, 0f)
        val winProbRaw = intent.getFloatExtra(EXTRA_WIN_PROBABILITY, 0f)
        // Keeps the bar and label within a percentage. For example, 120 becomes 100, -5 becomes 0,
        // and 62.5 stays 62.5.
        val winProbability = when {
            winProbRaw < 0f -> 0f
            winProbRaw > 100f -> 100f
            else -> winProbRaw
        }

        binding.winProbabilityBar.setFillPercentage(winProbability)
        // "%%" prints a literal percent sign, so 62.5 gives "62.5%" and 75 gives "75%".
        binding.winProbability.text = String.format("%s%%", formatNumber(winProbability))

        setupScoresMessage(pointsFor, pointsAgainst)

        // Exactly 50 counts as positive.
        if (winProbability < 50) {
            setupNegativeProbability()
        } else {
            setupPositiveProbability()
        }
        setupGametrackerButton()
        sendTrackingInfo()
    }

    private fun sendTrackingInfo() {
        // The time in whole seconds goes into the ord parameter, so URLs built in different
        // seconds differ.
        val timeStamp = System.currentTimeMillis() / 1000
        val trackingUrl = "https://ad.doubleclick.net/ddm/trackimp/PLACEMENT_ID;dc_trk_aid=AD_ID;dc_trk_cid=CREATIVE_ID;ord=$timeStamp;dc_lat=;dc_rdid=;tag_for_child_directed_treatment=;tfua=;gdpr=;gdpr_consent=;ltd=?"
        val urlData = Data.Builder()
            .putString(SnickersTrackingWorker.ARG_TRACKING_URL, trackingUrl)
            .build()
        val request = OneTimeWorkRequest.Builder(SnickersTrackingWorker::class.java)
            .setInputData(urlData)
            .build()
        // Each onCreate, including a recreation such as after rotation, enqueues another tracking
        // request. The work runs apart from this activity's lifecycle.
        WorkManager.getInstance(this).enqueue(request)
    }

    /**
     * Whole values lose the trailing ".0": 75f gives "75", while 62.5f falls through to
     * Float.toString and gives "62.5".
     */
    private fun formatNumber(num: Float): String {
        val numInt = num.toInt()
        return if (num == numInt.toFloat()) {
            numInt.toString()
        } else {
            num.toString()
        }
    }

    /**
     * Each branch passes both scores in the same order, and only the string resource differs.
     * Equal scores pick the tied message.
     */
    private fun setupScoresMessage(pointsFor: Float, pointsAgainst: Float) {
        if (pointsFor > pointsAgainst) {
            binding.scoresMessage.text = getString(R.string.snickers_score_winning,
                formatNumber(pointsFor), formatNumber(pointsAgainst))
        } else if (pointsFor < pointsAgainst) {
            binding.scoresMessage.text = getString(R.string.snickers_score_losing,
                formatNumber(pointsFor), formatNumber(pointsAgainst))
        } else {
            binding.scoresMessage.text = getString(R.string.snickers_score_tied,
                formatNumber(pointsFor), formatNumber(pointsAgainst))
        }
    }

    private fun setupGametrackerButton() {
        binding.gametrackerButton.setOnClickListener {
            // The team is read when the button is clicked, and setAsRootActivity is applied to the
            // game tracker intent.
            val intent = ActivityUtils.IntentBuilder(this, GameTrackerActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .setAsRootActivity()
                .build()
            startActivity(intent)
        }
    }

    private fun setupNegativeProbability() {
        // The negative theme uses one red for both texts, the score message and the spacer.
        binding.container.background = ContextCompat.getDrawable(
            this,
            R.drawable.snickers_negative_background
        )
        val red = ContextCompat.getColor(this, R.color.snickers_light_red)
        binding.snickersText1.text = getString(R.string.snickers_negative_probability)
        binding.snickersText2.text = getString(R.string.snickers_satisfies_negative)
        binding.snickersText1.setTextColor(red)
        binding.snickersText2.setTextColor(red)
        binding.scoresMessage.setTextColor(red)
        binding.spacer.setBackgroundColor(red)
    }

    private fun setupPositiveProbability() {
        // Unlike the negative theme, the texts here are light blue while the spacer is dark blue.
        binding.container.background = ContextCompat.getDrawable(
            this,
            R.drawable.snickers_positive_background
        )
        binding.snickersText1.text = getString(R.string.snickers_positive_probability)
        binding.snickersText2.text = getString(R.string.snickers_satisfies_positive)

        val lightBlue = ContextCompat.getColor(this, R.color.snickers_light_blue)

        binding.snickersText1.setTextColor(lightBlue)
        binding.snickersText2.setTextColor(lightBlue)
        binding.scoresMessage.setTextColor(lightBlue)
        binding.spacer.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.snickers_dark_blue
            )
        )
    }

    /**
     * Nested in the activity so that the activity and the worker share ARG_TRACKING_URL.
     * WorkManager creates the worker from its class, not from the activity.
     */
    class SnickersTrackingWorker(
        context: Context,
        workerParams: WorkerParameters
    ) : Worker(context, workerParams) {

        /**
         * Read once from the input data when WorkManager constructs the worker.
         */
        private val urlString = workerParams.inputData.getString(ARG_TRACKING_URL)

        companion object {
            const val ARG_TRACKING_URL = "arg_tracking_url"
        }

        override fun doWork(): Result {

            // A missing or empty URL fails at once without any network call.
            if (urlString.isNullOrEmpty()) {
                return Result.failure()
            }
            var urlConnection: HttpURLConnection? = null
            try {
                urlConnection = URL(urlString).openConnection() as HttpURLConnection
                // Reading responseCode sends the request and waits for the reply. The code itself
                // is discarded, so any HTTP status counts as success.
                urlConnection.responseCode
                return Result.success()
            } catch (e: IOException) {
                // An IOException is logged and reported as failure, which WorkManager does not
                // retry.
                Logger.d("Failed to send Snickers tracking info", e)
                return Result.failure()
            } finally {
                // Runs on both the success and the failure path, releasing the connection whenever
                // it was opened.
                urlConnection?.disconnect()
            }
        }
    }
}
