/*
 * Renders a home-screen section of top fantasy news that adapts to the width it is given.
 * TopFantasyNewsSection measures its width and picks how many featured photo cards and headline
 * columns to show. It then splits the article list into featured and headline parts and lays them
 * out with TopNewsSectionHeader, TopNewsFeaturedArticle and TopNewsHeadlineListItem. Taps never
 * navigate directly: they pass an article's slug to the caller's callback, and the closing button
 * calls the feed callback. The preview builds an eight-article sample that fills the grid.
 */
package com.renvivex.sports.fantasy.ui.advice.homecomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.advice.AdviceComponent
import com.renvivex.sports.fantasy.ui.advice.AdviceListItem
import com.renvivex.sports.fantasy.ui.advice.MoreAdviceTextButton
import com.renvivex.sports.fantasy.ui.advice.TopFantasyNewsArticle
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * Entry point for the section. The first numFeaturedArticles entries of topFantasyNews.articles
 * become photo cards and the rest become a grid of headlines. The list must hold at least as many
 * articles as there are featured slots, because subList and featuredArticles[0] throw
 * IndexOutOfBoundsException otherwise.
 */
@Composable
internal fun TopFantasyNewsSection(
    topFantasyNews: AdviceComponent.TopFantasyNews,
    goToAdviceArticleFeed: () -> Unit,
    gotToArticle: (slug: String) -> Unit
) {

    // Maps the sport string to a league drawable by exact, case-sensitive match. Any other value
    // yields 0, which TopNewsSectionHeader treats as no logo, skipping both the image and its
    // spacer.
    val logo = when (topFantasyNews.sport) {
        "football" -> R.drawable.nfl_league
        "hockey" -> R.drawable.nhl_league
        "baseball" -> R.drawable.mlb_league
        "basketball" -> R.drawable.nba_league
        else -> 0
    }


    // BoxWithConstraints exposes maxWidth, so the layout choice below follows the width actually
    // given to the section, not the screen size.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val headlineStyle: TextStyle
        val numFeaturedArticles: Int
        val numHeadlineColumns: Int

        // There are three width classes. Above 839dp shows two featured cards and two headline
        // columns; above 599dp shows one card and two columns; anything narrower shows one card,
        // one column and the smaller title3 headline style. For example, a 700dp width takes the
        // middle branch.
        when {
            maxWidth > 839.dp -> {
                headlineStyle = FantasyTheme.typography.title2
                numFeaturedArticles = 2
                numHeadlineColumns = 2
            }

            maxWidth > 599.dp -> {
                headlineStyle = FantasyTheme.typography.title2
                numFeaturedArticles = 1
                numHeadlineColumns = 2
            }

            else -> {
                headlineStyle = FantasyTheme.typography.title3
                numFeaturedArticles = 1
                numHeadlineColumns = 1
            }
        }

        // Headlines are whatever remains after the featured cards; with eight articles and two
        // featured cards this is 6.
        val articleCount = topFantasyNews.articles.size - numFeaturedArticles
        // Rounded up so a partially filled last row is still shown
        val rowCount = (numHeadlineColumns - 1 + articleCount) / numHeadlineColumns
        // featuredArticles and headlineArticles are views over the same list. headlineArticles is
        // indexed from 0, so headline index i is article i + numFeaturedArticles.
        val featuredArticles = topFantasyNews.articles.subList(0, numFeaturedArticles)
        val headlineArticles = topFantasyNews.articles
            .subList(numFeaturedArticles, topFantasyNews.articles.size)

        // With one card, it spans the row and gets 16dp on both sides. With two, each card's inner
        // edge gets 8dp, so the gap between them adds up to 16dp and matches the outer margins.
        val paddingFeaturedArticle = when (numFeaturedArticles) {
            1 -> 16
            else -> 8
        }
        // In two columns, column 0 ends with 8dp and column 1 starts with 8dp, giving a 16dp
        // gutter. A single column keeps the 16dp edge margin at its end.
        val paddingHeadlineArticleEnd = when (numHeadlineColumns) {
            1 -> 16
            else -> 8
        }


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
        ) {
            // logo may be 0 here; the header checks for that before drawing an image.
            TopNewsSectionHeader(
                topFantasyNews.title, logo
            )
            // The first card is drawn whenever the section renders; the second only when the
            // widest branch reserved two featured slots.
            Row {
                TopNewsFeaturedArticle(modifier = Modifier
                    .weight(1f)
                    .fantasyClickable {
                        gotToArticle(featuredArticles[0].slug)
                    }
                    .padding(
                        start = 16.dp,
                        end = paddingFeaturedArticle.dp,
                        bottom = 16.dp,
                    ),
                    headline = featuredArticles[0].headLine,
                    photoUrl = topFantasyNews.articles[0].photoUrl,
                    headlineStyle = headlineStyle,
                    breakingNews = featuredArticles[0].breakingNews)
                if (featuredArticles.size == 2) {
                    TopNewsFeaturedArticle(modifier = Modifier
                        .weight(1f)
                        .fantasyClickable {
                            gotToArticle(featuredArticles[1].slug)
                        }
                        .padding(
                            start = paddingFeaturedArticle.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                        headline = featuredArticles[1].headLine,
                        photoUrl = featuredArticles[1].photoUrl,
                        headlineStyle = headlineStyle,
                        breakingNews = featuredArticles[1].breakingNews)
                }
            }
            // Each grid row is a Row of numHeadlineColumns weighted cells. IntrinsicSize.Max makes
            // the Row as tall as its tallest cell, and fillMaxHeight stretches shorter cells to
            // match, so dividers in one row line up.
            for (row in 0..<rowCount) {
                Row(
                    modifier = Modifier.height(IntrinsicSize.Max)
                ) {
                    for (column in 0..<numHeadlineColumns) {
                        // Row-major index into headlineArticles: in two columns, row 1 column 1 is
                        // index 3.
                        val articlesIndex =
                            (row * numHeadlineColumns + column)
                        // Slots past the last headline, as in the final row of the worked example,
                        // become an empty weighted Spacer. That way the remaining cell keeps its
                        // share of the width instead of stretching across the row.
                        if (articlesIndex < articleCount) {
                            // The two branches differ only in horizontal padding. The first column
                            // uses the 16dp outer margin at its start; the second column uses 8dp
                            // at its start and 16dp at its end.
                            if (column == 0) {
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .background(FantasyTheme.colors.surfacePrimary)
                                        .fantasyClickable {
                                            gotToArticle(headlineArticles[articlesIndex].slug)
                                        }
                                        .padding(
                                            start = 16.dp,
                                            end = paddingHeadlineArticleEnd.dp,
                                        )
                                ) {
                                    TopNewsHeadlineListItem(headlineArticles[articlesIndex].headLine)
                                    // Every row except the last gets a divider. The weighted
                                    // Spacer pushes it to the bottom of the stretched cell, so
                                    // dividers sit at the same height across columns.
                                    if (row < rowCount - 1) {
                                        Spacer(modifier = Modifier.weight(1f))
                                        HorizontalDivider(
                                            thickness = .5.dp,
                                            color = FantasyTheme.colors.border
                                        )
                                    }
                                }
                            } else {
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .background(FantasyTheme.colors.surfacePrimary)
                                        .fantasyClickable {
                                            gotToArticle(headlineArticles[articlesIndex].slug)
                                        }
                                        .padding(
                                            start = 8.dp,
                                            end = 16.dp,
                                        )
                                ) {
                                    TopNewsHeadlineListItem(headlineArticles[articlesIndex].headLine)
                                    // Same divider rule as the first column, so the cells of a row
                                    // either all show a divider or all omit it.
                                    if (row < rowCount - 1) {
                                        Spacer(modifier = Modifier.weight(1f))
                                        HorizontalDivider(
                                            thickness = .5.dp,
                                            color = FantasyTheme.colors.border
                                        )
                                    }
                                }
                            }
                        }
                        else {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }

            }
            // Shown below the grid even when there are no headline rows; tapping it only calls
            // goToAdviceArticleFeed.
            MoreAdviceTextButton(stringResource(R.string.advice_more_news)) {
                goToAdviceArticleFeed()
            }
        }
    }
}

