/*
 * Shows the details of one fantasy transaction: the team or teams involved, each player move, and
 * facts such as type, dates and fees. When the view is created, the transaction from the
 * navigation arguments and the injected user's team are turned into a TransactionDetails, and
 * updateView fills the layout from it. updateView builds rows in code through three helpers (team
 * header rows, player move rows and information rows) and appends them to the moves, traded-for
 * and information containers. Tapping a team either opens the user's roster tab or goes to a team
 * page, and tapping a move opens a player profile.
 */
package com.renvivex.sports.fantasy.ui.league.transactions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentTransactionDetailsBinding
import com.renvivex.sports.fantasy.ui.league.LeagueFragmentDirections
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionDetails
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionMove
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findLoggedInFragment
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.ListDivider
import com.renvivex.sports.fantasy.view.ListItemPlayerCellWithTag
import com.renvivex.sports.fantasy.view.ListItemTwoLineWithTag
import com.renvivex.sports.fantasy.view.ListSpacerWithDivider
import com.renvivex.sports.fantasy.view.ListSubheader
import com.renvivex.sports.fantasy.view.TeamCell
import com.renvivex.sports.fantasy.view.TeamCellType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Hilt base class named in the annotation injects the fields marked with Inject before the
 * view is built.
 */
@AndroidEntryPoint(Fragment::class)
class TransactionDetailsFragment: Hilt_TransactionDetailsFragment() {
    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window, so every builder below must run while the view
     * exists.
     */
    private var _binding: FragmentTransactionDetailsBinding? = null
    private val binding get() = _binding!!
    /**
     * Injected through its setter and left nullable, so buildViewData and handleTeamClick both
     * have to cope with a missing user team.
     */
    @set:Inject
    var fantasyTeam: FantasyTeam? = null
    /**
     * The navArgs delegate reads the fragment's arguments bundle lazily, on first access.
     */
    val args: TransactionDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTransactionDetailsBinding.inflate(inflater, container, false)
        // Pads the app bar by the status bar height so its content is not drawn underneath the
        // status bar.
        binding.appbar.addPaddingForStatusBar()

        setupToolbar()

        // The view data is built once for each view creation; nothing here rebuilds it later, so
        // the screen shows the transaction as it was passed in.
        val transactionDetails = TransactionDetails.buildViewData(args.transaction, fantasyTeam)
        updateView(transactionDetails)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun handleTeamClick(teamId: String?) {
        // When the tapped team is the user's own, the logged-in host switches to its roster tab
        // instead of pushing a new page. If teamId and fantasyTeam are both null, the comparison
        // is also true.
        if (teamId == fantasyTeam?.teamId) { //Clicking my team
            findLoggedInFragment()?.showRosterTab()
        } else {
            // Any other team id, including a non-null one when fantasyTeam is null, opens that
            // team's page.
            findNavController().safeNavigate(LeagueFragmentDirections.actionGoToTeamPage(
                true,
                teamId
            ))
        }
    }

