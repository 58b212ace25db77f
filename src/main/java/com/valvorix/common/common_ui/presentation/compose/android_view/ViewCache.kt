package com.valvorix.common.common_ui.presentation.compose.android_view

import android.view.View
import android.view.ViewGroup
import java.util.HashMap

/**
 * Cache / factory for Android Views with similar API to `remember`.
 *
 * Views are stored by id; once more than [ANDROID_VIEW_CACHE_CAPACITY] views are cached,
 * the one created earliest is evicted.
 *
 * Cleanup is handled by [getOrCreateView], which listens to ON_DESTROY lifecycle events.
 */
internal class ViewCache {

    private val views = HashMap<String, View>()
    private val lastAccess = HashMap<String, Long>()

    /**
     * Runs after an insert, so size is at most 21 here. The 21st view pushes out the
     * earliest-created one and brings the cache back to 20.
     */
    private fun evictOldest() {
        if (views.size > ANDROID_VIEW_CACHE_CAPACITY) {
            // Timestamps are set only on creation, so reads never refresh an entry.
            val oldestEntryKey = lastAccess.entries.minByOrNull { it.value }?.key
            if (oldestEntryKey != null) {
                views.remove(oldestEntryKey)
                lastAccess.remove(oldestEntryKey)
            }
        }
    }

    /**
     * Removes every cached view and tracked access timestamp.
     *
     * Invoked by [getOrCreateView] when the owning screen is destroyed.
     */
    fun clear() {
        views.clear()
        lastAccess.clear()
    }

    fun getOrCreate(id: String, create: () -> View): View {
        return when (val existing = views[id]) {
            null -> {
                val view = create()
                views[id] = view
                // The new view has the latest timestamp, so the eviction that follows never
                // removes it.
                lastAccess[id] = System.nanoTime()
                evictOldest()
                view
            }

            else -> {
                // Detach the cached view from its previous parent before it is reused
                if (existing.parent != null) {
                    (existing.parent as? ViewGroup)?.removeView(existing)
                }
                // The same instance is returned, so its state carries over between compositions.
                existing
            }
        }
    }

    companion object {
        private const val ANDROID_VIEW_CACHE_CAPACITY = 20
    }
}
