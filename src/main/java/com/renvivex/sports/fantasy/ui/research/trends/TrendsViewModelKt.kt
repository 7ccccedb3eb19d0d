package com.renvivex.sports.fantasy.ui.research.trends
