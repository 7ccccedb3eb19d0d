/*
 * Lays out a section of advice articles in one of four arrangements, picked from the width
 * available, after cutting the list to that arrangement's limit from the section's
 * AdviceArticleCountLimits. ArticleSection draws the header, the chosen arrangement and a "more"
 * button. Each arrangement places articles either one at a time with FeaturedArticleListItem and
 * ArticleListItem, or in rows built by ArticlesRow. All of them share ArticleTypeLabel and
 * ArticleByLine for the label and byline. Clicks pass the article's slug and type up through
 * onArticleClicked; no state is kept, so every recomposition rebuilds the rows from the list.
 */
package com.renvivex.sports.fantasy.ui.advice.homecomposables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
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
import com.renvivex.sports.fantasy.ui.advice.AdviceArticle
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleCountLimits
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleSection
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import com.renvivex.sports.fantasy.ui.advice.AdviceSectionHeader
import com.renvivex.sports.fantasy.ui.advice.MoreAdviceTextButton
import com.renvivex.sports.fantasy.view.composables.FantasyDivider
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * Entry point for one section: header on top, a width-dependent article layout in the middle, and
 * the section's "more" button below. onMoreClicked is only wired to that button, while
 * onArticleClicked is handed down to every article the chosen layout draws.
 */
@Composable
fun ArticleSection(
    section: AdviceArticleSection,
    onMoreClicked: () -> Unit,
    onArticleClicked: (String, AdviceArticleType) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        AdviceSectionHeader(section.title)
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Layout is chosen by the available width
            when {
                // Breakpoints are tested from widest to narrowest, so the first match wins: 900dp
                // gives Large, exactly 600dp gives Medium and 599dp falls through to Small.
                maxWidth >= 1200.dp -> ArticleSectionExtraLarge(section, onArticleClicked)
                maxWidth >= 840.dp -> ArticleSectionLarge(section, onArticleClicked)
                maxWidth >= 600.dp -> ArticleSectionMedium(section, onArticleClicked)
                else -> ArticleSectionSmall(section, onArticleClicked)
            }
        }
        // The button sits in its own box so that it gets the surface background and 16dp
        // horizontal inset, matching the article rows above it.
        Box(modifier = Modifier.background(FantasyTheme.colors.surfacePrimary).padding(horizontal = 16.dp)) {
            MoreAdviceTextButton(
                section.moreButtonLabel,
                { onMoreClicked() }
            )
        }
    }
}

/**
 * Single-column layout: the articles at positions 0 and 5 are shown large with a photo on top, and
 * every other article is a compact row with a thumbnail. A divider separates each pair of
 * neighbours.
 */
@Composable
private fun ArticleSectionSmall(
    section: AdviceArticleSection,
    onArticleClicked: (String, AdviceArticleType) -> Unit
) {
    // Keeps only the first smallScreen articles when the list is longer; a shorter list is used as
    // is. subList returns a view, not a copy, and it rejects a negative end index, so the limit
    // must not be negative.
    val articles = if (section.articles.size > section.articleCountLimits.smallScreen) {
        section.articles.subList(fromIndex = 0, toIndex = section.articleCountLimits.smallScreen)
    } else {
        section.articles
    }

    Column(Modifier.fillMaxWidth()) {
        articles.forEachIndexed { index, article ->
            when (index) {
                // Only these two positions are featured. With ten articles, items 0 and 5 are
                // large and items 1 to 4 and 6 to 9 are compact. Item 0 gets no top padding
                // because the section header is directly above it.
                0, 5 -> {
                    val padding = if (index == 0) {
                        PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    } else {
                        PaddingValues(16.dp)
                    }
                    FeaturedArticleListItem(
                        article = article,
                        sport = section.sport,
                        modifier = Modifier
                            .background(FantasyTheme.colors.surfacePrimary)
                            .fantasyClickable {
                                // FeaturedArticleListItem takes no click callback, so the click is
                                // attached here. It comes before the padding modifier, so the
                                // padded area also responds to taps.
                                onArticleClicked(article.slug, article.type)
                            }
                            .then(Modifier.padding(padding)),
                        style = FantasyTheme.typography.title3
                    )
                }
                else -> {
                    // ArticleListItem attaches its own click handler and padding, so only the
                    // background is passed in.
                    ArticleListItem(
                        article = article,
                        sport = section.sport,
                        modifier = Modifier.background(FantasyTheme.colors.surfacePrimary),
                        onClick = onArticleClicked
                    )
                }
            }
            // Draws a divider after every item except the last, so there is never a trailing line
            // above the "more" button.
            if (index < articles.size - 1) {
                Box(
                    modifier = Modifier
                        .background(FantasyTheme.colors.surfacePrimary)
                        .padding(horizontal = 16.dp)
                ) {
                    FantasyDivider()
                }
            }
        }
    }
}

