/*
 * Shrinks a Compose Text's font until its layout no longer overflows in height, with minTextSize
 * as the lower bound. The working style lives in remembered state. Each layout callback that
 * reports a height overflow writes a size 10% smaller, which triggers recomposition and another
 * layout pass. The loop ends when the text fits or when the size drops below minTextSize, which is
 * then raised to that bound.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    minTextSize: TextUnit = 0.sp,
) {
    // Kept across recompositions with the same text, style and fontSize so each shrink below
    // builds on the previous size instead of restarting from style.
    val textStyle = remember(text, style, fontSize) {
        // An explicit fontSize replaces the style's size; otherwise the style's own size is the
        // starting point.
        mutableStateOf(if (fontSize != TextUnit.Unspecified) style.copy(fontSize = fontSize) else style)
    }
    // Once true, overflow no longer shrinks the text; it resets whenever text, style or fontSize
    // changes.
    val readyToDraw = remember(text, style, fontSize) { mutableStateOf(false) }

    // fontSize is Unspecified here so the shrinking size held in textStyle is the one used.
    Text(
        text = text,
        modifier = modifier,
        style = textStyle.value,
        color = color,
        fontSize = TextUnit.Unspecified,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = { result ->
            val currentFontSize = textStyle.value.fontSize
            if (currentFontSize < minTextSize)
            {
                // For example, with minTextSize 10.sp a size that has shrunk to 9.5.sp is raised
                // to 10.sp, even if the text still overflows.
                textStyle.value = textStyle.value.copy(fontSize = minTextSize)
                readyToDraw.value = true
            }
            else
            {
                if (readyToDraw.value.not() && result.didOverflowHeight) {
                    // For example, 20.sp goes to 18.sp and then to 16.2.sp, one layout pass per
                    // step.
                    textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9f)
                }
            }
        }
    )
}
