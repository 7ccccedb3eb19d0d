package com.renvivex.sports.fantasy.ui.demo
