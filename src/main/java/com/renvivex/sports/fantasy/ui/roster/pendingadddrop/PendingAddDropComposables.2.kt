package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonSmall
import com.renvivex.sports.fantasy.view.composables.ListItemIcon

@Composable
fun CommishReviewSummary(count: Int, contentDescription: String, onClick: () -> Unit) {
	val density = LocalDensity.current
	// graphicsLayer translation takes pixels, so 6.dp is converted once here. This pushes the
	// badge 6dp right and down past the icon's bottom-end corner.
	val px = with(density) { 6.dp.toPx() }
	Row(
		modifier = Modifier
			.then(if (count > 0) Modifier.clickable(onClick = onClick) else Modifier)
			.fillMaxWidth()
			.background(FantasyTheme.colors.surfacePrimary)
			.padding(horizontal = 16.dp, vertical = 12.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Box(contentAlignment = Alignment.BottomEnd) {
			ListItemIcon(
				drawable = R.drawable.commissioner_stroked,
				contentDescription = contentDescription
			)
			// Checkmark badge over the icon once nothing is left to review
			if (count == 0) {
				Box(
					modifier = Modifier
						.graphicsLayer { translationY = px; translationX = px }
						.clip(CircleShape),
					contentAlignment = Alignment.TopStart
				) {
					// The 2dp padding in the surface color draws a ring around the 16dp checkmark.
					// The outer clip turns it into a 20dp circle that sets the badge apart from
					// the icon.
					Box(
						modifier = Modifier
							.background(FantasyTheme.colors.surfacePrimary)
							.padding(2.dp), contentAlignment = Alignment.Center
					) {
						Image(
							painter = painterResource(R.drawable.approve_selected),
							contentDescription = "Checkmark",
							modifier = Modifier.size(16.dp)
						)
					}
				}
			}
		}
		Spacer(Modifier.width(24.dp))
		Column(modifier = Modifier.weight(1f)) {
			Text(
				text = stringResource(R.string.pending_add_drops_commish_review_summary_title),
				color = FantasyTheme.colors.textPrimary,
				style = FantasyTheme.typography.subtitle1
			)
			// Keyed on the resolved text, so the line fades whenever the count changes. Zero gets
			// its own string instead of the plural resource.
			Crossfade(
				targetState = if (count == 0) stringResource(R.string.pending_add_drops_commish_review_summary_desc_zero) else pluralStringResource(
					R.plurals.pending_add_drops_commish_review_summary_desc, count, count
				),
				label = "Text Fade Anim"
			) {
				Text(
					text = it,
					color = FantasyTheme.colors.textSecondary,
					style = FantasyTheme.typography.body2
				)
			}
		}
		// Same onClick as the row, shown only while items remain.
		if (count > 0) FantasyPrimaryButtonSmall(
			text = stringResource(id = R.string.pending_add_drops_commish_review_summary_button),
			onClick = onClick
		)
	}
}
