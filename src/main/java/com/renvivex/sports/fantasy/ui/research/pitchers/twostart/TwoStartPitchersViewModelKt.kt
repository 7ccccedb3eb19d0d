package com.renvivex.sports.fantasy.ui.research.pitchers.twostart
