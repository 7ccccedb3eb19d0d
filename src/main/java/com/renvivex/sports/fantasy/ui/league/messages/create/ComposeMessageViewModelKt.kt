package com.renvivex.sports.fantasy.ui.league.messages.create
