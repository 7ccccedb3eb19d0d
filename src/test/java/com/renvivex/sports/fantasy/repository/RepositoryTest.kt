/*
 * Checks the repository helpers that turn Retrofit responses and suspend blocks into DataOrError
 * results, and into LiveData of Resource states. A test Firebase is started before each test under
 * Robolectric. The first test counts filter calls across a success, an empty-body success and a
 * 404. The second checks that fetchNetworkResource hands back cancellation and a Moshi data error
 * as values rather than throwing. The third drives fetchNetworkResourceLiveData from a throwaway
 * ViewModel through collect, which pumps the main looper until two emissions arrive.
 */
package com.renvivex.sports.fantasy.repository

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoring
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.startTestFirebase
import com.squareup.moshi.JsonDataException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {
    @Before
    fun setUp() = startTestFirebase(RuntimeEnvironment.getApplication())

    /**
     * Wraps a LiveScoring named [name] in the API envelope, so the filter below can read it back
     * through live_scoring.name.
     */
    private fun scoring(name: String) = ApiResponse<LiveScoringBody>().apply { body = LiveScoringBody(LiveScoring(name = name)) }

    @Test
    fun filterRunsOnEverySuccessAndNeverOnFailure() {
        // One counter serves all three calls: 2 after the two successes, and still 2 after the
        // 404, which shows the filter is skipped on an error response.
        var calls = 0
        val named = Response.success(scoring("League A")).toDataOrError { calls++; it?.live_scoring?.name }
        assertEquals("League A", named.data)
        assertEquals(200, named.statusCode)

        // A success with a null body still runs the filter, which gets null and yields null data
        // while the result stays successful.
        val empty = Response.success<ApiResponse<LiveScoringBody>>(null).toDataOrError { calls++; it?.live_scoring?.name }
        assertNull(empty.data)
        assertTrue(empty.isSuccessful)
        assertEquals(2, calls)

        // The error body is expected to be parsed into the result, giving its exception's type and
        // message as fantasyApiExceptionType and errorMessage.
        val error = """{"exceptions":[{"type":"not_found","msg":"","message":"League is gone"}]}""".toResponseBody()
        val missing = Response.error<ApiResponse<LiveScoringBody>>(404, error).toDataOrError { calls++; it?.live_scoring?.name }
        assertEquals(2, calls)
        assertEquals(404, missing.statusCode)
        assertEquals("not_found", missing.fantasyApiExceptionType)
        assertEquals("League is gone", missing.errorMessage)
    }

    @Test
    fun fetchNetworkResourceReturnsCancellationAndFailuresInsteadOfThrowing() = runBlocking {
        // Cancellation is expected to come back marked as cancelled, not as an error, and with no
        // exception kept.
        val cancelled = fetchNetworkResource<String> { throw CancellationException("left the screen") }
        assertTrue(cancelled.wasCancelled())
        assertFalse(cancelled.hasError())
        assertNull(cancelled.exception)

        // Here the scope is passed in; the JsonDataException is kept and mapped to the bad-JSON
        // message constant.
        val badJson = fetchNetworkResource<String>(this) { throw JsonDataException("Expected a string") }
        assertTrue(badJson.exception is JsonDataException)
        assertTrue(badJson.hasError())
        assertEquals(DataOrError.error_msg_bad_json_data_from_server, badJson.errorMessage)
    }

    @Test
    fun liveDataShowsLoadingThenErrorForUnsuccessfulAndThrowingCalls() {
        // Data present with status 500 still makes the second emission an Error that carries the
        // status.
        val unsuccessful = collect { DataOrError(data = "stale", statusCode = 500) }
        assertTrue(unsuccessful[0] is Resource.Loading)
        assertTrue(unsuccessful[1] is Resource.Error)
        assertEquals(500, unsuccessful[1].data!!.statusCode)

        val thrown = collect { throw IllegalStateException("boom") }
        assertTrue(thrown[1] is Resource.Error)
        assertEquals("boom", thrown[1].data!!.errorMessage)

        assertTrue(collect { DataOrError(data = "fresh", statusCode = 200) }[1] is Resource.Success)
    }

    /**
     * Observes forever and alternates idling the main looper with 10 ms sleeps until two values
     * arrive or 5 seconds pass; the assertion then fails any test that saw fewer.
     */
    private fun collect(block: suspend () -> DataOrError<String>): List<Resource<DataOrError<String>>> {
        val seen = mutableListOf<Resource<DataOrError<String>>>()
        val liveData = object : ViewModel() {}.fetchNetworkResourceLiveData(block)
        liveData.observeForever { seen += it }
        val deadline = System.currentTimeMillis() + 5_000
        while (seen.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2, seen.size)
        return seen
    }
}