/**
 * Centered header row with an optional logo and a one-line title. logo is a drawable resource id,
 * with 0 meaning none.
 */
@Composable
fun TopNewsSectionHeader(
    title: String,
    logo: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (logo != 0) {
                Image(
                    painter = painterResource(logo),
                    contentDescription = "Sport Logo",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // weight(1f) gives the title the width left after the logo, so a long title is cut to
            // one line with an ellipsis instead of crowding the logo.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.title3
            )
        }
    }
}

/**
 * Photo card with the headline below it. The caller's modifier supplies the weight, click handling
 * and padding, so the card adds no outer spacing of its own.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TopNewsFeaturedArticle(
    modifier: Modifier = Modifier,
    headline: String,
    photoUrl: String,
    headlineStyle: TextStyle,
    breakingNews: Boolean,
) {
    Column(
        modifier = modifier
    ) {
        Box(
            contentAlignment = Alignment.BottomStart
        ) {
            // aspectRatio sizes a 16:9 box from the width alone, so the card's height is known
            // before the photo loads. The rounded background is drawn behind the image, and clip
            // rounds the photo to the same 12dp corners.
            GlideImage(
                model = photoUrl,
                contentDescription = "Featured Article Photo",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        color = FantasyTheme.colors.dataContainer,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clip(RoundedCornerShape(12.dp))
            )
            // The badge is placed by the outer Box's BottomStart alignment, so it sits at the
            // photo's bottom-left corner, inset by 8dp. The inner TopStart only aligns the image
            // within the badge's own wrapped box.
            if (breakingNews) {
                Box(
                    modifier = Modifier.padding(8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(R.drawable.breaking_news),
                        contentDescription = "Breaking News",
                        modifier = Modifier.height(28.dp),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = headline,
            modifier = Modifier.fillMaxWidth(),
            color = FantasyTheme.colors.textPrimary,
            style = headlineStyle
        )
    }
}

/**
 * One headline entry: a tinted notes icon followed by the text. Its 12dp vertical padding sets the
 * spacing between grid rows.
 */
