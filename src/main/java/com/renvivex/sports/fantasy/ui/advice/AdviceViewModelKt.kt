package com.renvivex.sports.fantasy.ui.advice
