/*
 * Groups small event classes as nested types; each carries at most one value, such as a tag, url,
 * flag or content tag, and several carry none.
 */
package com.renvivex.sports.fantasy.event

class CommonEvents {
    class ToggleProgressBarEvent(val enabled: Boolean)
    class RetryApiRequestEvent @JvmOverloads constructor(var tag: String? = null) {
        override fun toString(): String {
            return "RetryApiRequestEvent{" +
                    "tag='" + tag + '\'' +
                    '}'
        }
    }

    /**
     * Unlike the retry event, the tag here can only be set after construction.
     */
    class CancelApiRequestEvent {
        var tag: String? = null
        override fun toString(): String {
            return "CancelApiRequestEvent{" +
                    "tag='" + tag + '\'' +
                    '}'
        }
    }

    class ContentLoadedEvent(val contentTag: String)
    class LoadWebUrlEvent(var url: String)
    class DummyEvent
    class WebViewFinishedLoadingEvent
    class RequestInterstitialAd
}
