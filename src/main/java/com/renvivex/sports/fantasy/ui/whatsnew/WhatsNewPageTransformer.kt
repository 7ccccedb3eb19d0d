/*
 * Animates pages as the pager scrolls. Each page fades with its distance from the centre, and the
 * title and description of a page to the right slide at different speeds.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.R
import kotlin.math.abs
import kotlin.math.max

class WhatsNewPageTransformer : ViewPager2.PageTransformer {

    var imageView: View? = null
    var titleView: View? = null
    var descriptionView: View? = null

    override fun transformPage(view: View, position: Float) {
        // These fields are replaced on every call, so they hold the views of the page transformed
        // most recently.
        imageView = view.findViewById(R.id.whats_new_page_image)
        titleView = view.findViewById(R.id.whats_new_page_title)
        descriptionView = view.findViewById(R.id.whats_new_page_description)

        view.apply {
            when {
                position < -1 -> alpha = 0F
                position <= 1 -> {
                    val pageWidth = width

                    // The max with 0 moves text only on pages to the right of centre. At width
                    // 1000 and position 0.5, the title shifts 2000 px and the description shifts
                    // 4000 px.
                    titleView?.translationX = max(TITLE_TRANSLATION_SCALE * position * pageWidth, 0f)
                    descriptionView?.translationX = max(DESCRIPTION_TRANSLATION_SCALE * position * pageWidth, 0f)

                    // Position 0.5 or -0.5 gives alpha 0.5.
                    alpha = 1 - abs(position)
                }
                else -> alpha = 0F
            }
        }
    }

    companion object {
        val TITLE_TRANSLATION_SCALE = 4
        val DESCRIPTION_TRANSLATION_SCALE = 8
    }
}
