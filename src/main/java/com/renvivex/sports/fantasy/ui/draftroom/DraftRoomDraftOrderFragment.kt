/*
 * Shows the upcoming draft order as a horizontal strip of team logos and round breaks, with a
 * countdown clock and an on-the-clock team whose logo carries a shrinking arc. Two CursorLoaders
 * query the upcoming-order and team-status views using the sport and league id, and both deliver
 * into the same RoundAndTeamAdapter. A ContentObserver, registered from onStart to onStop,
 * restarts the matching loader when its URI changes. Callers prepare the clock with
 * initDraftRoomClock and then run it with startDraftRoomClock; each one-second tick redraws the
 * clock text and, when enabled, the arc. Taps on a team post an OnTeamLogoClickEvent on the
 * default EventBus.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.res.ColorStateList
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentDraftRoomDraftOrderBinding
import com.renvivex.sports.fantasy.provider.DraftOrderContract
import com.renvivex.sports.fantasy.provider.DraftTeamContract
import com.renvivex.sports.fantasy.util.FantasyDataUtils.formatCountdownTimeInterval
import com.renvivex.sports.fantasy.util.FantasyViewUtils.getThemeColor
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * Hilt fragment that acts as its own loader callbacks and as a one-shot observer of the host
 * activity's lifecycle.
 */
