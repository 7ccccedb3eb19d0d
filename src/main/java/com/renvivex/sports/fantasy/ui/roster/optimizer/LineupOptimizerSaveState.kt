package com.renvivex.sports.fantasy.ui.roster.optimizer

/**
 * OptimizerFragment acts only on SAVED, then resets the state.
 */
enum class LineupOptimizerSaveState {
    CAN_SAVE, // New Optimizer is ready to save
    SAVING, // An Optimizer Save request is in progress
    NONE, // Nothing saved, and can't save yet
    SAVED, // Optimizer is saved
}
