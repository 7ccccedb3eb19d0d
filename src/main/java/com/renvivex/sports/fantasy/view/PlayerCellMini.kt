/*
 * A compact player row view that inflates its layout into itself and pushes each property straight
 * into the bound child views from its setter. The team logo's visibility depends on playerName, so
 * playerName should be set before teamLogoUrl. Setting teamLogoUrl also loads the image with Glide
 * and recomputes the name's left margin.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewPlayerCellMiniBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class PlayerCellMini constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private var binding: ViewPlayerCellMiniBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewPlayerCellMiniBinding.inflate(inflater, this, true)
    }

    var playerName: String? = null
        set(value) {
            // Null or blank names both show a dash, because value?.isBlank() != false is true for
            // null as well as for blank text.
            binding.playerName.text = if (value?.isBlank() != false) "—" else value
            field = value
        }
    var teamLogoUrl: String? = null
        set(value) {
            // Visibility follows the current playerName, not the new URL, so a name set after this
            // call does not update the logo.
            binding.teamLogo.isVisible = !playerName.isNullOrBlank()
            Glide.with(context).load(value).into(binding.teamLogo)
            // The field is stored before adjustMargins because that method reads teamLogoUrl to
            // choose the margin.
            field = value
            adjustMargins()
        }
    var position: String? = null
        set(value) {
            binding.position.isVisible = value?.isNotBlank() == true
            binding.position.text = value
            field = value
        }
    var isAutoPick: Boolean = false
        set(value) {
            binding.playerName.typeface = if (value) context.resources.getFont(R.font.family_fs_industrie_700_bolditalic)
            else context.resources.getFont(R.font.family_fs_industrie_700_bold)
            field = value
        }
    var showKeeper: Boolean = false
        set(value) {
            binding.keeper.isVisible = value
            field = value
        }

    /**
     * A later teamLogoUrl assignment can make the logo visible again.
     */
    fun hideTeamLogo() {
        binding.teamLogo.visibility = GONE
    }

    private fun adjustMargins() {
        val layoutParams = binding.playerName.layoutParams as ViewGroup.MarginLayoutParams
        // Only the left margin changes: 0dp with no logo URL, 8dp otherwise, converted to pixels.
        // The other three margins are kept.
        layoutParams.setMargins(
            FantasyViewUtils.convertDpToPx(
                context,
                if (teamLogoUrl.isNullOrBlank()) PLAYER_NAME_MARGIN_NONE else PLAYER_NAME_MARGIN_SMALL
            ),
            binding.playerName.marginTop,
            binding.playerName.marginRight,
            binding.playerName.marginBottom
        )
        // Reassigning the layout params makes the new margin take effect.
        binding.playerName.layoutParams = layoutParams
    }


    var clickListener: (() -> Unit)? = null
        set(value) {
            if (value != null) {
                // The lambda reads the property at click time, so it always calls the latest
                // listener.
                binding.root.setOnClickListener {
                    clickListener?.invoke()
                }
            } else {
                // Passing null removes the handler, so clicks on the root do nothing.
                binding.root.setOnClickListener(null)
            }
            field = value
        }

    companion object {
        const val PLAYER_NAME_MARGIN_NONE = 0F
        const val PLAYER_NAME_MARGIN_SMALL = 8F
    }
}
