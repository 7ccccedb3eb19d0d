/*
 * Renders the league home screen as a single RecyclerView list with one row per section. A caller
 * supplies the sections and the current fantasy team through setSectionsAndFantasyTeam, and sets
 * the click handlers before rows are created. getItemViewType maps each section's class to a
 * SectionViewType ordinal. onCreateViewHolder uses that number to inflate the matching binding and
 * holder, and onBindViewHolder casts both the holder and the section back to their concrete types.
 * Inline ads are created lazily during binding and kept per position in a ManagedAdGroup, which
 * the host drives through pauseAds, resumeAds and destroyAds.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.leaguehome.sections.BannerAdSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.CountdownSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.GooglePromoSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.HeadlinesSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.HqPromoSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.LineupLockSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.LiveVideoSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.MessageSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.PlayerUpdatesSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.PlayerVideosSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.RosterTrendsSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.ScoresAndRostersSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.Section
import com.renvivex.sports.fantasy.data.leaguehome.sections.TradeDeadlineSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.TransactionsSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.VodSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.WilliamHillAdSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemInlineAdBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlaceholderCardBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyAdviceBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyVideosBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionGooglePromoBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionHqPromoBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionLeagueCountdownBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionLineupCountdownBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionLiveVideoBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionMatchupBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionMessageBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionPlayerNewsBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionPlayerVideosBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionRosterTrendsBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionTradeDeadlineBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionTransactionsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.leaguehome.all.FantasyAdviceSectionViewHolder.FantasyAdviceClickHandler
import com.renvivex.sports.fantasy.ui.leaguehome.all.FantasyVideosSectionViewHolder.FantasyVideosClickHandler
import com.renvivex.sports.fantasy.ui.leaguehome.all.PlayerNewsSectionViewHolder.PlayerNewsClickHandler
import com.renvivex.sports.fantasy.ui.leaguehome.all.RosterTrendsSectionViewHolder.RosterTrendsClickHandler
import com.renvivex.sports.fantasy.ui.leaguehome.all.TransactionsSectionViewHolder.TransactionsClickHandler
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.WilliamHillAd
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView.ClickHandler

import java.util.ArrayList

/**
 * The shared preferences object is passed to every instream ad this adapter creates.
 */
