package com.renvivex.sports.fantasy.ui.commishsettings.editlineup
