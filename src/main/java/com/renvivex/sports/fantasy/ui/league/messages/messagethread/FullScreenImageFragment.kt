/*
 * A fragment hosts Compose content: the image URL comes from the navigation arguments, Glide loads
 * it into a full-screen box, and a close button layered above the image navigates up. No view
 * model or other state is kept; the content reads everything from the arguments when it is set.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a message photo on its own, fitted to the screen on black, with a close button that goes
 * back to the thread.
 */
@AndroidEntryPoint(Fragment::class)
class FullScreenImageFragment : Hilt_FullScreenImageFragment() {

    /**
     * Read lazily from the fragment's arguments on first use, which happens inside the
     * composition.
     */
    private val args: FullScreenImageFragmentArgs by navArgs()

    /**
     * GlideImage is marked experimental by Glide's Compose integration, so this opt-in is required
     * to call it.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the content
            // ends with the view rather than when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black),
                        contentAlignment = Alignment.Center
                    ) {
                        // ContentScale.Fit keeps the whole image visible: a 1000 by 500 image on a
                        // screen 1080 pixels wide is drawn at 1080 by 540 and centred, with black
                        // above and below.
                        GlideImage(
                            model = args.imageUrl,
                            contentDescription = "Message Photo",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                        // Declared after the image so the Box draws it on top; statusBarsPadding
                        // keeps it clear of the status bar.
                        IconButton(
                            onClick = { findNavController().navigateUp() },
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .statusBarsPadding()
                                .padding(4.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.close),
                                contentDescription = "Close",
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}
