/*
 * Checks the shared OkHttp clients in ServiceClients: longClient and shortClient must fill default
 * headers only where a request leaves them open, and panelClient must drop a blank X-API-KEY and
 * refuse plain HTTP. Each test sends real calls and then reads back what the server recorded.
 */
package com.zennovex.zyon.network

import java.io.IOException
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.PanelServer

// Under Robolectric like PanelServiceTest, so both use the same ServiceClients and native library.
@RunWith(RobolectricTestRunner::class)
class ServiceClientsTest {
    /**
     * Started as the test instance is built, so every test gets its own plain-HTTP server on a
     * free port, and stop shuts it down afterwards.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun defaultHeadersFillOnlyWhatTheCallerLeftOpen() {
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        ServiceClients.longClient.newCall(Request.Builder().url(server.url("/a")).build()).execute().close()
        // The caller sets its own Accept and an empty Connection; the asserts expect Accept kept
        // but Connection still set to keep-alive, so an empty value counts as left open.
        val own = Request.Builder().url(server.url("/b")).header("Accept", "text/html").header("Connection", "").build()
        ServiceClients.shortClient.newCall(own).execute().close()

        val plain = server.takeRequest()
        assertEquals("application/json, text/plain, */*", plain.getHeader("Accept"))
        assertEquals("keep-alive", plain.getHeader("Connection"))
        // The native user agent and Accept-Language are blank: not sent, OkHttp's own agent goes out.
        assertTrue(plain.getHeader("User-Agent")!!.startsWith("okhttp/"))
        assertNull(plain.getHeader("Accept-Language"))
        // takeRequest gives requests in arrival order, so this is the /b call.
        val caller = server.takeRequest()
        assertEquals("text/html", caller.getHeader("Accept"))
        assertEquals("keep-alive", caller.getHeader("Connection"))
    }

    @Test
    fun panelClientSendsNoBlankApiKeyAndRefusesPlainHttp() {
        PanelServer().use { panel ->
            ServiceClients.panelClient.newCall(Request.Builder().url(panel.baseUrl + "logo.php").build()).execute().close()
            assertNull(panel.takeRequest().getHeader("X-API-KEY"))
        }
        // server is plain HTTP, so the call must throw, and a request count of zero shows nothing
        // reached it.
        assertThrows(IOException::class.java) {
            ServiceClients.panelClient.newCall(Request.Builder().url(server.url("/index.php")).build()).execute()
        }
        assertEquals(0, server.requestCount)
    }
}