/**
 * Two-column layout: positions 0 and 5 are featured full width, and the articles between them are
 * paired into two-column rows. The index only lands on 5 because rows start at 1 and advance by
 * two (1, 3, 5). With ten articles the order is 0, 1-2, 3-4, 5, 6-7, 8-9.
 */
@Composable
private fun ArticleSectionMedium(
    section: AdviceArticleSection,
    onArticleClicked: (String, AdviceArticleType) -> Unit
) {
    val articles = if (section.articles.size > section.articleCountLimits.mediumScreen) {
        section.articles.subList(fromIndex = 0, toIndex = section.articleCountLimits.mediumScreen)
    } else {
        section.articles
    }

    var index = 0
    Column(Modifier.fillMaxWidth()) {
        while (index < articles.size) {
            when (index) {
                0, 5 -> {
                    // The loop condition already guarantees that this position exists, so the null
                    // branch is never taken and the increment below always runs.
                    with(articles.getOrNull(index)) {
                        if (this != null) {
                            val padding = if (index == 0) {
                                PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            } else {
                                PaddingValues(16.dp)
                            }
                            FeaturedArticleListItem(
                                article = this,
                                sport = section.sport,
                                modifier = Modifier
                                    .background(FantasyTheme.colors.surfacePrimary)
                                    .fantasyClickable {
                                        onArticleClicked(slug, type)
                                    }
                                    .then(Modifier.padding(padding)),
                                style = FantasyTheme.typography.title2
                            )
                            index += 1
                        }
                    }
                }
                else -> {
                    // Collects up to two articles starting at the current index; near the end of
                    // the list it may hold just one. With a limit of four, the last row holds only
                    // article 3 and ArticlesRow fills the empty column with a spacer.
                    val rowArticles = ArrayList<AdviceArticle>()
                    for (i in index until index + 2) {
                        articles.getOrNull(i)?.let { rowArticles.add(it) }
                    }
                    ArticlesRow(
                        articles = rowArticles,
                        sport = section.sport,
                        columns = 2,
                        modifier = Modifier
                            .background(FantasyTheme.colors.surfacePrimary)
                            .padding(16.dp),
                        articleTitleStyle = FantasyTheme.typography.title2,
                        onArticleClicked = onArticleClicked
                    )
                    // Advancing by the number actually taken keeps the index on the next unshown
                    // article. Because the loop only runs while index < size, at least one article
                    // is taken, so the loop always makes progress.
                    index += rowArticles.size
                }
            }
        }
    }
}

/**
 * Wide layout: the first row shows two articles side by side with the larger title style, and
 * every later row shows three. With eleven articles the rows are 0-1, 2-4, 5-7 and 8-10.
 */
