package com.renvivex.sports.fantasy.ui.leaguesettings.legend

/* Default content type: every item has none. */
object LeagueLegendNullItemFunction49 : (Any?) -> Any? {

    /**
     * The argument is ignored, so every item, null included, gets the same null.
     */
    public override fun invoke(item: Any?): Any? = null

}
