package com.renvivex.sports.fantasy.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.util.format.DefaultOpponentFormatter
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter
import com.renvivex.sports.fantasy.widget.PlayerCell
import com.google.android.material.snackbar.Snackbar

object ViewUtils {
	
	private const val TAG = "ViewUtils"
	
	val DEFAULT_OPPONENT_FORMATTER: OpponentStringFormatter = DefaultOpponentFormatter()
	private const val GAME_TIME_FORMAT = "EEE h:mm a"
	/**
	 * Shared scratch rect for adjustPopupVerticalOffset; every call overwrites it, so read it only
	 * right after getPadding fills it.
	 */
	var mAdjustmentPaddingRect = Rect()
	
	/**
	 * Shows a snackbar with a close button, attached to the activity's content view
	 * (or its single child, if it has exactly one).
	 */
	fun showSnackbar(ctx: Activity, message: String?, duration: Int) {
		val attachView: View = ctx.window.decorView.findViewById<View>(android.R.id.content) ?: return
		var anchorView = attachView
		// With exactly one child under the content view, the snackbar anchors to that child;
		// otherwise it anchors to the content view itself.
		if (anchorView is ViewGroup && anchorView.getChildCount() == 1) {
			anchorView = anchorView.getChildAt(0)
		}
		// A null message throws here.
		val bar = Snackbar.make(anchorView, message!!, duration)
		bar.setAction(ctx.getString(R.string.snackbar_action_close), SnackbarDismisser(bar))
		bar.setActionTextColor(ctx.resources.getColor(R.color.text_color_blue))
		bar.show()
	}
	