@Composable
private fun ArticleSectionLarge(
    section: AdviceArticleSection,
    onArticleClicked: (String, AdviceArticleType) -> Unit
) {
    val articles = if (section.articles.size > section.articleCountLimits.largeScreen) {
        section.articles.subList(fromIndex = 0, toIndex = section.articleCountLimits.largeScreen)
    } else {
        section.articles
    }

    var index = 0
    Column(Modifier.fillMaxWidth()) {
        while (index < articles.size) {
            when (index) {
                // The opening row has no top padding because it sits right under the section
                // header.
                0, 1 -> {
                    val rowArticles = ArrayList<AdviceArticle>()
                    for (i in index until index + 2) {
                        articles.getOrNull(i)?.let { rowArticles.add(it) }
                    }
                    ArticlesRow(
                        articles = rowArticles,
                        sport = section.sport,
                        columns = 2,
                        modifier = Modifier
                            .background(FantasyTheme.colors.surfacePrimary)
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        articleTitleStyle = FantasyTheme.typography.title2,
                        onArticleClicked = onArticleClicked
                    )
                    // After a full opening row the index moves to 2, which is handled by the
                    // three-column branch. If there is only one article, the index reaches the
                    // list size and the loop ends.
                    index += rowArticles.size
                }
                else -> {
                    val rowArticles = ArrayList<AdviceArticle>()
                    for (i in index until index + 3) {
                        articles.getOrNull(i)?.let { rowArticles.add(it) }
                    }
                    ArticlesRow(
                        articles = rowArticles,
                        sport = section.sport,
                        columns = 3,
                        modifier = Modifier
                            .background(FantasyTheme.colors.surfacePrimary)
                            .padding(16.dp),
                        articleTitleStyle = FantasyTheme.typography.title3,
                        onArticleClicked = onArticleClicked
                    )
                    // The last row may hold fewer than three articles; ArticlesRow pads the
                    // missing columns with spacers so the cards keep the same width as in the rows
                    // above.
                    index += rowArticles.size
                }
            }
        }
    }
}

/**
 * Widest layout: it opens with the same two-column row as the wide layout, then continues in rows
 * of four with the smaller title style. Ten articles give the rows 0-1, 2-5 and 6-9.
 */
@Composable
private fun ArticleSectionExtraLarge(
    section: AdviceArticleSection,
    onArticleClicked: (String, AdviceArticleType) -> Unit
) {
    val articles = if (section.articles.size > section.articleCountLimits.extraLargeScreen) {
        section.articles.subList(fromIndex = 0, toIndex = section.articleCountLimits.extraLargeScreen)
    } else {
        section.articles
    }

    var index = 0
    Column(Modifier.fillMaxWidth()) {
        while (index < articles.size) {
            when (index) {
                0, 1 -> {
                    val rowArticles = ArrayList<AdviceArticle>()
                    for (i in index until index + 2) {
                        articles.getOrNull(i)?.let { rowArticles.add(it) }
                    }
                    ArticlesRow(
                        articles = rowArticles,
                        sport = section.sport,
                        columns = 2,
                        modifier = Modifier
                            .background(FantasyTheme.colors.surfacePrimary)
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        articleTitleStyle = FantasyTheme.typography.title2,
                        onArticleClicked = onArticleClicked
                    )
                    index += rowArticles.size
                }
                else -> {
                    val rowArticles = ArrayList<AdviceArticle>()
                    // Takes up to four articles from the current index; getOrNull stops the row
                    // short at the end of the list instead of throwing.
                    for (i in index until index + 4) {
                        articles.getOrNull(i)?.let { rowArticles.add(it) }
                    }
                    ArticlesRow(
                        articles = rowArticles,
                        sport = section.sport,
                        columns = 4,
                        modifier = Modifier
                            .background(FantasyTheme.colors.surfacePrimary)
                            .padding(16.dp),
                        articleTitleStyle = FantasyTheme.typography.title3,
                        onArticleClicked = onArticleClicked
                    )
                    index += rowArticles.size
                }
            }
        }
    }
}

