/*
 * Carries no fields, so an instance conveys only that it was sent.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

class SubmitLineupOptimizerEvent
