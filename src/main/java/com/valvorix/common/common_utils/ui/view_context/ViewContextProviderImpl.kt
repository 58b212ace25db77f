/*
 * Supplies the resumed activity as context, falling back to the last one seen; null when the
 * watcher holds neither.
 */
package com.valvorix.common.common_utils.ui.view_context

import android.content.Context
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher

class ViewContextProviderImpl(
    private val activitiesWatcher: ActivitiesWatcher,
) : ViewContext {
    override val context: Context?
        get() = activitiesWatcher.getResumedActivity() ?: activitiesWatcher.getLastActivity()
}
