/*
 * Shows a live days, hours, minutes and seconds countdown to a deadline in four text fields. bind
 * stores the state and starts a CountDownTimer that ticks once a second and redraws the fields
 * through renderClockFields. The view holds one timer at a time: the old one is cancelled before a
 * new one starts. Attaching to the window or becoming visible rebuilds the timer from the stored
 * deadline, so the remaining time is measured again from the current clock. Detaching or hiding
 * the view cancels the timer. clear counts down to a deadline of epoch zero instead.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.WidgetCountdownClockViewBinding
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.util.Locale

class CountdownClockView : FrameLayout {

    /**
     * The last bound state, kept so startClock can rebuild the timer after attach or visibility
     * changes.
     */
    private var mViewModel: CountdownClockState? = null
    private var mCountDownTimer: CountDownTimer? = null
    private lateinit var binding: WidgetCountdownClockViewBinding

    /**
     * A null context throws here through the !! before init runs.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context!!, attrs, defStyle, defStyleRes) {
        init()
    }

    private fun init() {
        // Passing this as the parent attaches the inflated layout as children of this FrameLayout.
        binding = WidgetCountdownClockViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setCountdownTextColor(color: Int) {
        binding.countdownClockDays.setTextColor(color)
        binding.countdownClockHours.setTextColor(color)
        binding.countdownClockMinutes.setTextColor(color)
        binding.countdownClockSeconds.setTextColor(color)
    }

    fun bind(viewModel: CountdownClockState?) {
        mViewModel = viewModel
        // A null state throws here, after mViewModel has already been set to null.
        initializeCountdownTimer(viewModel!!.countdownDeadline)
    }

    fun clear() {
        initializeCountdownTimer(0)
    }

    private fun initializeCountdownTimer(timeInSeconds: Long) {
        // Negative deadlines are treated as epoch zero, which is already in the past.
        val countdownInSeconds = if (timeInSeconds < 0) 0L else timeInSeconds

        val now = Instant.now()
        val deadline = Instant.ofEpochSecond(countdownInSeconds)
        // For example, a deadline 90 s from now gives 90,000 ms and about ninety ticks.
        val diff = Duration.between(now, deadline)

        // Cancelling first stops an earlier timer from writing to the same fields.
        mCountDownTimer?.cancel()
        // When diff is zero or negative, because the deadline has passed, start calls onFinish at
        // once and the fields show 00.
        mCountDownTimer = object : CountDownTimer(diff.toMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                renderClockFields(millisUntilFinished)
            }

            override fun onFinish() {
                renderClockFields(0)
            }
        }.apply {
            start()
        }
    }

    private fun renderClockFields(millisUntilFinished: Long) {
        // Splits the remainder into units one at a time. For example, 90,061,000 ms gives 1 day,
        // then 1 hour, 1 minute and 1 second, shown as 01:01:01:01. Leftover milliseconds are
        // dropped, and a day count over 99 prints in full.
        val time = Duration.ofMillis(millisUntilFinished)
        val days = time.toDays()
        time.minusDays(days).run {
            val hours = toHours()
            minusHours(hours).run {
                val minutes = toMinutes()
                minusMinutes(minutes).run {
                    binding.countdownClockDays.text = String.format(Locale.US, "%02d", days)
                    binding.countdownClockHours.text = String.format(Locale.US, "%02d", hours)
                    binding.countdownClockMinutes.text = String.format(Locale.US, "%02d", minutes)
                    binding.countdownClockSeconds.text = String.format(Locale.US, "%02d", seconds)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopClock()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startClock()
    }

    private fun startClock() {
        mViewModel?.run { initializeCountdownTimer(countdownDeadline) }
    }

    private fun stopClock() {
        mCountDownTimer?.cancel()
    }

    /**
     * Runs for changes to this view or to an ancestor. Becoming visible starts a fresh timer
     * against the stored deadline.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        when (visibility) {
            VISIBLE -> {
                startClock()
            }
            GONE, INVISIBLE -> {
                stopClock()
            }
        }
    }
}