@Composable
fun TopNewsHeadlineListItem(
    headline: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column() {
            // Under the Row's Top alignment, this 2dp spacer lowers the 16dp icon slightly below
            // the top edge of the text.
            Spacer(modifier = Modifier.height(2.dp))
            Image(
                painter = painterResource(R.drawable.notes),
                contentDescription = "Notes",
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(
                    color = FantasyTheme.colors.iconPrimary,
                )
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        AdviceListItem(2, headline)
    }
}

/**
 * Sample section with eight football articles, only the first marked breaking. All share one slug
 * and the callbacks do nothing, so taps in the preview have no effect.
 */
@Preview
@Composable
fun TopFantasyNewsSectionPreview() {
    val topFantasyNews = AdviceComponent.TopFantasyNews(
        title = "Top Fantasy News",
        sport = "football",
        articles = listOf(
            TopFantasyNewsArticle(
                "",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                headLine = "This is the headline of the article",
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
                breakingNews = true
            ),
            TopFantasyNewsArticle(
                "",
                headLine = "Lorem ipsum dolor sit amet, consect adipiscing Lorem ipsum dolor sit amet, consect adipiscing",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                breakingNews = false,
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",

            ),
            TopFantasyNewsArticle(
                "",
                headLine = "Lorem ipsum dolor sit amet, consect adipiscing",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                breakingNews = false,
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
            ),
            TopFantasyNewsArticle(
                "",
                headLine = "Lorem ipsum dolor sit amet, consect adipiscing",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                breakingNews = false,
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
            ),
            TopFantasyNewsArticle(
                "",
                headLine = "Lorem ipsum dolor sit amet, consect adipiscing Lorem ipsum dolor sit amet, consect adipiscing",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                breakingNews = false,
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
            ),
            TopFantasyNewsArticle(
                "",
                headLine = "Lorem ipsum dolor sit amet, consect adipiscing",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                breakingNews = false,
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
            ),
            TopFantasyNewsArticle(
                "",
                headLine = "Lorem ipsum dolor sit amet, consect adipiscing",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                breakingNews = false,
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
            ),
            TopFantasyNewsArticle(
                "",
                headLine = "Lorem ipsum dolor sit amet, consect adipiscing",
                photoUrl = "https://images.example/i/featured-photo.jpg",
                breakingNews = false,
                slug = "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
            ),
        )
    )
    // Wrapped in FantasyTheme because every composable here reads colours and typography from it.
    FantasyTheme {
        TopFantasyNewsSection(
            topFantasyNews = topFantasyNews, goToAdviceArticleFeed = { }, gotToArticle = { })
    }
}
