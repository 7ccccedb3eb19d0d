/*
 * Draws the login form's full-width primary button. Its enabled state, colours and content come
 * entirely from the loading flag and canLogin that the caller passes in. The button holds no state
 * of its own.
 */
package com.renvivex.sports.fantasy.ui.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * The log in button: enabled while both fields are filled and no request runs, showing a spinner
 * while the request runs; a tap hands over to [LoginHostFragment.onLogin].
 */
@Composable
fun LoginButtonContent(isLoginInLoading: MutableState<Boolean>, fragment: LoginHostFragment, canLogin: Boolean) {
    // Reading isLoginInLoading.value subscribes this composable, so flipping the flag recomposes
    // the button. While the button is disabled, the two disabled theme colours replace the primary
    // ones.
    Button(
        onClick = { fragment.onLogin() },
        enabled = canLogin && !isLoginInLoading.value,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = FantasyTheme.colors.buttonPrimaryBackground,
            contentColor = FantasyTheme.colors.buttonPrimaryText,
            disabledContainerColor = FantasyTheme.colors.buttonPrimaryBackgroundDisabled,
            disabledContentColor = FantasyTheme.colors.buttonPrimaryTextDisabled,
        ),
    ) {
        // The spinner and the label share the button's content slot, so exactly one of them is
        // drawn at a time.
        if (isLoginInLoading.value) {
            // Loading also disables the button, so the spinner takes the disabled text colour to
            // match the disabled container. Its 20dp size keeps it within a text line's height.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = FantasyTheme.colors.buttonPrimaryTextDisabled,
                strokeWidth = 2.dp,
            )
        } else {
            // The label comes from a string resource.
            Text(text = stringResource(R.string.login))
        }
    }
}