	/**
	 * Converts the given number of density-independent pixels (dp) into the equivalent number of screen pixels (px)
	 */
	@JvmStatic
	fun convertDpToPx(ctx: Context, dpValue: Float): Float {
		val dm = ctx.resources.displayMetrics
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm)
	}
	
	/**
	 * Takes an array of strings and creates a modal [ListPopupWindow] listing them.
	 * Will not specify anchor for the menu. It should be set before displaying it.
	 */
	fun createListPopupMenu(context: Context, listItems: Array<String>): ListPopupWindow {
		val adapter = ArrayAdapter(context, R.layout.popup_list_item_common_1, listItems)
		var menu = ListPopupWindow(context)
		menu.setAdapter(adapter)
		menu.width = context.resources.getDimensionPixelSize(R.dimen.custom_stat_filter_popup_width)
		menu.isModal = true
		return menu
	}
	
	/**
	 * Takes an ArrayAdapter object and creates a modal [ListPopupWindow] from it.
	 * Will not specify anchor for the menu. It should be set before displaying it.
	 */
	fun createListPopupMenu(context: Context, arrayAdapter: ArrayAdapter<*>?): ListPopupWindow {
		var menu = ListPopupWindow(context)
		menu.setAdapter(arrayAdapter)
		menu.width = context.resources.getDimensionPixelSize(R.dimen.custom_stat_filter_popup_width)
		menu.isModal = true
		return menu
	}
	
	/**
	 * Shifts the popup upwards so that it covers its anchor view. Does nothing if no anchor is set.
	 */
	fun adjustPopupVerticalOffset(popupWindow: ListPopupWindow) {
		// Returns without touching the offset, so set the anchor before calling this.
		val anchorView: View = popupWindow.getAnchorView() ?: return
		
		// get the height of the anchored view
		var moveUpPx = anchorView.height
		
		// include the top padding of the popup's background, if it has one
		if (popupWindow.getBackground() != null) {
			val background = popupWindow.getBackground()!!
			background.getPadding(mAdjustmentPaddingRect)
			moveUpPx += mAdjustmentPaddingRect.top
		}
		
		// the offset should always be negative to make it shift upwards
		popupWindow.verticalOffset = moveUpPx * -1
	}
	
	/**
	 * Concatenates the title and detail into one spannable, applying the given text appearance
	 * to each part when its resource id is positive.
	 */
	@JvmStatic
	fun createStyledTitleAndDetail(ctx: Context?, title: String, detail: String, titleTextAppearance: Int, detailTextAppearance: Int): CharSequence {
		// use string builder to combine text
		val titleAndDetail = StringBuilder(title)
		titleAndDetail.append(detail)
		// build spannable object with styles applied to the specific section
		val spannable = Spannable.Factory.getInstance().newSpannable(titleAndDetail)
		
		// determine length of text to apply styles to
		var length: Int
		
		// apply specific text style to title
		if (titleTextAppearance > 0) {
			length = title.length
			spannable.setSpan(TextAppearanceSpan(ctx, titleTextAppearance), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		if (detailTextAppearance > 0) {
			// The detail span starts where the title ends: title "Foo" and detail " Bar" give
			// 3..7, with the end exclusive.
			length = title.length
			val end = length + detail.length
			spannable.setSpan(TextAppearanceSpan(ctx, detailTextAppearance), length, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		return spannable
	}
	
	@JvmStatic
	fun createTitleWithDetailSpannable(ctx: Context?, title: String, detail: String, detailTextAppearanceResource: Int): CharSequence {
		// use string builder to combine text
		val titleAndDetail = StringBuilder(title)
		titleAndDetail.append(detail)
		// build spannable object with styles applied to the specific section
		val spannable = Spannable.Factory.getInstance().newSpannable(titleAndDetail)
		
		// determine length of text to apply styles to
		var length = title.length
		val end = length + detail.length
		
		// apply specific text style to detail
		spannable.setSpan(TextAppearanceSpan(ctx, detailTextAppearanceResource), length, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		
		return spannable
	}
	
	@JvmStatic
	fun createImageAndTextSpannable(ctx: Context?, drawableResourceId: Int, text: String?, appendImage: Boolean): CharSequence {
		// A null text throws here.
		val stringBuilder = StringBuilder(text!!)
		
		// determine needed string formatting for image span placement
		var start = 0
		// For a leading image, the span covers the first of two inserted spaces, and the second
		// separates it from the text.
		var end = 1 // image goes at the start when it is not appended
		if (appendImage) {
			// For a trailing image, the span covers only the last of two appended spaces: "Hi"
			// becomes "Hi  " with the span at 3..4.
			stringBuilder.append("  ")
			start = stringBuilder.length - 1
			end = stringBuilder.length
		} else if (stringBuilder.isNotEmpty()) {
			stringBuilder.insert(0, "  ")
		} else {
			// Empty text still gets two spaces, so the span 0..1 always has a character to
			// replace.
			stringBuilder.append("  ")
		}
		
		val spannable = Spannable.Factory.getInstance().newSpannable(stringBuilder)
		val imgDrawable = ContextCompat.getDrawable(ctx!!, drawableResourceId)
		
		// determine the size of the image (required to make it show up at all)
		imgDrawable!!.setBounds(0, 0, imgDrawable.intrinsicWidth, imgDrawable.intrinsicHeight)
		
		// With INCLUSIVE_EXCLUSIVE, text inserted at the span start extends the image span.
		spannable.setSpan(ImageSpan(imgDrawable, DynamicDrawableSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		
		return spannable
	}
	
	/**
	 * Dismisses the given snackbar when clicked.
	 */
	private class SnackbarDismisser(private val mSnackbar: Snackbar) : View.OnClickListener {
		override fun onClick(v: View) {
			mSnackbar.dismiss()
		}
	}
	
	/**
	 * JvmOverloads generates Java overloads for the trailing defaults. By default the name is
	 * shortened according to a resource flag.
	 */
	@JvmOverloads
	fun populatePlayerCell(pc: PlayerCell, player: PlayerCommon?, shortenPlayerName: Boolean = pc.context.resources.getBoolean(R.bool.player_cell_should_shorten_name), opponentFormatter: OpponentStringFormatter? = null, extraInfoFormatter: OpponentStringFormatter? = null, isDailyBaseball: Boolean = false, markFreeAgents: Boolean = false) {
		//default status visibility to GONE for status icons
		pc.hideAllStatusIcons()
		
		// A null player gets placeholder text and returns with all status icons hidden.
		if (player == null) {
			pc.setName("Empty")
			pc.setPosition("")
			pc.setTeam("")
			pc.setOpponents("")
			pc.setExtraInfo("")
			pc.setInLineup("unknown", null)
			return
		}
		
		//grab all relevant info from the franchise/player object
		var name = player.fullname
		
		// The name is shortened only when a last name exists; otherwise the full name is kept.
		if (shortenPlayerName && !TextUtils.isEmpty(player.lastname)) {
			name = FantasyDataUtils.shortenPlayerName(player.firstname, player.lastname)
		}
		
		//prepend asterisk to name of memberless players
		if (markFreeAgents) {
			// The asterisk marks players who are free agents or have no owning team.
			if (player.isFreeAgent || player.ownedByTeamId == null) {
				name = "*$name"
			}
		}
		
		pc.setName(name)
		val headline = player.headline
		pc.showNewsStatus(!TextUtils.isEmpty(headline))
		pc.setPosition(player.position)
		//pro team name
		pc.setTeam(player.proTeam)
		
		//set opponents/extra info text
		val opponentText = opponentFormatter?.format(pc.context, player) ?: ""
		pc.setOpponents(opponentText)
		val extraInfo = extraInfoFormatter?.format(pc.context, player) ?: ""
		pc.setExtraInfo(extraInfo)
		val injury = player.injury
		
		//determine which status icon to show
		//use injury status as default for all sports
		if (isInMinors(player)) {
			pc.showMinorStatus(true)
		} else if (injury != null && !TextUtils.isEmpty(injury.status)) {
			val status = injury.status!!
			pc.setInjuryStatus(status)
			pc.showInjuryStatus(true)
		} else {
			pc.setInjuryStatus("")
			pc.showInjuryStatus(false)
		}
		
		// show the appropriate hot/cold/inactive icon if applicable
		val icons = player.icons
		if (icons != null) {
			if (icons.isCold) {
				pc.showColdStatus(true)
			}
			if (icons.isHot) {
				pc.showHotStatus(true)
			}
			if (icons.isInactive) {
				pc.showInactiveStatus(true)
			}
			if (!TextUtils.isEmpty(icons.video)) {
				pc.showVideoStatus(true)
			}
			// News shows if either the player headline or the icon headline is non-empty. This
			// call can only turn it on, never off.
			if (!TextUtils.isEmpty(icons.headline)) {
				pc.showNewsStatus(true)
			}
		}
		
		if (isDailyBaseball) {
			val inLineup = player.inLineup
			val lineupState = player.inLineupText
			pc.setInLineup(inLineup, lineupState)
		}
		
		pc.showComingOffInjuredStatus(player.isNoLongerEligibleForIL)
		pc.showComingOffMinorsStatus(player.isNoLongerEligibleForML)
	}
	
	/**
	 * Same steps as populatePlayerCell but never marks free agents, and every argument is
	 * required.
	 */
	fun populatePlayerCellCommon(pc: PlayerCell, player: PlayerCommon?, shortenPlayerName: Boolean, opponentFormatter: OpponentStringFormatter?, extraInfoFormatter: OpponentStringFormatter?, isDailyBaseball: Boolean) {
		//default status visibility to GONE for status icons
		pc.hideAllStatusIcons()
		
		if (player == null) {
			pc.setName("Empty")
			pc.setPosition("")
			pc.setTeam("")
			pc.setOpponents("")
			pc.setExtraInfo("")
			pc.setInLineup("unknown", null)
			return
		}
		
		//grab all relevant info from the franchise/player object
		val name = if (shortenPlayerName && !TextUtils.isEmpty(player.lastname)) {
			FantasyDataUtils.shortenPlayerName(player.firstname, player.lastname)
		} else {
			player.fullname
		}
		
		pc.setName(name)
		val headline = player.headline
		pc.showNewsStatus(!TextUtils.isEmpty(headline))
		pc.setPosition(player.position)
		//pro team name
		pc.setTeam(player.proTeam)
		
		//set opponents/extra info text
		val opponentText = opponentFormatter?.format(pc.context, player) ?: ""
		pc.setOpponents(opponentText)
		val extraInfo = extraInfoFormatter?.format(pc.context, player) ?: ""
		pc.setExtraInfo(extraInfo)
		val injury = player.injury
		
		//determine which status icon to show
		//use injury status as default for all sports
		if (isInMinors(player)) {
			pc.showMinorStatus(true)
		} else if (injury != null && !TextUtils.isEmpty(injury.status)) {
			val status = injury.status!!
			pc.setInjuryStatus(status)
			pc.showInjuryStatus(true)
		} else {
			pc.setInjuryStatus("")
			pc.showInjuryStatus(false)
		}
		
		// show the appropriate hot/cold/inactive icon if applicable
		val icons = player.icons
		if (icons != null) {
			if (icons.isCold) {
				pc.showColdStatus(true)
			}
			if (icons.isHot) {
				pc.showHotStatus(true)
			}
			if (icons.isInactive) {
				pc.showInactiveStatus(true)
			}
			if (!TextUtils.isEmpty(icons.video)) {
				pc.showVideoStatus(true)
			}
			if (!TextUtils.isEmpty(icons.headline)) {
				pc.showNewsStatus(true)
			}
		}
		
		if (isDailyBaseball) {
			val inLineup = player.inLineup
			val lineupState = player.inLineupText
			pc.setInLineup(inLineup, lineupState)
		}
		
		pc.showComingOffInjuredStatus(player.isNoLongerEligibleForIL)
		pc.showComingOffMinorsStatus(player.isNoLongerEligibleForML)
	}
	
	/**
	 * A null player is never treated as in the minors.
	 */
	private fun isInMinors(player: PlayerCommon?): Boolean = if (player == null) false
	else TextUtils.equals(Constants.PRO_STATUS_MINORS, player.proStatus)
	
	fun shortenPlayerNameIfNecessary(context: Context, firstName: String?, lastName: String?): String {
		// Tablets show the full "first last" name; other sizes get the shortened form.
		return if (context.resources.getBoolean(R.bool.is_tablet_size)) {
			FantasyDataUtils.formatDelimiterSeparatedValues(" ", firstName, lastName)
		} else {
			FantasyDataUtils.shortenPlayerName(firstName, lastName).orEmpty()
		}
	}
	
	/**
	 * Returns "" for an empty list and the single element unchanged for one item. TextUtils.concat
	 * keeps spans, so ["A","B","C"] with ", " gives "A, B, C".
	 */
	fun join(delimiter: CharSequence, spans: List<CharSequence>): CharSequence {
		var joined: CharSequence = ""
		var isFirst = true
		for (next in spans) {
			if (isFirst) {
				joined = next
				isFirst = false
			} else {
				joined = TextUtils.concat(joined, delimiter, next)
			}
		}
		return joined
	}
	
	fun dismissKeyboard(view: View) {
		val imm =
			view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
		// Hides only while an input method is accepting text.
		if (imm.isAcceptingText) {
			imm.hideSoftInputFromWindow(view.windowToken, 0)
		}
	}
	
	fun showKeyboard(view: View) {
		val imm =
			view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.showSoftInput(view, 0)
	}
	
	@SuppressLint("InflateParams")
	fun inflateLayoutForDialog(ctx: Context?, layoutResource: Int): View {
		// Inflating with a null root ignores the layout's root layout params, since a dialog view
		// has no parent yet.
		return LayoutInflater.from(ctx).inflate(layoutResource, null)
	}
}
