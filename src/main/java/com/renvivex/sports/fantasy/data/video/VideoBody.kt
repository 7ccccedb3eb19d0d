/*
 * Extends ApiResponseBody with a nullable Video list and optional Paging details.
 */
package com.renvivex.sports.fantasy.data.video

import com.renvivex.sports.fantasy.data.ApiResponseBody

class VideoBody : ApiResponseBody() {
    var data : List<Video>? = null
    var paging:Paging? = null
}
