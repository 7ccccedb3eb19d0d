package com.renvivex.sports.fantasy.ui.advice.articles

import com.renvivex.sports.fantasy.ui.FantasyDialogFragment

/**
 * Base of the advice article screen, a full-screen modal whose state lives in its view models;
 * the modal behaviour comes from FantasyDialogFragment.
 */
abstract class MvvmFragment : FantasyDialogFragment()