@AndroidEntryPoint(Fragment::class)
class DraftRoomDraftOrderFragment : Hilt_DraftRoomDraftOrderFragment(),
    LoaderManager.LoaderCallbacks<Cursor>, LifecycleObserver {
    private var _binding: FragmentDraftRoomDraftOrderBinding? = null
    /**
     * Non-null view binding; it throws if read before onCreateView or after onDestroyView clears
     * it.
     */
    private val binding get() = _binding!!
    /**
     * Team id sent with the click event from the on-the-clock highlight; set by setOnTheClockTeam.
     */
    private var mOnTheClockTeamId: String? = null

    private var mListener: DraftRoomListener? = null
    private var mMyFantasyTeam: FantasyTeam? = null
    private var mDraftLeagueId: String? = null
    private var mDraftTeamId: String? = null
    /**
     * Milliseconds left until the turn deadline when initDraftRoomClock ran; it is the timer's
     * starting duration and the arc's starting value.
     */
    private var mClockStartInterval: Long = 0
    /**
     * Full length of a turn, the divisor that turns remaining time into an arc angle.
     */
    private var mTotalClockInterval: Long = 0
    /**
     * One of IS_DAYS_INTERVAL, IS_HOURS_INTERVAL or IS_MINUTES_INTERVAL for the value the clock
     * currently shows, used to notice when the clock must switch views.
     */
    private var mClockIntervalType = 0
    private var mOnTheClockTimerEnabled = false
    var mRoundAndTeamAdapter: RoundAndTeamAdapter? = null
    /**
     * Whichever of the two clock TextViews is currently in use.
     */
    var mDraftRoomClock: TextView? = null

    private var mContentObserver: ContentObserver? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = try {
            // The listener must be the parent fragment, not the activity; the cast failure is
            // rethrown with a message naming the parent.
            parentFragment as DraftRoomListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$parentFragment must implement DraftRoomListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These arguments are written by newInstance; onCreateLoader needs the team to be
        // non-null.
        mMyFantasyTeam = requireArguments().getParcelable(KEY_FANTASY_TEAM)
        mDraftLeagueId = requireArguments().getString(KEY_DRAFT_LEAGUE_ID)
        mDraftTeamId = requireArguments().getString(KEY_DRAFT_TEAM_ID)
        // Posting to the main looper means onChange runs on the UI thread, where restartLoader and
        // view work are allowed.
        val handler = Handler(Looper.getMainLooper())
        mContentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                // A change reported without a URI is handled as a change to the draft order.
                onChange(selfChange, DraftOrderContract.CONTENT_URI)
            }

            override fun onChange(selfChange: Boolean, uri: Uri?) {
                if (activity != null && !isDetached) {
                    // The observer is registered for two URIs, so the URI picks which loader to
                    // restart; any other URI is ignored.
                    if (uri != null && uri.compareTo(DraftOrderContract.CONTENT_URI) == 0) {
                        LoaderManager.getInstance(this@DraftRoomDraftOrderFragment)
                            .restartLoader(
                                DRAFT_ORDER_LOADER_ID, null,
                                this@DraftRoomDraftOrderFragment
                            )
                    } else if (uri != null && uri.compareTo(DraftTeamContract.CONTENT_URI_TEAMS_STATUS) == 0) {
                        LoaderManager.getInstance(this@DraftRoomDraftOrderFragment)
                            .restartLoader(
                                DRAFT_TEAMS_STATUS_LOADER_ID, null,
                                this@DraftRoomDraftOrderFragment
                            )
                    }
                }
            }
        }

        // The loaders are started once the activity reaches ON_CREATE
        requireActivity().lifecycle.addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDraftRoomDraftOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the user's draft team id so that team's logo can be outlined.
        mRoundAndTeamAdapter = RoundAndTeamAdapter(activity, mDraftTeamId)
        binding.draftRoomTeamsByRoundList.adapter = mRoundAndTeamAdapter
        binding.draftRoomTeamsByRoundList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.draftRoomTeamsByRoundList.addItemDecoration(
            DividerItemDecoration(
                context,
                RecyclerView.HORIZONTAL
            )
        )
        // The highlight area opens the team that is on the clock.
        binding.draftRoomTeamOnTheClockHighlight.setOnClickListener { onTeamOnTheClockClick() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initLoadersOnActivityCreated() {
        LoaderManager.getInstance(this).initLoader(DRAFT_ORDER_LOADER_ID, null, this)
        LoaderManager.getInstance(this).initLoader(DRAFT_TEAMS_STATUS_LOADER_ID, null, this)
        // Removing itself makes this a one-time start; later lifecycle changes never re-init the
        // loaders.
        requireActivity().lifecycle.removeObserver(this)
    }

    override fun onStart() {
        super.onStart()
        val cr = requireActivity().contentResolver
        // notifyForDescendants is false, so only changes reported on these exact URIs reach the
        // observer.
        cr.registerContentObserver(DraftOrderContract.CONTENT_URI, false, mContentObserver!!)
        cr.registerContentObserver(DraftTeamContract.CONTENT_URI_TEAMS_STATUS, false, mContentObserver!!)
    }

    override fun onStop() {
        val cr = requireActivity().contentResolver
        cr.unregisterContentObserver(mContentObserver!!)
        // The countdown stops with the fragment; nothing here restarts it in onStart, so callers
        // must start it again.
        mCountDownTimer?.cancel()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val loader: Loader<Cursor>
        loader =
            when (id) {
                // Selection is null and the sport and league id are passed as selection args, in
                // that order, for the provider to apply to the view.
                DRAFT_ORDER_LOADER_ID -> CursorLoader(
                    requireActivity(),
                    DraftOrderContract.CONTENT_URI_VIEW_UPCOMING_ORDER,
                    null,
                    null,
                    arrayOf(mMyFantasyTeam!!.sport, mDraftLeagueId),
                    null
                )

                DRAFT_TEAMS_STATUS_LOADER_ID -> CursorLoader(
                    requireActivity(),
                    DraftTeamContract.CONTENT_URI_VIEW_TEAMS_STATUS,
                    null,
                    null,
                    arrayOf(mMyFantasyTeam!!.sport, mDraftLeagueId),
                    null
                )

                else ->
                    throw IllegalArgumentException("Unknown loader ID")
            }
        // Unknown ids throw before reaching here, so the result is always one of the two loaders.
        return loader
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        if (mRoundAndTeamAdapter != null &&
            (loader.id == DRAFT_ORDER_LOADER_ID || loader.id == DRAFT_TEAMS_STATUS_LOADER_ID)
        ) {
            // Both loaders swap into the same adapter, so the list shows the cursor from whichever
            // loader finished most recently.
            mRoundAndTeamAdapter!!.swapCursor(data)
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        if (mRoundAndTeamAdapter != null &&
            (loader.id == DRAFT_ORDER_LOADER_ID || loader.id == DRAFT_TEAMS_STATUS_LOADER_ID)
        ) {
            // Dropping the cursor before the loader closes it keeps the adapter from reading a
            // closed cursor; the item count falls to 0.
            mRoundAndTeamAdapter!!.swapCursor(null)
        }
    }

    fun onTeamOnTheClockClick() {
        if (activity != null && !isDetached) {
            // The id may be null if no team has been set on the clock yet.
            EventBus.getDefault().post(Events.OnTeamLogoClickEvent(mOnTheClockTeamId))
        }
    }

    /**
     * Sets the state label and shows the round-and-pick line only while the draft is started or
     * suspended; for DRAFT_NOT_STARTED and unknown codes the label is still shown, but empty.
     */
    fun setDraftState(draftRoomState: Int, useAutoPilot: Boolean) {
        if (activity != null && !isDetached) {
            var stateText: String
            stateText = ""
            when (draftRoomState) {
                DRAFT_NOT_STARTED -> binding.draftRoomCurRoundAndPick.visibility = View.GONE
                DRAFT_SCHEDULED -> {
                    stateText = getString(R.string.scheduled)
                    binding.draftRoomCurRoundAndPick.visibility = View.GONE
                }

                DRAFT_STARTED -> {
                    // During a started draft, auto-pilot users see "remaining" instead of
                    // "picking".
                    stateText = if (useAutoPilot) {
                        getString(R.string.remaining)
                    } else {
                        getString(R.string.picking)
                    }
                    binding.draftRoomCurRoundAndPick.visibility = View.VISIBLE
                }

                DRAFT_SUSPENDED -> {
                    stateText = getString(R.string.suspended)
                    binding.draftRoomCurRoundAndPick.visibility = View.VISIBLE
                }

                DRAFT_COMPLETED -> {
                    stateText = getString(R.string.completed)
                    binding.draftRoomCurRoundAndPick.visibility = View.GONE
                }

                else -> binding.draftRoomCurRoundAndPick.visibility = View.GONE
            }
            binding.draftRoomStateLabel.text = stateText
            binding.draftRoomStateLabel.visibility = View.VISIBLE
        }
    }

    fun setCurRoundAndPick(curRound: Int, curPick: Int) {
        if (activity != null && !isDetached) {
            binding.draftRoomCurRoundAndPick.text =
                getString(R.string.draft_room_cur_round_and_pick, curRound, curPick)
        }
    }

    // Methods and listeners for updating the Draft Room content
    fun initDraftRoomClock(turnDeadline: Long, clockInterval: Long) {
        if (activity != null && !isDetached) {
            // Cancels the old timer and blanks both clock views before the new ones are chosen.
            stopClock()
            mClockStartInterval = turnDeadline - System.currentTimeMillis()
            initClockUi(mClockStartInterval)
            // Stored after drawing because initClockUi uses only the remaining time, not the full
            // turn length.
            mTotalClockInterval = clockInterval
        }
    }

    private var mCountDownTimer: CountDownTimer? = null
    fun startDraftRoomClock() {
        if (activity != null && !isDetached) {
            // Counts down from the value set by initDraftRoomClock, ticking every CLOCK_TICK
            // milliseconds, so initDraftRoomClock must be called first.
            mCountDownTimer = object : CountDownTimer(mClockStartInterval, CLOCK_TICK) {
                override fun onTick(millisUntilFinished: Long) {
                    if (activity != null && !isDetached) {
                        updateDraftRoomClockUi(millisUntilFinished)
                        if (mOnTheClockTimerEnabled) {
                            updateOnTheClockTimerUi(millisUntilFinished)
                        }
                    }
                }

                override fun onFinish() {
                    if (activity != null && !isDetached) {
                        // The -1 sentinel makes the clock show the zero text and clears the arc.
                        updateDraftRoomClockUi(CLOCK_ON_FINISH_INTERVAL.toLong())
                        if (mOnTheClockTimerEnabled) {
                            updateOnTheClockTimerUi(CLOCK_ON_FINISH_INTERVAL.toLong())
                        }
                    }
                }
            }
            (mCountDownTimer as CountDownTimer).start()
        }
    }

    fun stopClock() {
        if (activity != null && !isDetached) {
            if (mCountDownTimer != null) {
                (mCountDownTimer as CountDownTimer).cancel()
            }
            clearClockUi()
        }
    }

    /**
     * Shows a new team on the clock and turns its arc off until setOnTheClockTimerEnabled(true) is
     * called.
     */
    fun setOnTheClockTeam(teamId: String?, teamName: String?, teamLogo: String?) {
        if (activity != null && !isDetached) {
            mOnTheClockTeamId = teamId
            binding.draftRoomTeamOnTheClockTeamName.text = teamName
            Glide.with(requireActivity()).load(teamLogo)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(binding.draftRoomTeamOnTheClockTeamLogo)
            mOnTheClockTimerEnabled = false
            // Passing -1 clears the arc; see updateOnTheClockTimerUi.
            updateOnTheClockTimerUi(CLOCK_ON_FINISH_INTERVAL.toLong())
        }
    }

    fun setOnTheClockTimerEnabled(timerEnabled: Boolean) {
        if (activity != null && !isDetached) {
            mOnTheClockTimerEnabled = timerEnabled
            if (mOnTheClockTimerEnabled) {
                // Draws the arc at the starting remaining time; with 45000 of a 60000 turn left
                // the sweep is 0.75 × -360 = -270.
                updateOnTheClockTimerUi(mClockStartInterval)
            } else {
                updateOnTheClockTimerUi(CLOCK_ON_FINISH_INTERVAL.toLong())
            }
        }
    }

    /**
     * Chooses the coarsest unit that is non-zero. 2 days gives IS_DAYS_INTERVAL; 90 minutes
     * (5400000 ms) gives 1 day-less hour, so IS_HOURS_INTERVAL; 30 minutes gives
     * IS_MINUTES_INTERVAL, as does any negative interval shorter than an hour.
     */
    private fun getClockIntervalType(interval: Long): Int {
        val days = interval / DateUtils.DAY_IN_MILLIS
        val hours = interval / DateUtils.HOUR_IN_MILLIS % 24
        return if (days != 0L) {
            IS_DAYS_INTERVAL
        } else {
            if (hours != 0L) {
                IS_HOURS_INTERVAL
            } else {
                IS_MINUTES_INTERVAL
            }
        }
    }

    private fun isIntervalWithinDeadline(interval: Long): Boolean {
        val draftRoomState: Int
        return if (mListener == null) {
            false
        } else {
            draftRoomState = mListener!!.getDraftRoomState()
            // && binds before ||, so this is true for a scheduled draft within 60 seconds or a
            // started draft within 15 seconds; negative intervals count as within the deadline
            // too.
            draftRoomState == DRAFT_SCHEDULED && interval <= DEADLINE_ONE_MINUTE || draftRoomState == DRAFT_STARTED && interval <= DEADLINE_15_SECONDS
        }
    }

    /**
     * Picks the clock view for the interval's unit: the hour-minute-second view for days and
     * hours, the minute-second view for minutes; a days interval hides the clock.
     */
    private fun initClockUi(interval: Long) {
        mClockIntervalType = getClockIntervalType(interval)
        val initClock =
            when (mClockIntervalType) {
                IS_DAYS_INTERVAL, IS_HOURS_INTERVAL -> binding.draftRoomClockTimeHourMinSec
                IS_MINUTES_INTERVAL -> binding.draftRoomClockTimeMinSec
                else -> binding.draftRoomClockTimeHourMinSec
            }
        mDraftRoomClock = initClock
        if (mClockIntervalType == IS_DAYS_INTERVAL) {
            mDraftRoomClock?.text = ""
            mDraftRoomClock?.visibility = View.GONE
        } else {
            mDraftRoomClock?.text = formatCountdownTimeInterval(interval)
            mDraftRoomClock?.visibility = View.VISIBLE
        }
        // Near the deadline the clock and the state label both turn to the alert color; otherwise
        // both use the secondary text color.
        if (isIntervalWithinDeadline(interval)) {
            val colorAlert = getThemeColor(requireContext(), R.attr.graphicAlert)
            mDraftRoomClock?.setTextColor(colorAlert)
            binding.draftRoomStateLabel.setTextColor(colorAlert)
        } else {
            val colorSec = getThemeColor(requireContext(), R.attr.textSecondary)
            mDraftRoomClock?.setTextColor(colorSec)
            binding.draftRoomStateLabel.setTextColor(colorSec)
        }
    }

    /**
     * Resets both clock views, since either may have been the one in use.
     */
    private fun clearClockUi() {
        val colorSec = getThemeColor(requireContext(), R.attr.textSecondary)
        binding.draftRoomClockTimeHourMinSec.text = ""
        binding.draftRoomClockTimeHourMinSec.visibility = View.GONE
        binding.draftRoomClockTimeHourMinSec.setTextColor(colorSec)
        binding.draftRoomClockTimeMinSec.text = ""
        binding.draftRoomClockTimeMinSec.visibility = View.GONE
        binding.draftRoomClockTimeMinSec.setTextColor(colorSec)
    }

    /**
     * Sets the logo arc to the remaining share of the turn times -360 degrees; 30000 of 60000 left
     * gives -180.
     */
    private fun updateOnTheClockTimerUi(millisUntilFinished: Long) {
        if (millisUntilFinished == -1L) {
            binding.draftRoomTeamOnTheClockTeamLogo.arcSweepAngle = 0f
        }
        var arcAngle =
            millisUntilFinished.toFloat() / mTotalClockInterval * ARC_SWEEP_ANGLE_START
        // Angles above -2 are set to 0, which hides tiny arcs; the -1 sentinel gives -1/60000 ×
        // -360 ≈ 0.006, so it always lands here and clears the arc.
        if (arcAngle > ARC_SWEEP_MAX_ANGLE) {
            arcAngle = 0f
            binding.draftRoomTeamOnTheClockTeamLogo.arcSweepAngle = arcAngle
        } else {
            binding.draftRoomTeamOnTheClockTeamLogo.arcSweepAngle = arcAngle
        }
    }

    private fun updateDraftRoomClockUi(interval: Long) {
        if (interval == -1L) {
            // The sentinel from onFinish shows the zero clock text and keeps the current view.
            mDraftRoomClock!!.text = getString(R.string.draft_room_zero_clock)
        } else {
            var oldClock: TextView? = null
            // When the unit changes, switch views; for example, going from 3601000 ms (hours) to
            // 3599000 ms (minutes) moves from the hour-minute-second view to the minute-second
            // view.
            if (getClockIntervalType(interval) != mClockIntervalType) {
                oldClock = mDraftRoomClock
                mClockIntervalType = getClockIntervalType(interval)
                val newClock: TextView? = if (mClockIntervalType != IS_MINUTES_INTERVAL) {
                    binding.draftRoomClockTimeHourMinSec
                } else {
                    binding.draftRoomClockTimeMinSec
                }
                mDraftRoomClock = newClock
            }
            // Visibility changes only on a switch, so a view hidden for days stays hidden until
            // the unit changes.
            if (oldClock != null) {
                oldClock.visibility = View.GONE
                mDraftRoomClock?.visibility =
                    if (mClockIntervalType != IS_DAYS_INTERVAL) View.VISIBLE else View.GONE
            }
            if (isIntervalWithinDeadline(interval)) {
                val colorAlert = getThemeColor(requireContext(), R.attr.graphicAlert)
                mDraftRoomClock!!.setTextColor(colorAlert)
                binding.draftRoomStateLabel.setTextColor(colorAlert)
            } else {
                val colorSec = getThemeColor(requireContext(), R.attr.textSecondary)
                mDraftRoomClock!!.setTextColor(colorSec)
                binding.draftRoomStateLabel.setTextColor(colorSec)
            }
            // A days interval leaves the text empty; the hours and minutes views show the
            // formatted countdown.
            when (mClockIntervalType) {
                IS_DAYS_INTERVAL -> mDraftRoomClock!!.text = ""
                IS_HOURS_INTERVAL, IS_MINUTES_INTERVAL -> mDraftRoomClock!!.text =
                    formatCountdownTimeInterval(interval)

                else -> mDraftRoomClock!!.text = ""
            }
        }
    }

    /**
     * Binds a cursor whose rows are either teams or round breaks; a team_id of "0" marks a round
     * break, and columns are looked up by name.
     */
    class RoundAndTeamAdapter(private val mContext: Context?, private val mDraftTeamId: String?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var mCursor: Cursor? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View
            view = when (viewType) {
                VIEW_TYPE_TEAM -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_draft_room_round_team, parent, false)

                VIEW_TYPE_ROUND -> LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_draft_room_round_round_break,
                    parent, false
                )

                else -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_draft_room_round_team, parent, false)
            }
            // Both layouts share one holder type, whose fields stay null for views the inflated
            // layout lacks.
            return RoundTeamViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Rows the cursor cannot move to are left unbound.
            if (mCursor!!.moveToPosition(position)) {
                val holder = viewHolder as RoundTeamViewHolder
                if (getItemViewType(position) == VIEW_TYPE_TEAM) {
                    val teamLogoColumnIndex = mCursor!!.getColumnIndex("team_logo")
                    val teamNameColumnIndex = mCursor!!.getColumnIndex("team_name")
                    val teamIdColumnIndex = mCursor!!.getColumnIndex("team_id")
                    val teamAutoPilotColumnIndex =
                        mCursor!!.getColumnIndex("team_auto_pilot")
                    val teamPresentColumnIndex =
                        mCursor!!.getColumnIndex("team_present")
                    val teamLogo = mCursor!!.getString(teamLogoColumnIndex)
                    val teamName = mCursor!!.getString(teamNameColumnIndex)
                    val autoPilot = mCursor!!.getString(teamAutoPilotColumnIndex)
                    val present = mCursor!!.getString(teamPresentColumnIndex)
                    val teamId = mCursor!!.getString(teamIdColumnIndex)
                    // The tag carries the team id for onTeamClick.
                    holder.container!!.tag = teamId
                    var textColor: Int
                    // Holders are recycled, so each branch sets the stroke explicitly; only the
                    // user's own team gets the active outline.
                    if (mDraftTeamId == teamId) {
                        val colorActive = ColorStateList.valueOf(
                            getThemeColor(
                                mContext!!,
                                R.attr.uiElementActive
                            )
                        )
                        holder.teamLogo?.strokeColor = colorActive
                        holder.teamLogo?.setStrokeWidthResource(R.dimen.draft_room_team_logo_border_width)
                    } else {
                        holder.teamLogo!!.strokeWidth = 0f
                    }
                    // Auto-pilot ("1") replaces the team logo with the auto-pilot image and uses
                    // secondary text; a null or empty logo URL falls back to the default avatar.
                    if (autoPilot == "1") {
                        Glide.with(mContext!!)
                            .load(R.drawable.team_logo_autopilot)
                            .into(holder.teamLogo!!)
                        textColor = getThemeColor(mContext, R.attr.textSecondary)
                    } else {
                        if (teamLogo == null || teamLogo.isEmpty()) {
                            Glide.with(mContext!!).load(R.drawable.default_avatar)
                                .into(holder.teamLogo!!)
                        } else {
                            Glide.with(mContext!!).load(teamLogo)
                                .placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar)
                                .into(holder.teamLogo!!)
                        }
                        textColor = getThemeColor(mContext, R.attr.textPrimary)
                    }
                    // An absent team ("0") is dimmed and shown in secondary text, overriding the
                    // color picked above; the filter is cleared otherwise so recycled views do not
                    // stay dim.
                    if (present == "0") {
                        holder.teamLogo!!.colorFilter = mDimFilter
                        textColor = getThemeColor(mContext, R.attr.textSecondary)
                    } else {
                        holder.teamLogo!!.colorFilter = null
                    }
                    holder.teamName!!.text = teamName
                    holder.teamName!!.setTextColor(textColor)
                } else {
                    val roundNumColumnIndex = mCursor!!.getColumnIndex("round_num")
                    // The round break shows the round_num value as stored, without formatting.
                    val roundNum = mCursor!!.getString(roundNumColumnIndex)
                    holder.roundBreak!!.text = roundNum
                    // A null tag marks a round break, which clicks ignore.
                    holder.container!!.tag = null
                }
            }
        }

        /**
         * Defaults to a team row when there is no cursor or the position cannot be reached; this
         * moves the cursor, which onBindViewHolder then repositions.
         */
        override fun getItemViewType(position: Int): Int {
            var viewType: Int
            viewType = VIEW_TYPE_TEAM
            val teamIdColumnIndex: Int
            if (mCursor != null && mCursor!!.moveToPosition(position)) {
                teamIdColumnIndex = mCursor!!.getColumnIndex("team_id")
                if ("0" == mCursor!!.getString(teamIdColumnIndex)) {
                    viewType = VIEW_TYPE_ROUND
                }
            }
            return viewType
        }

        override fun getItemCount(): Int {
            return if (mCursor == null) 0 else mCursor!!.count
        }

        fun swapCursor(cursor: Cursor?) {
            // Swapping in the same cursor skips the full refresh; the old cursor is not closed
            // here because the loader owns it.
            if (mCursor === cursor) {
                return
            }
            mCursor = cursor
            // Every swap redraws the whole list.
            notifyDataSetChanged()
        }

        /**
         * Cache of the children view in list items
         */
        class RoundTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var container: View? = null
            var roundBreak: TextView? = null
            var teamLogo: ShapeableImageView? = null
            var teamName: TextView? = null
            var teamHighlight: View? = null
            /**
             * Round breaks carry a null tag and empty ids are ignored, so only real teams post a
             * click event.
             */
            fun onTeamClick() {
                val teamId = container!!.tag as String?
                if (teamId != null && teamId.isNotEmpty()) {
                    EventBus.getDefault().post(Events.OnTeamLogoClickEvent(teamId))
                }
            }

            init {
                container = itemView.findViewById(R.id.draft_room_team_container)
                roundBreak = itemView.findViewById(R.id.draft_room_round_break)
                teamLogo = itemView.findViewById(R.id.draft_room_round_team_logo)
                teamName = itemView.findViewById(R.id.draft_room_round_team_name)
                teamHighlight = itemView.findViewById(R.id.draft_room_team_highlight)
                // Clicks are taken on the highlight view, which may be absent from the round-break
                // layout.
                teamHighlight?.setOnClickListener { onTeamClick() }
            }
        }

        companion object {
            /**
             * Values returned by getItemViewType and switched on in onCreateViewHolder.
             */
            const val VIEW_TYPE_TEAM = 0
            const val VIEW_TYPE_ROUND = 1
        }

        // Dims the logo of a team that isn't present.
        private val mDimFilter: ColorFilter

        /**
         * The final matrix scales red, green and blue by 0.5 and leaves alpha at 1, darkening the
         * logo it is applied to.
         */
        init {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            matrix.setScale(.5f, .5f, .5f, 1f)
            mDimFilter = ColorMatrixColorFilter(matrix)
        }
    }

    companion object {
        /**
         * Tag under which callers can add or find this fragment.
         */
        const val TAG = "draft_room_draft_order"

        private const val KEY_FANTASY_TEAM = "arg_param1"
        private const val KEY_DRAFT_LEAGUE_ID = "arg_param2"
        private const val KEY_DRAFT_TEAM_ID = "arg_param3"

        /**
         * Draft state codes read from setDraftState and from the listener's getDraftRoomState.
         */
        private const val DRAFT_NOT_STARTED = 0
        private const val DRAFT_SCHEDULED = 1
        private const val DRAFT_STARTED = 2
        private const val DRAFT_SUSPENDED = 3
        private const val DRAFT_COMPLETED = 4

        /**
         * Loader ids that tell the two cursors apart in the loader callbacks.
         */
        private const val DRAFT_ORDER_LOADER_ID = 50
        private const val DRAFT_TEAMS_STATUS_LOADER_ID = 51
        /**
         * Sentinel meaning the countdown is over or the arc is off.
         */
        const val CLOCK_ON_FINISH_INTERVAL = -1
        private const val CLOCK_TICK = 1000L

        /**
         * Full turn maps to -360 degrees; sweeps above -2 degrees are dropped.
         */
        const val ARC_SWEEP_ANGLE_START = -360f
        const val ARC_SWEEP_MAX_ANGLE = -2f
        /**
         * Units from getClockIntervalType that decide which clock view is used.
         */
        const val IS_DAYS_INTERVAL = 0
        const val IS_HOURS_INTERVAL = 1
        const val IS_MINUTES_INTERVAL = 2

        // 60 seconds
        private const val DEADLINE_ONE_MINUTE = 60000L

        // 15 seconds
        private const val DEADLINE_15_SECONDS = 15000L
        /**
         * Packs the team, league id and draft team id into the arguments read in onCreate; a null
         * team makes onCreateLoader fail.
         */
        fun newInstance(
            myFantasyTeam: FantasyTeam?,
            draftLeagueId: String?,
            draftTeamId: String?
        ): DraftRoomDraftOrderFragment? {
            val fragment = DraftRoomDraftOrderFragment()
            val args = Bundle()
            args.putParcelable(KEY_FANTASY_TEAM, myFantasyTeam)
            args.putString(KEY_DRAFT_LEAGUE_ID, draftLeagueId)
            args.putString(KEY_DRAFT_TEAM_ID, draftTeamId)
            fragment.arguments = args
            return fragment
        }
    }
}
