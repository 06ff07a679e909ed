/*
 * Runs PanelService and its coroutine wrappers against HTTPS PanelServer instances. Each panel
 * holds answers keyed by this device's MAC and the device id set in setDeviceId. Every panel made
 * through panel() is kept in servers and closed after the test. The tests cover portal and
 * credential checks, the retries in authenticateByMac, registration, and how logo and background
 * images are saved under the app's files directory.
 */
package com.zennovex.zyon.services

import android.content.Context
import android.provider.Settings
import com.zennovex.zyon.models.Portal
import com.zennovex.zyon.utils.EncodingUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.PanelServer
import stubs.PanelServer.Image
import stubs.PanelServer.Issued
import stubs.PanelServer.PanelPortal

@RunWith(RobolectricTestRunner::class)
class PanelServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The MAC the service is expected to send; the panels are keyed by it, so answers only match
     * if both sides compute the same value.
     */
    private val mac = EncodingUtils.getMacAddress(context)
    private val servers = mutableListOf<PanelServer>()
    // Built after the first panel, so ServiceClients.panelClient trusts the panel's certificate.
    private val service by lazy { PanelService(context) }

    private fun panel(
        portals: Map<String, List<PanelPortal>> = emptyMap(),
        credentials: Map<Pair<String, String>, Issued> = emptyMap()
    ) = PanelServer(portals, credentials).also { servers += it }

    @Before
    fun setDeviceId() {
        // The device id that panels pair with the MAC when issuing credentials.
        // authenticateByMacTriesTwice later changes it to one that no panel knows.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
    }

    @After
    fun stop() = servers.forEach { it.close() }

    @Test
    fun checkMacCredentialsReturnsThePanelAnswerForThisMac() {
        // A second MAC's portals are present, which shows that only this MAC's list comes back.
        val server = panel(mapOf(mac to listOf(PanelPortal("Main", "http://main.example")), "AA:BB" to listOf(PanelPortal("Other", "http://o"))))
        val answer = runBlocking { service.checkMacCredentials(server.baseUrl) }
        assertEquals(listOf(Portal("Main", "http://main.example")), answer!!.portals)
    }

    @Test
    fun fetchPortalsReturnsTheMacsPortalsAndEmptyWhenNone() {
        val portals = listOf(PanelPortal("A", "http://a.example"), PanelPortal("B", "http://b.example"))
        val server = panel(mapOf(mac to portals))
        assertEquals(listOf(Portal("A", "http://a.example"), Portal("B", "http://b.example")),
            runBlocking { FetchPortalsCoroutine(service).invoke(server.baseUrl) })
        // A panel with no portals for the MAC must give an empty list, not null.
        assertEquals(emptyList<Portal>(), runBlocking { FetchPortalsCoroutine(service).invoke(panel().baseUrl) })
    }

    @Test
    fun failedPanelAnswersGiveNull() {
        val server = panel(mapOf(mac to listOf(PanelPortal("A", "http://a"))))
        // non-2xx, empty body, an answer that is not Base64
        for ((code, body) in listOf(500 to "", 200 to "", 200 to "not base64!")) {
            // Two failures per round, one for each of the two calls that follow, and every case
            // must give null from both.
            server.failNext(2, code, body)
            assertNull(runBlocking { service.checkMacCredentials(server.baseUrl) })
            assertNull(runBlocking { service.fetchPortals(server.baseUrl) })
        }
    }

    @Test
    fun authenticateByMacReturnsTheCredentialsForMacAndDevice() {
        val server = panel(credentials = mapOf((mac to "device-7") to Issued("http://line.example", "u7", "p7")))
        val answer = runBlocking { service.authenticateByMac(server.baseUrl) }!!
        assertEquals(listOf(1, "http://line.example", "u7", "p7"), listOf(answer.success, answer.url, answer.username, answer.password))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun authenticateByMacTriesTwice() {
        val server = panel(credentials = mapOf((mac to "device-7") to Issued("http://line.example", "u7", "p7")))
        // One failure and then a success: the second try returns u7 after two requests. Two
        // failures then use up both tries, giving null, and the count goes from 2 to 4.
        server.failNext(1)
        assertEquals("u7", runBlocking { service.authenticateByMac(server.baseUrl) }?.username)
        assertEquals(2, server.requestCount)
        server.failNext(2)
        assertNull(runBlocking { service.authenticateByMac(server.baseUrl) })
        assertEquals(4, server.requestCount)
        // A device the panel does not know gets an error status on both tries.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-8")
        // Both tries reach the panel, so the count rises from 4 to 6.
        assertNull(runBlocking { service.authenticateByMac(server.baseUrl) })
        assertEquals(6, server.requestCount)
    }

    @Test
    fun registerUserIsTrueOnlyWhenThePanelRegisters() {
        val server = panel()
        assertEquals(true, runBlocking { service.registerUser(server.baseUrl, "ana", "ana@example.com", "pw") })
        assertEquals(listOf(PanelServer.Registration("ana@example.com", "ana", "pw", mac)), server.registrations)
        // the panel refuses a taken username ({"success":0}), then fails with 500
        assertNull(runBlocking { RegisterUserCoroutine(service, "ana", "x@example.com", "pw").invoke(server.baseUrl) })
        server.failNext(1)
        assertNull(runBlocking { service.registerUser(server.baseUrl, "bob", "bob@example.com", "pw") })
        // Neither refused attempt may add a registration.
        assertEquals(1, server.registrations.size)
    }

    @Test
    fun refreshSavesTheRedirectedImageOnceAndRecordsItsName() {
        val server = panel()
        server.logo = Image("logo_v1.png", byteArrayOf(1, 2))
        // logo.php redirects to /files/logo_v1.png, and the file must be saved under panel/ with
        // the name taken from that redirect.
        val first = runBlocking { service.refreshLogo(server.baseUrl) }!!
        assertEquals(File(context.filesDir, "panel/logo_v1.png"), first)
        assertArrayEquals(byteArrayOf(1, 2), first.readBytes())
        // Same name: the saved file is kept as it is; a new name is downloaded.
        server.logo = Image("logo_v1.png", byteArrayOf(3))
        assertArrayEquals(byteArrayOf(1, 2), runBlocking { service.refreshLogo(server.baseUrl) }!!.readBytes())
        server.logo = Image("logo_v2.png", byteArrayOf(3))
        assertArrayEquals(byteArrayOf(3), runBlocking { service.refreshLogo(server.baseUrl) }!!.readBytes())
        assertTrue(File(context.filesDir, "panel/logo_v2.png").isFile)

        server.background = Image("bg_1.png", byteArrayOf(9))
        val background = runBlocking { service.refreshBackground(server.baseUrl) }
        // savedBackgroundFile reads the recorded name back, so it must match what
        // refreshBackground just returned.
        assertEquals(background, PanelService.savedBackgroundFile(context))
        // no image (404) and an empty image give null and leave the saved name
        server.logo = null
        assertNull(runBlocking { service.refreshLogo(server.baseUrl) })
        server.background = Image("bg_2.png", ByteArray(0))
        assertNull(runBlocking { service.refreshBackground(server.baseUrl) })
        // The 404 and the zero-byte image must not replace the name recorded for bg_1.png.
        assertEquals(background, PanelService.savedBackgroundFile(context))
    }
}
