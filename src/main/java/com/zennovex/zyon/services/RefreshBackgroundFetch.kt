/*
 * Fetches the background image for a key through a blocking execute call and keeps it in the given
 * directory. It returns the file, or null on a non-success status or an empty body. When a new
 * image is written, its name is persisted and then announced.
 */
package com.zennovex.zyon.services

import com.zennovex.zyon.navigation.PanelImageEndpoints
import java.io.File
import okhttp3.Request

class RefreshBackgroundFetch(
    private val panelService: PanelService,
    private val directory: File,
    private val currentName: String
) {

    suspend fun invoke(key: String): File? {
        val url = PanelService.buildUrl(panelService, key, PanelImageEndpoints.getBackgroundEndpoint(PanelService.getContext(panelService)))
        val req = Request.Builder().url(url).get().build()
        return PanelService.getHttpClient(panelService).newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) return@use null
            // The file is named after the last path segment of the requested URL
            val name = resp.request.url.pathSegments.lastOrNull()
                ?.takeIf { it.isNotBlank() } ?: "background.png"
            val outFile = File(directory, name)

            // When the served name matches currentName and the file exists, it is returned without
            // reading the body, so nothing is rewritten or announced again.
            if (name == currentName && outFile.exists()) return@use outFile

            val bytes = resp.body?.bytes() ?: return@use null
            if (bytes.isEmpty()) return@use null

            // Runs only after every check has passed, so a failed download creates no directory.
            directory.mkdirs()
            outFile.outputStream().use { it.write(bytes) }
            // Reached only after the bytes are fully written, so a stored name always refers to a
            // complete file.
            PanelService.saveBackgroundName(panelService, name)
            PanelService.onBackgroundSaved(panelService, name)
            outFile
        }
    }

}
