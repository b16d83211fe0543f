package ua.alrarel.pm.data

import androidx.test.core.app.ApplicationProvider
import backendstub.BackendStub
import java.net.InetAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.alrarel.pm.App
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * The account and tracker repositories through the real Retrofit client (ApiFactory) against the
 * backend stand-in: their error codes, and one success path each.
 */
@RunWith(PmTestRunner::class)
class RepositoryTest {

    private val stub = BackendStub.shared()
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun code(response: BaseResponse<*, BaseErrorResponse>) =
        (response as BaseResponse.Failure).failure.code

    /** The same ApiService on another client, for the failures the stand-in can't give. */
    private fun <T : Any> T.through(client: OkHttpClient, baseUrl: String = stub.baseUrl()): T = apply {
        val api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        javaClass.getDeclaredField("apiService").apply { isAccessible = true }.set(this, api)
    }

    private suspend fun signIn(msisdn: String): String {
        val account = AccountRepositoryImpl(app)
        assertEquals(BaseResponse.Success(true), account.postSmsVerification(msisdn))
        return (account.putSmsVerification(msisdn, stub.lastCode(msisdn)) as BaseResponse.Success).value
    }

    @Test
    fun noUuidAndRejectedCallsGiveTheirCodes() = runBlocking {
        val account = AccountRepositoryImpl(app)
        val tracker = TrackerRepositoryImpl(app)
        assertEquals(BaseErrorResponse.UUID_ERROR, code(account.loadConfig("")))
        assertEquals(BaseErrorResponse.UUID_ERROR, code(tracker.loadGroups("")))
        // The stand-in answers an unknown uuid with 401 and code 10002 in its error body.
        assertEquals(10002, code(account.loadUserAccount("no-such-uuid")))
        assertEquals(10002, code(tracker.addGroup("no-such-uuid", "Family")))
        assertEquals(11111, code(account.putSmsVerification("380671111111", "0000")))
    }

    @Test
    fun unknownHostAndTimeoutGiveTheirCodes() = runBlocking {
        val noDns = OkHttpClient.Builder().dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
        }).build()
        val host = "http://backend.invalid/api/mobile/v4/"
        assertEquals(BaseErrorResponse.UNKNOWN_HOST, code(AccountRepositoryImpl(app).through(noDns, host).getTips()))
        assertEquals(BaseErrorResponse.UNKNOWN_HOST, code(TrackerRepositoryImpl(app).through(noDns, host).loadGroups("uuid")))
        // A server that takes the connection and never answers.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { silent ->
            val slow = OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build()
            val url = "http://127.0.0.1:${silent.localPort}/"
            assertEquals(BaseErrorResponse.TIMEOUT, code(AccountRepositoryImpl(app).through(slow, url).getTips()))
            assertEquals(BaseErrorResponse.TIMEOUT, code(TrackerRepositoryImpl(app).through(slow, url).loadGroups("uuid")))
        }
    }

    @Test
    fun accountSignsInAndLoadsItsProfile() = runBlocking {
        val uuid = signIn("380671234567")
        val account = AccountRepositoryImpl(app)
        val profile = (account.loadUserAccount(uuid) as BaseResponse.Success).value
        assertEquals("380671234567", profile.msisdn)
        assertEquals(uuid, (account.getUuid() as BaseResponse.Success).value)
    }

    @Test
    fun trackerCreatesAGroupAndLoadsIt() = runBlocking {
        val uuid = signIn("380677654321")
        val tracker = TrackerRepositoryImpl(app)
        val group = (tracker.addGroup(uuid, "Family") as BaseResponse.Success).value
        assertEquals("Family" to ERole.ADMIN, group.name to group.myRole)
        assertEquals(BaseResponse.Success(true), tracker.loadGroups(uuid))
        assertTrue(tracker.getGroupList().first().any { it.id == group.id && it.name == "Family" })
    }
}