/**
 * Compact list row: a weighted text column holding the label, the title and the byline, followed
 * by an 88dp square thumbnail. The whole box, padding included, is clickable, because the click
 * modifier comes before the 16dp padding.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArticleListItem(
    article: AdviceArticle,
    sport: String,
    modifier: Modifier = Modifier,
    onClick: (String, AdviceArticleType) -> Unit,
) {
    Box(modifier = modifier
        .fantasyClickable { onClick(article.slug, article.type) }
        .padding(16.dp)
    ) {
        Row(
            Modifier.fillMaxWidth()
        ) {
            Column(Modifier.weight(1f)) {
                ArticleTypeLabel(article.type, sport)
                Spacer(Modifier.height(8.dp))
                // minLines and maxLines are both 2, so short and long titles give rows of the same
                // height.
                Text(
                    text = article.title,
                    color = FantasyTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = FantasyTheme.typography.calloutBold
                )
                Spacer(Modifier.height(8.dp))
                ArticleByLine(article)
            }
            Spacer(Modifier.width(16.dp))
            // The rounded background is drawn before the clip, so an empty or still-loading image
            // shows a rounded placeholder; the clip then trims the loaded photo to the same
            // corners.
            GlideImage(
                model = article.photoUrl,
                contentDescription = "Article Thumbnail",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(88.dp)
                    .background(FantasyTheme.colors.dataContainer, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
            )
        }
    }
}

/**
 * Large card: a photo across the full width with a 16:9 aspect ratio (1.7777778 is 16 divided by
 * 9), then the label, the title and the byline. It has no click handling of its own, so callers
 * add it through the modifier. The title style is a parameter so that each layout can pick its own
 * size.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FeaturedArticleListItem(
    article: AdviceArticle,
    sport: String,
    modifier: Modifier = Modifier,
    style: TextStyle = FantasyTheme.typography.title3
) {
    Box(modifier = modifier) {
        Column(Modifier.fillMaxWidth()) {
            GlideImage(
                model = article.photoUrl,
                contentDescription = "Featured Article Photo",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7777778f)
                    .background(FantasyTheme.colors.dataContainer, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
            )
            Spacer(Modifier.height(12.dp))
            ArticleTypeLabel(article.type, sport)
            Spacer(Modifier.height(8.dp))
            // Unlike the compact row, the title has no minimum line count, so cards with one-line
            // titles are shorter unless a row forces them to share a height.
            Text(
                text = article.title,
                modifier = Modifier.fillMaxWidth(),
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style
            )
            Spacer(Modifier.height(8.dp))
            ArticleByLine(article)
        }
    }
}

/**
 * Chooses an icon and a localized label for the article type. For news the icon follows the sport
 * string, and any value not listed, for example "golf", falls back to the same icon as "football".
 */
@Composable
private fun ArticleTypeLabel(
    type: AdviceArticleType,
    sport: String
) {
    val icon = when (type) {
        AdviceArticleType.DRAFT_PREP, AdviceArticleType.ADVICE -> R.drawable.fantasy_f_fill
        AdviceArticleType.NEWS -> when (sport) {
            "football" -> R.drawable.nfl_league
            "baseball" -> R.drawable.mlb_league
            "basketball" -> R.drawable.nba_league
            "hockey" -> R.drawable.nhl_league
            else -> R.drawable.nfl_league
        }
    }
    // League icons keep their own colors; the app icon is tinted
    val colorFilter = if (type == AdviceArticleType.NEWS) null else ColorFilter.tint(FantasyTheme.colors.uiElementActive)
    // The when statement lists every enum constant with no else branch, so adding a new article
    // type makes it fail to compile until a label is chosen here.
    val label = when (type) {
        AdviceArticleType.DRAFT_PREP -> R.string.advice_article_draft_prep
        AdviceArticleType.ADVICE -> R.string.advice_article_advice
        AdviceArticleType.NEWS -> R.string.advice_article_news
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(icon),
            contentDescription = "Advice Icon",
            modifier = Modifier.size(16.dp),
            colorFilter = colorFilter
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(label),
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.overlineBold
        )
    }
}

/**
 * Builds the byline from the date, the bullet string resource and the author, separated by spaces.
 * When the author is empty or only whitespace, the date is shown alone, with no dangling
 * separator.
 */
@Composable
private fun ArticleByLine(article: AdviceArticle) {
    val suffix = if (article.author.isNotBlank()) {
        "${article.date} ${stringResource(R.string.bullet)} ${article.author}"
    } else {
        article.date
    }
    Text(
        text = suffix,
        color = FantasyTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = FantasyTheme.typography.caption2Medium
    )
}

/**
 * Lays out a fixed number of equal-width columns. Articles past the column count are ignored; for
 * example, three articles in two columns show only the first two. Missing articles leave weighted
 * empty space, and a 16dp gap goes between neighbouring columns, so there are columns - 1 gaps.
 */
