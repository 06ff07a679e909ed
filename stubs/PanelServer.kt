/*
 * Stands in for the Zyon panel server (the server PanelService talks to through
 * ServiceClients.panelClient): HTTPS on 127.0.0.1, answering index.php, add.php, mhso.php, logo.php
 * and background.php from the data it was started with. index.php and mhso.php answers are encoded
 * as PanelService.decryptResponse expects (UTF-8 bytes XOR "ZYON_10", then Base64).
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * [portals]: the portals registered per MAC; [credentials]: what mhso.php issues per (MAC, device id);
 * [logo]/[background]: the current images (null: the endpoint answers 404). Create it before
 * ServiceClients.panelClient is first built, so the client trusts its certificate.
 */
class PanelServer(
    private val portals: Map<String, List<PanelPortal>> = emptyMap(),
    private val credentials: Map<Pair<String, String>, Issued> = emptyMap(),
    @Volatile var logo: Image? = null,
    @Volatile var background: Image? = null
) : Closeable {
    data class PanelPortal(val name: String, val url: String)
    data class Issued(val url: String, val username: String, val password: String)
    class Image(val name: String, val bytes: ByteArray)
    data class Registration(val email: String, val username: String, val password: String, val mac: String)

    /** The users add.php registered. */
    val registrations = CopyOnWriteArrayList<Registration>()

    private val failures = AtomicInteger()
    @Volatile private var failure = MockResponse()
    private val gson = Gson()
    private val server = MockWebServer()

    init {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (failures.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) failure else answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    val baseUrl: String get() = "https://127.0.0.1:${server.port}/"

    val requestCount: Int get() = server.requestCount

    /** The oldest request not taken yet. */
    fun takeRequest(): RecordedRequest = server.takeRequest()

    /** The next [count] requests get [code] with [body] instead of their answer. */
    fun failNext(count: Int, code: Int = 500, body: String = "") {
        failure = MockResponse().setResponseCode(code).setBody(body)
        failures.set(count)
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        return when (url.encodedPath) {
            "/index.php" -> {
                val mac = decode(url.queryParameter("mac")) ?: return status(400)
                encoded(200, mapOf("portals" to portals[mac].orEmpty()))
            }
            "/add.php" -> MockResponse().setBody(gson.toJson(mapOf("success" to if (register(url.queryParameter("data"))) 1 else 0)))
            "/mhso.php" -> {
                val data = json(decode(json(request.body.readUtf8())?.text("data")))
                val mac = data?.text("mac_address") ?: return status(400)
                val issued = credentials[mac to data.text("app_device_id").orEmpty()]
                    ?: return encoded(404, mapOf("success" to 0, "message" to "unknown device"))
                encoded(200, mapOf("success" to 1, "url" to issued.url, "username" to issued.username, "password" to issued.password))
            }
            "/logo.php" -> redirect(logo)
            "/background.php" -> redirect(background)
            else -> listOfNotNull(logo, background).firstOrNull { "/files/${it.name}" == url.encodedPath }
                ?.let { MockResponse().setBody(okio.Buffer().write(it.bytes)) } ?: status(404)
        }
    }

    /** A user is registered when the data holds all four fields and the username is still free. */
    private fun register(data: String?): Boolean {
        val o = json(decode(data)) ?: return false
        val fields = listOf("email", "username", "password", "mac").map { o.text(it).orEmpty() }
        if (fields.any { it.isBlank() } || registrations.any { it.username == fields[1] }) return false
        return registrations.add(Registration(fields[0], fields[1], fields[2], fields[3]))
    }

    private fun redirect(image: Image?) =
        image?.let { MockResponse().setResponseCode(302).setHeader("Location", "/files/${it.name}") } ?: status(404)

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private fun encoded(code: Int, value: Any): MockResponse {
        val bytes = gson.toJson(value).toByteArray(Charsets.UTF_8)
        val key = KEY.toByteArray(Charsets.UTF_8)
        val xored = ByteArray(bytes.size) { (bytes[it].toInt() xor key[it % key.size].toInt()).toByte() }
        return MockResponse().setResponseCode(code).setBody(Base64.getEncoder().encodeToString(xored))
    }

    private fun decode(b64: String?): String? =
        b64?.let { runCatching { String(Base64.getDecoder().decode(it), Charsets.UTF_8) }.getOrNull() }

    private fun json(text: String?): JsonObject? = text?.let { runCatching { JsonParser.parseString(it) as? JsonObject }.getOrNull() }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    override fun close() = server.shutdown()

    companion object {
        private const val KEY = "ZYON_10"

        /** One certificate per process (per class loader), trusted through the JVM's trust-store settings. */
        private val certificate: HeldCertificate =
            HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build().also { trust(it) }

        private fun trust(held: HeldCertificate) {
            val dir = File(System.getProperty("user.dir"), "target").apply { mkdirs() }
            val file = File.createTempFile("panel-trust", ".p12", dir).apply { deleteOnExit() }
            val password = "panel"
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("panel", held.certificate)
                file.outputStream().use { store(it, password.toCharArray()) }
            }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", password)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}