class AllSectionsRecyclerViewAdapter(
    var fantasySharedPref: FantasySharedPref
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list object is never replaced, only cleared and refilled, so any reference to it sees
     * the current rows.
     */
    var mSections: MutableList<Section> = ArrayList()
    /**
     * Every section holder binds against this team, and both ad branches dereference it with !!.
     * It must therefore be non-null whenever the list holds a banner or William Hill ad section.
     */
    var mFantasyTeam: FantasyTeam? = null
    /**
     * Only the fantasy advice holder receives this flag.
     */
    var isDraftCompleted = false
    /**
     * The click handlers are read only in onCreateViewHolder. A holder that already exists keeps
     * whatever handler was set when it was built, so set them before the first layout pass.
     */
    var mFantasyAdviceClickHandler: FantasyAdviceClickHandler? = null
    var mPlayerNewsClickHandler: PlayerNewsClickHandler? = null
    var mRosterTrendsClickHandler: RosterTrendsClickHandler? = null
    /**
     * Ads are keyed by adapter position, not by section identity.
     */
    var mManagedAds = ManagedAdGroup()
    /**
     * The videos section and the player videos section both use this card handler. Live video rows
     * get the separate handler below.
     */
    var mFantasyVideoCardClickHandler: ClickHandler? = null
    var mFantasyLiveVideoCardClickHandler: ClickHandler? = null
    var mFantasyVideosSectionClickHandler: FantasyVideosClickHandler? = null
    var mTransactionsClickHandler: TransactionsClickHandler? = null


    /**
     * Passing false for attachToRoot leaves the view unattached, because RecyclerView adds item
     * views to the parent itself.
     */
    fun inflate(parentView: ViewGroup, resourceId: Int): View =
        LayoutInflater.from(parentView.context).inflate(resourceId, parentView, false)

    /**
     * Replaces all rows and the team in one step. When sections is null, the list ends up empty
     * but the adapter still notifies, so the screen clears.
     */
    fun setSectionsAndFantasyTeam(
        sections: List<Section>?,
        team: FantasyTeam?,
        isDraftCompleted: Boolean
    ) {
        mSections.clear()

        // This must run before mFantasyTeam is reassigned, because it compares the previous team
        // with the incoming one.
        updateAdManagerIfNecessary(mFantasyTeam, team)

        mFantasyTeam = team

        sections?.let {
            mSections.addAll(it)
            // Drop the first player videos section and any null entries
            (mSections.filterIsInstance<PlayerVideosSection>().firstOrNull())?.let {
                mSections.remove(it)
            }
            (mSections as MutableCollection<Section?>).removeAll(setOf(null))
        }

        this.isDraftCompleted = isDraftCompleted
        // A full rebind re-runs the ad branch for every ad row, so each kept ad is reparented into
        // whatever holder now shows its position.
        notifyDataSetChanged()
    }

    /**
     * Only the rows are dropped. The team, the flag and the managed ads stay as they were until
     * setSectionsAndFantasyTeam or destroyAds is called.
     */
    fun clear() {
        mSections.clear()
        notifyDataSetChanged()
    }

    /**
     * Ads survive only when the new team equals the old one and is non-null. For example, A to A
     * keeps them, A to B destroys them, and null to null also destroys them, because the non-null
     * check fails.
     */
    private fun updateAdManagerIfNecessary(
        oldTeam: FantasyTeam?,
        newTeam: FantasyTeam?
    ) {
        if (newTeam == oldTeam && newTeam != null) {
            return
        }
        destroyAds()
    }

    /**
     * The setters below only store the handler. Rows that are already created are not updated.
     */
    fun setFantasyAdviceClickHandler(handler: FantasyAdviceClickHandler?) {
        mFantasyAdviceClickHandler = handler
    }

    fun setPlayerNewsClickHandler(handler: PlayerNewsClickHandler?) {
        mPlayerNewsClickHandler = handler
    }

    fun setRosterTrendsClickHandler(handler: RosterTrendsClickHandler?) {
        mRosterTrendsClickHandler = handler
    }

    fun setFantasyVideosClickHandler(handler: FantasyVideosSectionViewHolder.FantasyVideosClickHandler?) {
        mFantasyVideosSectionClickHandler = handler
    }

    fun setFantasyVideoCardClickHandler(fantasyVideoCardClickHandler: ClickHandler?) {
        mFantasyVideoCardClickHandler = fantasyVideoCardClickHandler
    }

    fun setFantasyLiveVideoCardClickHandler(fantasyLiveVideoCardClickHandler: ClickHandler?) {
        mFantasyLiveVideoCardClickHandler = fantasyLiveVideoCardClickHandler
    }

    fun setTransactionsClickHandler(transactionsClickHandler: TransactionsClickHandler?) {
        mTransactionsClickHandler = transactionsClickHandler
    }

    /**
     * The view type number passed to RecyclerView is each constant's ordinal. Reordering the
     * constants changes those numbers but keeps creation and binding consistent, since both sides
     * read the ordinal.
     */
    enum class SectionViewType {
        LEAGUE_COUNTDOWN_VIEW,
        FANTASY_ADVICE_VIEW,
        PLAYER_NEWS_VIEW,
        ROSTER_TRENDS_VIEW,
        AD_VIEW,
        LINEUP_COUNTDOWN_VIEW,
        MATCH_SCORING_VIEW,
        FANTASY_VIDEOS_VIEW,
        PLAYER_VIDEOS_VIEW,
        LIVE_VIDEO_VIEW,
        MESSAGE_VIEW,
        HQ_PROMO_VIEW,
        GOOGLE_PROMO_VIEW,
        TRADE_DEADLINE_VIEW,
        WILLIAM_HILL_AD_VIEW,
        TRANSACTIONS_VIEW
    }

    /**
     * The checks run top to bottom and the first match wins. A section of a class not listed here
     * yields -1, which onCreateViewHolder turns into a placeholder card.
     */
    override fun getItemViewType(position: Int): Int {
        val section = mSections[position]
        return when {
            section is CountdownSection -> SectionViewType.LEAGUE_COUNTDOWN_VIEW.ordinal
            section is HeadlinesSection -> SectionViewType.FANTASY_ADVICE_VIEW.ordinal
            section is BannerAdSection -> SectionViewType.AD_VIEW.ordinal
            section is RosterTrendsSection -> SectionViewType.ROSTER_TRENDS_VIEW.ordinal
            section is LineupLockSection -> SectionViewType.LINEUP_COUNTDOWN_VIEW.ordinal
            section is PlayerUpdatesSection -> SectionViewType.PLAYER_NEWS_VIEW.ordinal
            section is ScoresAndRostersSection -> SectionViewType.MATCH_SCORING_VIEW.ordinal
            section is VodSection -> SectionViewType.FANTASY_VIDEOS_VIEW.ordinal
            section is PlayerVideosSection -> SectionViewType.PLAYER_VIDEOS_VIEW.ordinal
            section is LiveVideoSection  -> SectionViewType.LIVE_VIDEO_VIEW.ordinal
            section is MessageSection -> SectionViewType.MESSAGE_VIEW.ordinal
            section is HqPromoSection -> SectionViewType.HQ_PROMO_VIEW.ordinal
            section is GooglePromoSection -> SectionViewType.GOOGLE_PROMO_VIEW.ordinal
            section is TradeDeadlineSection -> SectionViewType.TRADE_DEADLINE_VIEW.ordinal
            section is WilliamHillAdSection -> SectionViewType.WILLIAM_HILL_AD_VIEW.ordinal
            section is TransactionsSection -> SectionViewType.TRANSACTIONS_VIEW.ordinal
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return mSections.size
    }

    /**
     * Some branches return directly and others yield the when value. Both give the same result.
     * The ad and William Hill types share a layout and holder class but keep separate view type
     * numbers, so their recycled holders are pooled apart.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SectionViewType.LEAGUE_COUNTDOWN_VIEW.ordinal -> {
                val binding = ListItemSectionLeagueCountdownBinding.inflate(layoutInflater, parent, false)
                return LeagueStatusSectionViewHolder(binding)
            }

            SectionViewType.FANTASY_ADVICE_VIEW.ordinal -> {
                val binding = ListItemSectionFantasyAdviceBinding.inflate(layoutInflater, parent, false)
                // The click handler passed here becomes fixed for the life of this holder.
                return FantasyAdviceSectionViewHolder(binding, mFantasyAdviceClickHandler)
            }

            SectionViewType.AD_VIEW.ordinal -> {
                val binding = ListItemInlineAdBinding.inflate(layoutInflater, parent, false)
                return AdViewHolder(binding)
            }

            SectionViewType.PLAYER_NEWS_VIEW.ordinal -> {
                val binding = ListItemSectionPlayerNewsBinding.inflate(layoutInflater, parent, false)
                return PlayerNewsSectionViewHolder(binding, mPlayerNewsClickHandler)
            }

            SectionViewType.ROSTER_TRENDS_VIEW.ordinal -> {
                val binding = ListItemSectionRosterTrendsBinding.inflate(layoutInflater, parent, false)
                RosterTrendsSectionViewHolder(binding, mRosterTrendsClickHandler)
            }

            SectionViewType.LINEUP_COUNTDOWN_VIEW.ordinal -> {
                val binding = ListItemSectionLineupCountdownBinding.inflate(layoutInflater, parent, false)
                LineupCountdownSectionViewHolder(binding)
            }

            SectionViewType.MATCH_SCORING_VIEW.ordinal -> {
                val binding = ListItemSectionMatchupBinding.inflate(layoutInflater, parent, false)
                MatchupScoreViewHolder(binding)
            }

            SectionViewType.FANTASY_VIDEOS_VIEW.ordinal -> {
                val binding = ListItemSectionFantasyVideosBinding.inflate(layoutInflater, parent, false)
                // This holder gets two handlers: one for the section as a whole and the card
                // handler shared with player videos.
                FantasyVideosSectionViewHolder(
                    binding, mFantasyVideosSectionClickHandler, mFantasyVideoCardClickHandler
                )
            }

            SectionViewType.PLAYER_VIDEOS_VIEW.ordinal -> {
                val binding = ListItemSectionPlayerVideosBinding.inflate(layoutInflater, parent, false)
                PlayerVideosSectionViewHolder (binding, mFantasyVideoCardClickHandler)
            }

            SectionViewType.LIVE_VIDEO_VIEW.ordinal -> {
                val binding = ListItemSectionLiveVideoBinding.inflate(layoutInflater, parent, false)
                LiveVideoSectionViewHolder (binding, mFantasyLiveVideoCardClickHandler)
            }

            SectionViewType.MESSAGE_VIEW.ordinal -> {
                val binding = ListItemSectionMessageBinding.inflate(layoutInflater, parent, false)
                return MessageSectionViewHolder(binding)
            }
            SectionViewType.HQ_PROMO_VIEW.ordinal -> {
                val binding = ListItemSectionHqPromoBinding.inflate(layoutInflater, parent, false)
                return HqPromoSectionViewHolder(binding)
            }

            SectionViewType.GOOGLE_PROMO_VIEW.ordinal -> {
                val binding = ListItemSectionGooglePromoBinding.inflate(layoutInflater, parent, false)
                return GooglePromoSectionViewHolder(binding)
            }

            SectionViewType.TRADE_DEADLINE_VIEW.ordinal -> {
                val binding = ListItemSectionTradeDeadlineBinding.inflate(layoutInflater, parent, false)
                return TradeDeadlineSectionViewHolder(binding)
            }

            SectionViewType.WILLIAM_HILL_AD_VIEW.ordinal -> {
                val binding = ListItemInlineAdBinding.inflate(layoutInflater, parent, false)
                return AdViewHolder(binding)
            }

            SectionViewType.TRANSACTIONS_VIEW.ordinal -> {
                val binding = ListItemSectionTransactionsBinding.inflate(layoutInflater, parent, false)
                return TransactionsSectionViewHolder(binding, mTransactionsClickHandler)
            }

            else -> {
                val binding = ListItemPlaceholderCardBinding.inflate(layoutInflater, parent, false)
                return PlaceholderViewHolder(binding)
            }
        }
    }

    /**
     * The type is recomputed from the position, and each branch then hard-casts both holder and
     * section. This relies on RecyclerView having built the holder from the same view type that
     * getItemViewType returns for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == SectionViewType.LEAGUE_COUNTDOWN_VIEW.ordinal) {
            val sectionHolder = holder as LeagueStatusSectionViewHolder
            sectionHolder.bind(mSections[position] as CountdownSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.FANTASY_ADVICE_VIEW.ordinal) {
            val sectionHolder = holder as FantasyAdviceSectionViewHolder
            sectionHolder.bind(mSections[position] as HeadlinesSection, mFantasyTeam, isDraftCompleted)
        } else if (itemViewType == SectionViewType.PLAYER_NEWS_VIEW.ordinal) {
            val sectionHolder = holder as PlayerNewsSectionViewHolder
            sectionHolder.bind(mSections[position] as PlayerUpdatesSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.ROSTER_TRENDS_VIEW.ordinal) {
            val sectionHolder = holder as RosterTrendsSectionViewHolder
            sectionHolder.bind(mSections[position] as RosterTrendsSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.LINEUP_COUNTDOWN_VIEW.ordinal) {
            val sectionHolder = holder as LineupCountdownSectionViewHolder
            sectionHolder.bind(mSections[position] as LineupLockSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.MATCH_SCORING_VIEW.ordinal) {
            val sectionHolder = holder as MatchupScoreViewHolder
            sectionHolder.bind(mSections[position] as ScoresAndRostersSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.FANTASY_VIDEOS_VIEW.ordinal) {
            val sectionHolder = holder as FantasyVideosSectionViewHolder
            sectionHolder.bind(mSections[position] as VodSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.PLAYER_VIDEOS_VIEW.ordinal) {
            val sectionHolder = holder as PlayerVideosSectionViewHolder
            sectionHolder.bind(mSections[position] as PlayerVideosSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.LIVE_VIDEO_VIEW.ordinal) {
            val sectionHolder = holder as LiveVideoSectionViewHolder
            sectionHolder.bind(mSections[position] as LiveVideoSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.AD_VIEW.ordinal) {
            val adViewHolder = holder as AdViewHolder
            // Holders are recycled, so the container may still hold an ad view from a previous
            // position. Emptying it first keeps one ad view per row.
            adViewHolder.binding.bannerAd.removeAllViews()

            // Lookup is by position. An ad first bound at position 3 is stored under 3 and reused
            // on every later bind of position 3, even if a different ad section has since moved to
            // that slot.
            var managedAd = mManagedAds[position]
            if (managedAd == null) {
                // Creating the ad needs the team's sport and throws a NullPointerException if no
                // team has been set.
                managedAd = ManagedAd.newInstreamAd(
                    adViewHolder.itemView.context,
                    fantasySharedPref,
                    mFantasyTeam!!.sport,
                    "home",
                )
                mManagedAds.put(position, managedAd)
                // Request arguments are set and the ad resumed only when it is created. Later
                // binds of the same position skip these steps.
                managedAd.setAdRequestArgs(MyFantasyTeam.create(mFantasyTeam!!))
                managedAd.resumeAd()
            }
            // The ad moves into this holder's container on every bind, and loadAdIfNecessary
            // leaves the decision whether to request again to the ad itself.
            managedAd!!.reparentAd(adViewHolder.binding.bannerAd)
            managedAd.loadAdIfNecessary()
        }
        else if (itemViewType == SectionViewType.MESSAGE_VIEW.ordinal) {
            val sectionHolder = holder as MessageSectionViewHolder
            sectionHolder.bind(mSections[position] as MessageSection)
        }
        else if (itemViewType == SectionViewType.HQ_PROMO_VIEW.ordinal) {
            val sectionHolder = holder as HqPromoSectionViewHolder
            sectionHolder.bind(mSections[position] as HqPromoSection)
        } else if (itemViewType == SectionViewType.GOOGLE_PROMO_VIEW.ordinal) {
            val sectionHolder = holder as GooglePromoSectionViewHolder
            sectionHolder.bind(mSections[position] as GooglePromoSection)
        } else if (itemViewType == SectionViewType.TRADE_DEADLINE_VIEW.ordinal) {
            val sectionHolder = holder as TradeDeadlineSectionViewHolder
            sectionHolder.bind(mSections[position] as TradeDeadlineSection, mFantasyTeam)
        } else if (itemViewType == SectionViewType.WILLIAM_HILL_AD_VIEW.ordinal) {
            val williamHillViewHolder = holder as AdViewHolder
            williamHillViewHolder.binding.bannerAd.removeAllViews()

            // The context is cast to BaseActivity to read its page view id, so this row throws
            // ClassCastException in any other host.
            val data = bundleOf("vguid" to (holder.itemView.context as BaseActivity).pageViewGuid)

            // A new ad object is built on every bind and is not stored in mManagedAds. pauseAds,
            // resumeAds and destroyAds therefore never reach it.
            val ad:WilliamHillAd = WilliamHillAd(
                williamHillViewHolder.itemView.context,
                MyFantasyTeam.create(mFantasyTeam!!),
                "home", "dynamic",
                true, data)
            // The ad view is added before loadAd is called, so the request runs with the view
            // already in the row.
            williamHillViewHolder.binding.bannerAd.addView(ad.adView)
            ad.loadAd()
        } else if (itemViewType == SectionViewType.TRANSACTIONS_VIEW.ordinal) {
            val sectionHolder = holder as TransactionsSectionViewHolder
            sectionHolder.bind(mSections[position] as TransactionsSection, mFantasyTeam)
        } else {
            // Only reached for sections that getItemViewType could not classify. The smart cast
            // gives access to the placeholder binding.
            holder as PlaceholderViewHolder
            // The card shows the section's type value, which identifies an unsupported section on
            // screen.
            holder.binding.text.setText(mSections[position].type)
        }
    }

    /**
     * Only ads held in mManagedAds are paused. The host calls this from its own lifecycle.
     */
    fun pauseAds() {
        mManagedAds.pause()
    }

    /**
     * The group is resumed first and then asked to load, so ads restart before any new request is
     * made.
     */
    fun resumeAds() {
        mManagedAds.resume()
        mManagedAds.loadAds()
    }

    /**
     * This empties the position map, so the next bind of each ad row creates a fresh ad. It is
     * also called internally whenever the team changes.
     */
    fun destroyAds() {
        mManagedAds.destroyAndClear()
    }

    /**
     * Holds the generic card shown for unknown section types.
     */
    inner class PlaceholderViewHolder(val binding: ListItemPlaceholderCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One holder class serves both the managed banner ads and the William Hill ads. Each branch of
     * onBindViewHolder fills the same bannerAd container.
     */
    inner class AdViewHolder(val binding: ListItemInlineAdBinding) : RecyclerView.ViewHolder(binding.root)
}
