/*
 * Renders one league transaction move as a row: an icon whose image and tint follow the move type,
 * a team logo or draft-pick image, a title, a subtitle, an optional roster status badge and an
 * optional winning-bid block. Each property setter writes its value straight into the inflated
 * binding and then stores it, so reading a property returns the last value shown.
 * bindTransactionMove is the entry point: it takes one TransactionMove plus a sport string and
 * drives the private icon and status helpers and the public setters. Every bind overwrites title,
 * offer, status, logo and subtitle, but the icon changes only for recognised move types.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.databinding.ViewLeagueMoveBinding
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionMove
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class TransactionMoveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction; the initializer below reads from it, so it has to stay declared first.
     */
    private val binding = ViewLeagueMoveBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured once at construction, before any setter changes the tint, so that injured and
     * minors moves can restore the layout's own tint after an add, drop or trade tint was applied
     * to this view.
     */
    private val defaultMoveIconTint: ColorStateList? = binding.moveIcon.imageTintList

    var moveIconImageResource: Int = 0
        set(value) {
            binding.moveIcon.setImageResource(value)
            field = value
        }
    @JvmName("setMoveIconImageResourceMethod")
    fun setMoveIconImageResource(value: Int) { this.moveIconImageResource = value }

    var logoUrl: String? = null
        set(value) {
            // Glide loads asynchronously, so the image can appear after this setter has returned
            // and the field has been stored.
            Glide.with(context).load(value).into(binding.logo)
            field = value
        }

    fun setLogoUrl(teamAbbr: String, sport: String) {
        // Builds the URL from sport and team abbreviation, then goes through the logoUrl setter so
        // the Glide load happens in one place.
        this.logoUrl = FantasyDataUtils.getUrlForTeamLogo(context, sport, teamAbbr)
    }

    var logoImageResource: Int = 0
        set(value) {
            binding.logo.setImageResource(value)
            field = value
        }
    @JvmName("setLogoImageResourceMethod")
    fun setLogoImageResource(value: Int) { this.logoImageResource = value }

    var title: String? = null
        set(value) {
            binding.title.text = value
            field = value
        }
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    var subTitle: String? = null
        set(value) {
            binding.subTitle.text = value
            field = value
        }
    @JvmName("setSubTitleMethod")
    fun setSubTitle(value: String?) { this.subTitle = value }

    var status: String? = null
        set(value) {
            // A null status hides the badge with GONE, so it takes no space; any non-null value
            // shows it.
            binding.status.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.status.text = value
            field = value
        }
    @JvmName("setStatusMethod")
    fun setStatus(value: String?) { this.status = value }

    var offerAmount: String? = null
        set(value) {
            binding.offerAmount.text = value
            field = value
        }
    @JvmName("setOfferAmountMethod")
    fun setOfferAmount(value: String?) { this.offerAmount = value }

    var showOffer: Boolean = false
        set(value) {
            // Toggles the whole offer container rather than the amount text, so offerAmount can
            // hold a value while hidden.
            binding.offer.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }
    @JvmName("setShowOfferMethod")
    fun setShowOffer(value: Boolean) { this.showOffer = value }

    private fun setTypeIcon(type: String, isBaseball: Boolean) {
        // Types not listed leave the previous icon and tint in place. "injured" and "minors" set
        // the image and restore the layout's original tint.
        when(type) {
            "injured" -> {
                // Baseball moves get icon_il and every other sport icon_ir, chosen by the move's
                // isBaseball flag.
                setMoveIconImageResource(if (isBaseball) R.drawable.icon_il else R.drawable.icon_ir)
                binding.moveIcon.imageTintList = defaultMoveIconTint
            }
            "add" -> {
                // Add, claim and won share the add icon and positive tint; drop uses the negative
                // tint; trade and custom share the trade icon and the active UI colour.
                setMoveIconImageResource(R.drawable.icon_add)
                binding.moveIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive))
            }
            "drop" -> {
                setMoveIconImageResource(R.drawable.icon_remove)
                binding.moveIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicNegative))
            }
            "claim" -> {
                setMoveIconImageResource(R.drawable.icon_add)
                binding.moveIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive))
            }
            "won" -> {
                setMoveIconImageResource(R.drawable.icon_add)
                binding.moveIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive))
            }
            "trade" -> {
                setMoveIconImageResource(R.drawable.icon_trade)
                binding.moveIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.uiElementActive))
            }
            "custom" -> {
                setMoveIconImageResource(R.drawable.icon_trade)
                binding.moveIcon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.uiElementActive))
            }
            "minors" -> {
                setMoveIconImageResource(R.drawable.icon_minors)
                binding.moveIcon.imageTintList = defaultMoveIconTint
            }
        }
    }

    private fun setProStatus(rosterStatus: RosterStatus?) {
        // A null roster status passes null here and hides the badge, yet the when below still sets
        // a text colour through its else branch.
        setStatus(rosterStatus?.displayValue)
        // P maps to the positive colour, M to the active UI colour, and every other value,
        // including null, to the negative colour.
        when(rosterStatus) {
            RosterStatus.P -> binding.status.setTextColor(ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive)))
            RosterStatus.M -> binding.status.setTextColor(ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.uiElementActive)))
            else -> binding.status.setTextColor(ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicNegative)))
        }
    }

    fun bindTransactionMove(transactionMove: TransactionMove, sport: String) {
        setTypeIcon(transactionMove.type, transactionMove.isBaseball)
        setProStatus(transactionMove.status)
        setTitle(transactionMove.title)
        setOfferAmount(transactionMove.winningBid)
        // The offer block is shown only for won moves; the amount is still set for every move, so
        // other moves keep it populated but hidden.
        setShowOffer(transactionMove.type == "won")

        if (transactionMove.type == "custom") {
            // Cancels any pending URL load on the logo before the local drawable is set; otherwise
            // an earlier request could finish later and overwrite the draft-pick image.
            Glide.with(context).clear(binding.logo)
            setLogoImageResource(R.drawable.draft_pick_with_bg)
            setSubTitle(transactionMove.subTitle)
        } else {
            setLogoUrl(transactionMove.teamAbbr, sport)
            // For example, subTitle "RB" with teamAbbr "NYG" becomes "RB", a space, the
            // R.string.unicode_bullet text, a space and "NYG".
            setSubTitle(transactionMove.subTitle + " "  + context.resources.getString(R.string.unicode_bullet) + " " + transactionMove.teamAbbr)
        }
    }
}
