package com.renvivex.sports.fantasy.data

/**
 * Response body without any content of its own
 */
class DummyBody : ApiResponseBody()
