package com.renvivex.sports.fantasy.ui.research.rankings
