/*
 * Title block whose image, logo, overline, title and subtitle each collapse when their property is
 * null. A timestamp line takes its text from FantasyDataUtils. Each setter updates its child view
 * immediately.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.databinding.ViewTableTitleBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class TableTitleView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewTableTitleBinding.inflate(LayoutInflater.from(context), this, true)

    var imageUrl: String? = null
        set(value) {
            // The view is hidden for null, but the Glide load still runs with whatever value was
            // given.
            binding.image.visibility = if (value == null) View.GONE else View.VISIBLE
            Glide.with(context)
                .load(value)
                .into(binding.image)
            field = value
        }

    var logoRes: Int? = null
        set(value) {
            binding.logo.visibility = if (value == null) View.GONE else View.VISIBLE
            // A null logo hides the view without replacing its drawable.
            value?.let {
                binding.logo.setImageResource(it)
            }

            field = value
        }

    var overline: String? = null
        set(value) {
            // Visibility tracks null only, so an empty string leaves an empty line that is still
            // visible.
            binding.overline.visibility = if (value == null) View.GONE else View.VISIBLE
            binding.overline.text = value
            field = value
        }

    var title: String? = null
        set(value) {
            binding.title.visibility = if (value == null) View.GONE else View.VISIBLE
            binding.title.text = value
            field = value
        }

    var subtitle: String? = null
        set(value) {
            binding.subtitle.visibility = if (value == null) View.GONE else View.VISIBLE
            binding.subtitle.text = value
            field = value
        }

    var timestamp: String? = null
        set(value) {
            // The timestamp view is never hidden; its text is whatever formatUpdatedTime returns,
            // null input included.
            binding.timestamp.text = FantasyDataUtils.formatUpdatedTime(context, value)
            field = value
        }
}
