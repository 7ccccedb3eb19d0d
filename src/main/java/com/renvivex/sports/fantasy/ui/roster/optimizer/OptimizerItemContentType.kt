package com.renvivex.sports.fantasy.ui.roster.optimizer

class OptimizerItemContentType(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the lookup only checks the index
        items[index]
        // Always null, so no row gets a distinct content type.
        return null
    }
}
