/*
 * A home section card adding nothing to the type inherited from Section.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

class HqPromoSection : Section()
