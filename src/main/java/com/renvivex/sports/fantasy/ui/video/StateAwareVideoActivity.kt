package com.renvivex.sports.fantasy.ui.video

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the fullscreen video screen. The video view follows this activity's lifecycle (it is
 * passed as the view's LifecycleOwner), which is what makes playback aware of the activity state.
 */
abstract class StateAwareVideoActivity : AppCompatActivity()
