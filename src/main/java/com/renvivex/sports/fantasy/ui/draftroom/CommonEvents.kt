/*
 * Holds plain event classes. ApiTypedMsgDialog posts the retry, cancel and progress-bar events on
 * EventBus and tags the retry and cancel events with an optional request tag.
 */
package com.renvivex.sports.fantasy.ui.draftroom

class CommonEvents {
    class ContentLoadedEvent(val contentTag: String)
    class ToggleProgressBarEvent(val enabled: Boolean)
    class RetryApiRequestEvent {
        /**
         * Null unless set; toString then prints it as 'null'.
         */
        var tag: String? = null
        constructor()
        constructor(tag: String?) {
            this.tag = tag
        }

        override fun toString(): String {
            return "RetryApiRequestEvent{" +
                    "tag='" + tag + '\'' +
                    '}'
        }
    }
    class CancelApiRequestEvent {
        var tag: String? = null
        override fun toString(): String {
            return "CancelApiRequestEvent{" +
                    "tag='" + tag + '\'' +
                    '}'
        }
    }
    class RequestInterstitialAd
    class WebViewFinishedLoadingEvent
    /**
     * The url is mutable and is set from the constructor argument in init.
     */
    class LoadWebUrlEvent(url: String) {
        var url: String

        init {
            this.url = url
        }
    }

    class DummyEvent
}
