/*
 * Declares an empty class with no properties, constructor arguments or behavior.
 */
package com.renvivex.sports.fantasy.repository

class ManageTeamsRequest
