// Part of the app's partial player core, written from its callers.
package com.zalravio.android.avia.common;

/**
 * Kind of stream a media asset holds.
 */
public enum ContentType {
    VOD,
    LIVE,
    DVR
}
