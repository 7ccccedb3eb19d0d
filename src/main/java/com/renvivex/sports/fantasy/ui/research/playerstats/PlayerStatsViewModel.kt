package com.renvivex.sports.fantasy.ui.research.playerstats
