/*
 * Keeps a map from name to bitmap loader that widgets fill through shareImage and that their
 * lifecycles clean up. captureFiles stacks the loaders' bitmaps into one cache file. sharePicture
 * and savePicture then copy that file into the media store, and sharePicture also opens a chooser.
 * bindLifecycle must be called first, since runInScope returns without doing anything when no
 * scope is bound.
 */
package com.valvorix.common_tool.share

import android.content.Context
import android.content.Intent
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
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ScreenWidgetsImageShareHandlerImpl(
    private val applicationContext: Context,
    private val dispatchers: CoroutineDispatchers,
    private val imageSaver: MediaStoreImageSaver,
) : ScreenWidgetsImageShareHandler {

    /**
     * A later registration under a name replaces the earlier loader.
     */
    private val loaders = mutableMapOf<String, BitmapLoader>()
    /**
     * Replaced by each bindLifecycle call; work launched in it is cancelled when that owner is
     * destroyed.
     */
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

    override fun shareFiles(items: List<String>, text: String, context: Context) =
        captureFiles(items) { path -> sharePicture(path, text, context) }

    override fun captureFiles(items: List<String>, onCaptured: (String) -> Unit) = runInScope(onCaptured) {
        // Names with no live loader are skipped, and each loader may yield several bitmaps, kept
        // in order: items ["a","b"], where a gives two bitmaps, stack as a1, a2, b.
        val bitmaps = items.mapNotNull { loaders[it] }.flatMap { it.loadBitmap() }
        withContext(dispatchers.background) {
            // A null result from stacking or saving becomes an empty path, which later steps treat
            // as nothing captured.
            BitmapUtils.concatenateVertically(bitmaps)?.let { CacheImageSaver.saveToCache(applicationContext, it, SHARE_FILE_NAME)?.path }
        }.orEmpty()
    }

    /**
     * The chooser is started from the passed context without NEW_TASK, so that context must be an
     * activity.
     */
    override fun sharePicture(path: String, text: String, context: Context) = runInScope({ uri: Uri ->
        context.startActivity(Intent.createChooser(shareIntent(uri, text), null))
    }) { storePicture(path) }

    /**
     * The empty callback discards the stored Uri; only the gallery copy remains.
     */
    override fun savePicture(path: String) = runInScope({ _: Uri -> }) { storePicture(path) }

    // Runs block in the bound lifecycle's scope; a result reaches onResult, a failure is logged.
    private fun <T : Any> runInScope(onResult: (T) -> Unit, block: suspend () -> T?) {
        val scope = scope ?: return
        scope.launch {
            // A null result, such as storePicture on an empty path, skips onResult.
            runCatching { block() }
                .onSuccess { result -> if (result != null) onResult(result) }
                .onFailure { Logger.logError(it) }
        }
    }

    // An empty path (nothing was captured) stores nothing, so nothing is sent or saved.
    private suspend fun storePicture(path: String): Uri? =
        if (path.isEmpty()) null else withContext(dispatchers.background) { imageSaver.saveImage(File(path)) }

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
