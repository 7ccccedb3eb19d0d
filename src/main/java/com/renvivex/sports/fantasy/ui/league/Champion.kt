package com.renvivex.sports.fantasy.ui.league

//region Previous Champions API Models

data class Champion(
    val team_name: String? = null,
    val year: String? = null,
    val team_id: String? = null
) 
//endregion
