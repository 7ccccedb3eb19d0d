package com.renvivex.sports.fantasy.ui.lineupoptimizer

/**
 * Class to let its subscribers know that an optimized lineup has been successfully submitted
 */
class SubmitLineupSuccessfulEvent
