package com.renvivex.sports.fantasy.ui.roster.tradetracker
