package com.valvorix.features.content.feature_content_core.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.valvorix.common.common_utils.logger.Logger

/**
 * Told by the system share chooser (BaseContentFragment.shareUrl) which app the user picked to share
 * a content link with; the choice is logged.
 */
class ShareResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        }
        Logger.info("content shared with ${target?.packageName ?: "unknown"}")
    }
}
