/*
 * Shows a swipeable carousel of feature pages with a row of page-indicator dots beneath it.
 * WhatsNewScreen works out how tall the image band can be, paints a gradient and a centered
 * background bitmap behind the pager, and renders one WhatsNewPage per data entry. Each page
 * stacks the phone or tablet image, chosen by the caller, at that band height above a title and a
 * description. The two previews pass the same data to phone-sized and tablet-sized layouts.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun WhatsNewScreen(whatsNewPageData: List<WhatsNewPageData>, isTablet: Boolean) {
    // The bitmap is loaded during composition but only drawn inside drawBehind, where its pixel
    // size gives the aspect ratio used for scaling.
    val gradientBackground = ImageBitmap.imageResource(R.drawable.whats_new_background)
    val gradientBrush = Brush.verticalGradient(
        listOf(
            Color(0xFF0671E6),
            Color(0xFF004ACE),
            Color(0xFF002566)
        )
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal pager
        val pagerState = rememberPagerState { whatsNewPageData.size }
        // weight(1f) gives this box whatever height the fixed 40 dp dot row leaves over, and
        // BoxWithConstraints exposes that height as maxHeight.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth().weight(1f), propagateMinConstraints = false
        ) {
            val maxContainerHeight = this.maxHeight
            // The image band is capped at 680 dp and otherwise shrinks so the text section keeps
            // its full height. For example, on a phone with 800 dp available, 800 <= 680 + 184, so
            // the image gets 800 - 184 = 616 dp. With 1000 dp available, it stays at 680 dp.
            val textSectionHeight = if (isTablet) 124.dp else 184.dp
            // Shrink the image section so the text section still fits
            val imageSectionHeight = if (maxContainerHeight <= 680.dp + textSectionHeight) maxContainerHeight - textSectionHeight else 680.dp
            // Converted to pixels here because LocalDensity can only be read in composition, while
            // the drawBehind lambda works in pixels.
            val imageSectionHeightPx = with(LocalDensity.current) { imageSectionHeight.toPx() }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().drawBehind {
                    val width = size.width
                    // The bitmap is scaled to the band height with its aspect ratio kept. For
                    // example, a 1000x800 bitmap in a 616 px band becomes 770 px wide, and on a
                    // 1080 px pager it is offset by (1080 - 770) / 2 = 155 px. A negative offset
                    // makes it overhang equally on both sides.
                    val aspectRatio = gradientBackground.width.toFloat() / gradientBackground.height.toFloat()
                    val imageScaleWidth = imageSectionHeightPx * aspectRatio

                    // Draw the background gradient
                    drawRect(
                        brush = gradientBrush, size = Size(width, imageSectionHeightPx)
                    )
                    // Draw the background image
                    drawImage(
                        image = gradientBackground,
                        srcOffset = IntOffset.Zero, srcSize = IntSize(gradientBackground.width, gradientBackground.height), dstOffset = IntOffset(((width - imageScaleWidth) / 2).toInt(), 0), dstSize = IntSize(
                            imageScaleWidth.toInt(), imageSectionHeightPx.toInt()
                        )
                    )
                },
            ) { pageIndex ->
                WhatsNewPage(whatsNewPageData[pageIndex], imageSectionHeight, if (isTablet) whatsNewPageData[pageIndex].tabletImageResId else whatsNewPageData[pageIndex].phoneImageResId)
            }
        }
        // Forty dp of height minus 16 dp of padding at the top and bottom leaves exactly the 8 dp
        // the dots need.
        Row(
            modifier = Modifier.fillMaxWidth().height(40.dp).background(FantasyTheme.colors.surfacePrimary).padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The dot for pagerState.currentPage uses the primary icon color and the others use
            // the disabled color. Reading currentPage here makes the row recompose as the user
            // swipes.
            for (i in 0 until pagerState.pageCount) {
                Box(
                    modifier = Modifier.clip(CircleShape).background(if (pagerState.currentPage == i) FantasyTheme.colors.iconPrimary else FantasyTheme.colors.disabled).size(8.dp)
                )
                // Spacing goes only between dots, so three pages give dot, gap, dot, gap, dot, and
                // the row stays centered.
                if (i < pagerState.pageCount - 1) {
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
    }
}

/**
 * Renders one carousel page. The image box uses the height computed by the caller so it lines up
 * with the background drawn behind the pager. The text box takes whatever height remains.
 */
@Composable
fun WhatsNewPage(data: WhatsNewPageData, height: Dp, imageResId: Int) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Image of the device with the feature highlighted
        Box(
            modifier = Modifier.fillMaxWidth().height(height),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(imageResId),
                contentDescription = "Device Feature",
                modifier = Modifier.height(height),
            )
        }
        // Feature title and description
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f).background(FantasyTheme.colors.surfacePrimary).padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 8.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The fixed 672 dp width is still limited by the parent's constraints. On narrow
            // screens the column shrinks to the padded width, and on wide screens the text block
            // stays 672 dp and centered.
            Column(
                modifier = Modifier.width(672.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    style = FantasyTheme.typography.title2,
                    color = FantasyTheme.colors.textPrimary,
                    text = data.title,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A resource description keeps its styled spans through getText. It is converted
                // to HTML and parsed back into an AnnotatedString, with consecutive lines treated
                // as separate paragraphs, so the styling shows in Compose Text.
                if (data.descriptionRes != null) {
                    val spannedText = context.getText(data.descriptionRes) as Spanned
                    Text(
                        style = FantasyTheme.typography.callout,
                        color = FantasyTheme.colors.textPrimary,
                        text = AnnotatedString.fromHtml(HtmlCompat.toHtml(spannedText, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)),
                    )
                } else {
                    // With no resource, the plain description is shown, and a null description
                    // becomes an empty Text.
                    Text(
                        style = FantasyTheme.typography.callout,
                        color = FantasyTheme.colors.textPrimary,
                        text = data.description.orEmpty()
                    )
                }
            }
        }
    }
}

/**
 * The phone preview uses a 400 dp width, so the 184 dp text section and the phone image are used.
 */
@Preview(heightDp = 800, widthDp = 400, showSystemUi = true, showBackground = true)
@Composable
fun WhatsNewScreenPreview() {
    // get the screen data that would get passed in regularly
    val whatsNewPageDataList = getWhatsNewPageData(BuildType.SHWA)
    // load the object with the device type image
    FantasyTheme {
        WhatsNewScreen(whatsNewPageData = whatsNewPageDataList, isTablet = false)
    }
}

/**
 * The wider tablet preview uses the 124 dp text section and the tablet image, which leaves more
 * height for the image band.
 */
@Preview(heightDp = 800, widthDp = 1200, showSystemUi = true, showBackground = true)
@Composable
fun WhatsNewScreenTabletPreview() {
    // get the screen data that would get passed in regularly
    val whatsNewPageDataList = getWhatsNewPageData(BuildType.SHWA)
    // load the object with the device type image
    FantasyTheme {
        WhatsNewScreen(whatsNewPageData = whatsNewPageDataList, isTablet = true)
    }
}
