/*
 * Loads the saved panel background into an ImageView through a Glide retriever whose factory
 * builds GlideRequests.
 */
package com.zennovex.zyon.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.manager.RequestManagerRetriever
import com.zennovex.zyon.GlideRequests
import com.zennovex.zyon.services.PanelService
import java.io.File

object ImageLoader {
    /** Hands out the app's typed GlideRequests instead of plain RequestManagers. */
    private val retriever = RequestManagerRetriever { glide, lifecycle, treeNode, context ->
        GlideRequests(glide, lifecycle, treeNode, context)
    }

    /**
     * Shows the panel background saved by RefreshBackgroundFetch; with none saved the view keeps
     * its placeholder.
     */
    fun load(imageView: ImageView, context: Context) {
        // With no saved file there is no Glide call at all. The cast holds because the retriever's
        // factory only creates GlideRequests.
        val file = PanelService.savedBackgroundFile(context) ?: return
        (retriever.get(imageView) as GlideRequests).load(file).into(imageView)
    }
}
