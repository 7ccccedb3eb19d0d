package com.renvivex.sports.fantasy.model.draftroom

/**
 * Team data sent along with a draft room message.
 */
class TeamData
