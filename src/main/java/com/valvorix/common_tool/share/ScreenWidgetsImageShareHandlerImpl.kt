package com.valvorix.common_tool.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valvorix.common.common_ui.presentation.bitmap.BitmapLoader
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.util.image.BitmapUtils
import com.valvorix.common.common_utils.util.image.CacheImageSaver
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ScreenWidgetsImageShareHandlerImpl(
    private val applicationContext: Context,
    private val dispatchers: CoroutineDispatchers,
    private val imageSaver: MediaStoreImageSaver,
) : ScreenWidgetsImageShareHandler {

    private val loaders = mutableMapOf<String, BitmapLoader>()
    private var scope: CoroutineScope? = null

    override fun shareImage(screenName: String, lifecycleOwner: LifecycleOwner, bitmapLoader: BitmapLoader) {
        loaders[screenName] = bitmapLoader
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // A newer registration under the same name stays.
                if (loaders[screenName] === bitmapLoader) loaders.remove(screenName)
            }
        })
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        scope = lifecycleOwner.lifecycleScope
    }

    override fun shareFiles(items: List<String>, text: String, context: Context) {
        val scope = scope ?: return
        scope.launch {
            runCatching {
                val bitmaps = items.mapNotNull { loaders[it] }.flatMap { it.loadBitmap() }
                withContext(dispatchers.background) { BitmapUtils.concatenateVertically(bitmaps)?.let(::saveImage) }
            }.onSuccess { uri ->
                if (uri != null) context.startActivity(Intent.createChooser(shareIntent(uri, text), null))
            }.onFailure { Logger.logError(it) }
        }
    }

    private fun saveImage(bitmap: Bitmap): Uri? =
        CacheImageSaver.saveToCache(applicationContext, bitmap, SHARE_FILE_NAME)?.let(imageSaver::saveImage)

    private fun shareIntent(uri: Uri, text: String) = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, text)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private companion object {
        const val SHARE_FILE_NAME = "screen_share.jpg"
    }
}
