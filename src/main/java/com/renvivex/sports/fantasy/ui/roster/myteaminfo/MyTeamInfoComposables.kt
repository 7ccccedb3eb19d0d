/*
 * Composables for editing a team avatar: a circular 120 dp avatar loaded through Glide with both
 * caches off, then a text button that opens a dropdown of photo actions. Tapping the button clears
 * focus, waits 100 ms in a coroutine, then opens the menu. Each menu item reports its option to
 * the caller and closes the menu. The button's measured width drives the menu's horizontal offset,
 * and the remove option appears only for a custom avatar.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenu
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItemStyle
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuWidth
import com.renvivex.sports.fantasy.view.composables.FantasyTextButtonNoRipple
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun EditAvatarMenuOptions(
    focusManager: FocusManager,
    isCustomAvatar : Boolean,
    onMenuOptionClicked: (EditAvatarMenuOption) -> Unit,
) {
    var isShowing by remember { mutableStateOf(false) }

    // Stays 0.dp until the button's first layout, so the first offset is half the whole menu
    // width.
    var activatorWidth by remember { mutableStateOf(0.dp) }

    val density = LocalDensity.current

    val dropDownWidth = FantasyDropdownMenuWidth.LARGE

    // Shifts the dropdown left by half the width difference so it is centered on the button
    val activatorOffset = with(density) {
        // With a 200 dp menu and an 80 dp button, diff is 120 and the offset is -60 dp.
        val diff = abs((dropDownWidth.value - activatorWidth).value)
        DpOffset(x = diff.dp / -2, 0.dp)
    }

    val coroutineScope = rememberCoroutineScope()

    Box {
        FantasyTextButtonNoRipple(
            modifier = Modifier.onGloballyPositioned {
                // Runs on every layout pass, so a changed button width recomputes the offset on
                // the next composition.
                activatorWidth = with(density) { it.size.width.toDp() }
            },
            text = stringResource(R.string.team_info_team_edit_avatar).uppercase(),
            dimmed = isShowing,
        ) {
            // The coroutine is tied to this composition and is cancelled if it leaves before the
            // pause ends.
            coroutineScope.launch {
                // Focus is cleared before the menu shows, and the menu opens only after a further
                // 100 ms pause.
                focusManager.clearFocus()
                delay(100)
                isShowing = true
            }
        }
        FantasyDropdownMenu(
            expanded = isShowing,
            onDismissRequest = { isShowing = false },
            offset = activatorOffset,
            width = dropDownWidth,
        ) {
            FantasyDropdownMenuItem(
                text = stringResource(R.string.take_a_photo),
                iconRes = R.drawable.camera,
                onClick = { onMenuOptionClicked(EditAvatarMenuOption.TAKE_PHOTO) ; isShowing = false},
            )
            FantasyDropdownMenuItem(
                text = stringResource(R.string.choose_from_library),
                iconRes = R.drawable.photo_library,
                onClick = { onMenuOptionClicked(EditAvatarMenuOption.CHOOSE_FROM_LIBRARY) ; isShowing = false },
            )
            // With a false flag the menu has two items; with a true flag a third item styled as
            // negative is added.
            if (isCustomAvatar) {
                FantasyDropdownMenuItem(
                    text = stringResource(R.string.team_info_team_remove_avatar),
                    iconRes = R.drawable.trash,
                    onClick = { onMenuOptionClicked(EditAvatarMenuOption.REMOVE_AVATAR); isShowing = false },
                    style = FantasyDropdownMenuItemStyle.NEGATIVE
                )
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EditAvatar(
    focusManager: FocusManager,
    model: Any?,
    isCustomAvatar: Boolean?,
    onMenuOptionClicked: (EditAvatarMenuOption) -> Unit,
) {
    // Disk and memory caching are both off, so the same model is loaded again rather than served
    // from a cached copy.
    GlideImage(
        model = model,
        contentDescription = "Team Avatar",
        modifier = Modifier
            .size(120.dp)
            .clip(CircleShape),
        requestBuilderTransform = {
            it.diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
        },
    )

    Spacer(modifier = Modifier.height(4.dp))

    // A null flag counts as false and hides the remove option; the lambda forwards each chosen
    // option unchanged.
    EditAvatarMenuOptions(focusManager, isCustomAvatar ?: false) {
        onMenuOptionClicked(it)
    }
}
