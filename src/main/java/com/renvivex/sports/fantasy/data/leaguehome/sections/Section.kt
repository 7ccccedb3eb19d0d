package com.renvivex.sports.fantasy.data.leaguehome.sections

/**
 * A card of the app home. AppHomeSectionJsonAdapter picks the subclass from "type".
 */
abstract class Section {
    var type: String? = null
}
