/*
 * Sets up the Taboola SDK and builds the HTML pieces that load a Taboola widget in a web page. The
 * head snippet injects the loader script, and the body snippet adds the container div and queues
 * commands on window._taboola, ending with a flush.
 */
package com.renvivex.sports.fantasy.util

import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import org.json.JSONObject

object TaboolaUtils {
    /**
     * Used in three places: the SDK init, the loader script path and the mobile publisher entry.
     */
    const val TABOOLA_PUBLISHER = "TABOOLA_PUBLISHER_ID_PLACEHOLDER"
    private const val TABOOLA_PAGE_TYPE = "article"
    private const val TABOOLA_MODE = "thumbnails-a"
    private const val TABOOLA_PLACEMENT = "Below Article Thumbnails"
    private const val TABOOLA_TARGET_TYPE = "mix"

    fun initialize() { Taboola.init(TBLPublisherInfo(TABOOLA_PUBLISHER)) }

    /**
     * The loader is inserted before the page's first script element, and only when no element
     * already has id tb-mobile-loader-script, so repeated inclusion loads it once.
     */
    fun getTaboolaHeadScript(): String =
        """<meta name='viewport' content='width=device-width, user-scalable=no'/>
<script type="text/javascript">
    !function (e, f, u, i) {
        if (!document.getElementById(i)) {
            e.async = 1;
            e.src = u;
            e.id = i;
            f.parentNode.insertBefore(e, f);
        }
    } (document.createElement('script'),
        document.getElementsByTagName('script')[0],
        'https://cdn.taboola.com/libtrc/$TABOOLA_PUBLISHER/mobile-loader.js',
        'tb-mobile-loader-script');
</script>"""

    /**
     * JSONObject.quote escapes the url and wraps it in double quotes, so quotes or backslashes in
     * it cannot end the JavaScript string early. The flush command is pushed last, after the page,
     * placement and mobile entries, and taboola_view_id comes from the current time in
     * milliseconds.
     */
    fun getTaboolaBodyScript(url: String): String =
        """
            <div id='taboola_container'></div>
            <script type='text/javascript'>
                 window._taboola = window._taboola || [];
                 
                 _taboola.push({
                     article: '$TABOOLA_PAGE_TYPE',
                     url: ${JSONObject.quote(url)}
                 });
                 
                 _taboola.push({
                     mode: '$TABOOLA_MODE',
                     container: 'taboola_container',
                     placement: '$TABOOLA_PLACEMENT',
                     target_type: '$TABOOLA_TARGET_TYPE'
                 });
                 
                 _taboola["mobile"] = [];
                 _taboola["mobile"].push({
                     // set view id in order to prevent duplicated between different placements (optional)
                     taboola_view_id:new Date().getTime(),
                     publisher:"$TABOOLA_PUBLISHER"
                 });
                 
                 _taboola.push({
                     flush: true
                 });
            </script>
        """.trimIndent()
}
