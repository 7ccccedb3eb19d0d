package com.renvivex.sports.fantasy.ui.league.draftresults
