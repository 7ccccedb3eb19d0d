package com.renvivex.sports.fantasy.data.draftcentral.mockdrafts

/**
 * An open mock draft. The slot counts are held as text.
 */
class MockDraft {
    var id: String? = null
    var time: String? = null
    var roster: String? = null
    var scoring: String? = null
    var pool: String? = null
    var member_limit: String? = null
    var filled_slots: String? = null
}