    private fun updateView(transactionDetails: TransactionDetails) {
        val context = requireContext()

        // Set up team logo, name and owner(s) for the largeTeamProfile if this is a single-team transaction
        if (!transactionDetails.isCombinedTrade) {
            binding.largeTeamProfile.visibility = View.VISIBLE
            Glide.with(context)
                .load(transactionDetails.teamLogo)
                .into(binding.largeTeamPhoto)
            binding.largeTeamName.text = transactionDetails.teamName
            binding.largeTeamOwner.text = transactionDetails.teamOwners

            // Set team cell click listener
            binding.largeTeamProfile.setOnClickListener {
                handleTeamClick(transactionDetails.teamId)
            }
        } else {
            binding.largeTeamProfile.visibility = View.GONE
        }

        // Build the player moves list for this transaction
        val moveViews: List<View> = buildMoveViews(transactionDetails.moves, transactionDetails.sport)
        // buildMoveViews never returns null and returns an empty list when tradedForMoves is null,
        // so the traded-for section is skipped in that case.
        val tradeForMoveViews: List<View>? = buildMoveViews(transactionDetails.tradedForMoves, transactionDetails.sport)

        val infoViews: List<View> = buildInfoViews(transactionDetails)

        // Clear out the content containers
        binding.movesContainer.removeAllViews()
        binding.forMovesContainer.removeAllViews()
        binding.informationContainer.removeAllViews()

        // For a combined trade, movesContainer ends up as team cell, divider, then that team's
        // moves, so each team's header sits directly above its own moves.
        if (transactionDetails.isCombinedTrade) {
            // This is a combined team trade, so prepend the team profile cell to the moves container so it shows ahead of the moves it applies to
            val transactionTeamView = buildTeamMoveView(
                transactionDetails.teamLogo,
                transactionDetails.teamName,
                transactionDetails.teamOwners,
                transactionDetails.teamId
            )
            transactionTeamView.forEach { view: View ->
                binding.movesContainer.addView(view)
            }
        }

        moveViews.forEach { view: View ->
            binding.movesContainer.addView(view)
        }

        // If there are moves traded for, show the other team and its moves in a dedicated container
        if (!tradeForMoveViews.isNullOrEmpty()) {
            binding.forMovesContainer.visibility = View.VISIBLE

            val tradeForTeamView = buildTeamMoveView(
                transactionDetails.combinedTeamLogo,
                transactionDetails.combinedTeamName,
                transactionDetails.combinedTeamOwners,
                transactionDetails.combinedTeamId
            )

            tradeForTeamView.forEach { view: View ->
                binding.forMovesContainer.addView(view)
            }

            tradeForMoveViews.forEach { view: View ->
                binding.forMovesContainer.addView(view)
            }
        } else {
            binding.forMovesContainer.visibility = View.GONE
        }

        infoViews.forEach { view: View ->
            binding.informationContainer.addView(view)
        }

        // The commissioner footer is shown only for commissioner-override transactions, matching
        // the icon on the type row.
        binding.commissionFooterGroup.visibility = if (transactionDetails.isCommissionerOverride) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns two views in display order, the team cell and then a divider. Tapping the cell goes
     * through handleTeamClick with the given teamId.
     */
    private fun buildTeamMoveView(teamLogoUrl: String?, teamName: String?, teamOwners: String?, teamId: String?): List<View> {
        val views = mutableListOf<View>()
        val context = requireContext()

        // 16dp is converted to pixels for the current density and used as left and right padding.
        val leadingMargin = FantasyViewUtils.convertDpToPx(context, 16f)

        val teamLogoMoveCell = TeamCell(context).apply {
            this.teamCellType = TeamCellType.AVATAR
            this.teamLogoUrl = teamLogoUrl
            this.name = teamName
            this.secondaryText = teamOwners
            this.showTeamImage = true
            this.showSecondaryText = true
            this.circleCropLogo = true
            // Inside apply, paddingTop and paddingBottom are the cell's own values, so only the
            // horizontal padding changes.
            this.setPadding(leadingMargin, paddingTop, leadingMargin, paddingBottom)
            this.clickListener = {
                handleTeamClick(teamId)
            }
        }

        views.add(teamLogoMoveCell)
        views.add(ListDivider(context))

        return views
    }

    /**
     * Produces one row per move in list order. A null list gives an empty list.
     */
    private fun buildMoveViews(moves: List<TransactionMove>?, sport: String?): List<ListItemPlayerCellWithTag> {
        val views = mutableListOf<ListItemPlayerCellWithTag>()
        val context = requireContext()

        moves?.forEach { move ->
            views.add(
                ListItemPlayerCellWithTag(context).apply {
                    // A null sport is passed as an empty string because the binder takes a
                    // non-null value.
                    this.bindTransactionMoveToPlayerCell(move, sport.orEmpty())
                    this.setIconResource(R.drawable.ic_chevron_right_white_24dp)
                    this.setIconImageTint(R.attr.iconSecondary)

                    // Don't show an icon for custom moves, while other move types should be clickable to see player profile.
                    this.showIcon = move.type != "custom"

                    // Set view click listener
                    this.clickListener = {
                        move.playerProfileInfo?.let { playerProfileInfo ->
                            findNavController().safeNavigate(
                                R.id.action_showPlayerFragment,
                                PlayerFragmentArgs(playerProfileInfo).toBundle()
                            )
                        }
                    }
                }
            )
        }

        return views
    }

    /**
     * Rows come in a fixed order: type, winning offer and traded-from only when present, date
     * processed, effective, then any fee rows.
     */
    private fun buildInfoViews(transactionDetails: TransactionDetails): List<View> {
        val views = mutableListOf<View>()
        val context = requireContext()

        views.add(ListItemTwoLineWithTag(context).apply {
            title = getString(R.string.transaction_details_type_title)
            description = transactionDetails.transactionType
            iconResource = R.drawable.commissioner
            iconImageTint = R.attr.uiElementActive
            // The commissioner icon on the type row is shown only for overrides.
            showIcon = transactionDetails.isCommissionerOverride
        })

        if (transactionDetails.winningOffer != null) {
            views.add(ListItemTwoLineWithTag(context).apply {
                title = getString(R.string.transaction_details_winning_offer_title)
                description = transactionDetails.winningOffer
            })
        }

        if (transactionDetails.tradedFrom != null) {
            views.add(ListItemTwoLineWithTag(context).apply {
                title = getString(R.string.transaction_details_traded_from_title)
                description = transactionDetails.tradedFrom
            })
        }

        views.add(ListItemTwoLineWithTag(context).apply {
            title = getString(R.string.transaction_details_date_processed_title)
            description = transactionDetails.dateProcessed
        })

        views.add(ListItemTwoLineWithTag(context).apply {
            title = getString(R.string.transaction_details_effective_title)
            description = transactionDetails.effective
        })

        // If there is no transaction fee, don't show this at all
        if (transactionDetails.transactionFee != null) {
            // This row is added to views only inside the branches below. In the different-fees
            // case it becomes the first team's row.
            ListItemTwoLineWithTag(context).apply {
                // The dollar sign is escaped so the string template does not read it as
                // interpolation; the amount is formatted with two decimal places.
                val transactionFee = "\$" + FantasyDataUtils.genericFormatter(transactionDetails.transactionFee, "%.2f")

                if (transactionDetails.combinedTransactionFee == null) {
                    // Only one fee, listed as just "Transaction Fee"
                    title = getString(R.string.transaction_details_transaction_fee_title)
                    description = transactionFee
                    views.add(this)
                } else {
                    if (transactionDetails.combinedTransactionFee != transactionDetails.transactionFee) {
                        val combinedTransactionFee = "\$" + FantasyDataUtils.genericFormatter(transactionDetails.combinedTransactionFee, "%.2f")
                        // Two different fees for two different teams, listed individually under Transaction Fees heading
                        views.add(ListSpacerWithDivider(context))
                        views.add(ListSubheader(context).apply {
                            this.title = getString(R.string.transaction_details_transaction_fees_title)
                        })

                        title = transactionDetails.teamName
                        description = transactionFee
                        views.add(this)

                        views.add(ListItemTwoLineWithTag(context).apply {
                            title = transactionDetails.combinedTeamName
                            description = combinedTransactionFee
                        })
                    } else {
                        // Two fees, but both are the same amount. List it as just "Transaction Fee Per Team", and leave out the second
                        title = getString(R.string.transaction_details_transaction_fee_per_team_title)
                        description = transactionFee
                        views.add(this)
                    }
                }
            }
        }

        return views
    }
}
