package com.renvivex.sports.fantasy.ui.leaguesettings.legend

/* Maps a lazy-list index to the content type of the item at that index. */
class LeagueLegendItemContentTypeFunction47(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * An out-of-range index throws; a null from contentType is returned unchanged.
     */
    public override fun invoke(index: Int): Any? = contentType(items[index])

}
