package com.renvivex.sports.fantasy.view

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.StrikethroughSpan
import org.xml.sax.XMLReader

/**
 * Html tag handler that draws the text inside <strike>, <s> or <del> struck through, for HTML
 * the framework parser leaves unstyled.
 */
class StrikeTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals("strike", ignoreCase = true) && !tag.equals("s", ignoreCase = true) &&
            !tag.equals("del", ignoreCase = true)
        ) {
            return
        }
        if (opening) {
            // A zero-length marker span records where the struck text starts.
            output.setSpan(StrikethroughSpan(), output.length, output.length, Spannable.SPAN_MARK_MARK)
        } else {
            val marker = output.getSpans(0, output.length, StrikethroughSpan::class.java)
                .lastOrNull { output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK } ?: return
            val start = output.getSpanStart(marker)
            output.removeSpan(marker)
            if (start != output.length) {
                output.setSpan(StrikethroughSpan(), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