@Composable
private fun ArticlesRow(
    articles: List<AdviceArticle>,
    sport: String,
    columns: Int,
    modifier: Modifier = Modifier,
    articleTitleStyle: TextStyle = FantasyTheme.typography.title3,
    onArticleClicked: (String, AdviceArticleType) -> Unit
) {
    Box(modifier = modifier) {
        // IntrinsicSize.Max makes the row as tall as its tallest card, so cards with shorter
        // titles stretch to line up with their neighbours.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            // Empty columns are filled with spacers so items keep equal widths
            for (i in 0 until columns) {
                val article = articles.getOrNull(i)
                if (article != null) {
                    FeaturedArticleListItem(
                        article = article,
                        sport = sport,
                        style = articleTitleStyle,
                        modifier = Modifier
                            .weight(1f)
                            .fantasyClickable { onArticleClicked(article.slug, article.type) }
                    )
                } else {
                    Spacer(Modifier.weight(1f))
                }
                if (i < columns - 1) {
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
    }
}

/**
 * Preview of a compact row using a news article for the football sport.
 */
@Preview
@Composable
private fun ArticleListItemPreview() {
    val article = AdviceArticle(
        "",
        "This is the headline of the article",
        "https://images.example/article-photo.jpg",
        "Timestamp",
        "Writer",
        "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
        AdviceArticleType.NEWS
    )
    FantasyTheme {
        ArticleListItem(
            article = article,
            sport = "football",
            modifier = Modifier
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(16.dp),
            onClick = { _, _ -> }
        )
    }
}

/**
 * Preview of a large card with the same sample article.
 */
@Preview
@Composable
private fun FeaturedArticleListItemPreview() {
    val article = AdviceArticle(
        "",
        "This is the headline of the article",
        "https://images.example/article-photo.jpg",
        "Timestamp",
        "Writer",
        "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
        AdviceArticleType.NEWS
    )
    FantasyTheme {
        FeaturedArticleListItem(
            article = article,
            sport = "football",
            modifier = Modifier
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(16.dp)
        )
    }
}

/**
 * Preview of three articles passed into two columns, so only two cards appear.
 */
@Preview
@Composable
private fun ArticlesRowPreview() {
    val article = AdviceArticle(
        "",
        "This is the headline of the article",
        "https://images.example/article-photo.jpg",
        "Timestamp",
        "Writer",
        "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
        AdviceArticleType.NEWS
    )
    FantasyTheme {
        ArticlesRow(
            articles = buildList { repeat(3) { add(article) } },
            sport = "football",
            columns = 2,
            modifier = Modifier
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(16.dp),
            onArticleClicked = { _, _ -> }
        )
    }
}

/**
 * Preview of a whole section with ten articles whose titles alternate between long and short, so
 * that rows with different title lengths can be compared.
 */
@Preview
@Composable
private fun ArticleSectionPreview() {
    val article = AdviceArticle(
        "",
        "Article Headline",
        "https://images.example/article-photo.jpg",
        "Timestamp",
        "Writer",
        "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
        AdviceArticleType.NEWS
    )
    val longTitleArticle = AdviceArticle(
        "",
        "This is the headline of the article with enough text to break to two lines",
        "https://images.example/article-photo.jpg",
        "Timestamp",
        "Writer",
        "confident-jaxson-dart-appears-ready-to-be-the-face-of-the-giants-franchise-whenever-that-time-may-be",
        AdviceArticleType.ADVICE
    )
    val articles = buildList {
        repeat(10) {
            // Even positions get the long-title advice article and odd positions the short-title
            // news article, so both label kinds appear.
            if (it % 2 == 0) {
                add(longTitleArticle)
            } else {
                add(article)
            }
        }
    }
    // Every count limit passed here is at least ten, so none of the four layouts trims the ten
    // sample articles.
    val section = AdviceArticleSection(
        "More News & Advice",
        "More Articles",
        articles,
        "football",
        AdviceArticleCountLimits(10, 10, 11, 10)
    )
    FantasyTheme {
        ArticleSection(
            section = section,
            onMoreClicked = {},
            onArticleClicked = { _, _ -> }
        )
    }
}
