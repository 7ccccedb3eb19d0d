package com.renvivex.sports.fantasy.ui.research.depthcharts
