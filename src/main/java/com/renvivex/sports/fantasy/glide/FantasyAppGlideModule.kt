package com.renvivex.sports.fantasy.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * App-level Glide module that keeps Glide's default configuration.
 */
@GlideModule
internal class FantasyAppGlideModule : AppGlideModule()
