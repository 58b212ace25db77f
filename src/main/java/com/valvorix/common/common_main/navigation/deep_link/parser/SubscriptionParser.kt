/*
 * Recognises subscription links in three shapes: [subscription], [subscription, <hru>] and [<any>,
 * subscription, <hru>], where <hru> must equal the current app type's hru value. All three return
 * the same SubscriptionDeepLink object, and any other shape returns null.
 */
package com.valvorix.common.common_main.navigation.deep_link.parser

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder

class SubscriptionParser(
    private val appTypeHolder: AppTypeHolder,
) {
    fun parse(segments: List<String>): DeepLink? = when {
        // first() is safe here because the size check runs first and short-circuits.
        segments.size == 1 && segments.first() == CONTENT_TYPE_SUBSCRIPTION -> DeepLink.SubscriptionDeepLink
        segments.size == 2 && segments.firstOrNull() == CONTENT_TYPE_SUBSCRIPTION && segments.lastOrNull() == appTypeHolder.appType.hru -> {
            DeepLink.SubscriptionDeepLink
        }

        segments.size == 3 && segments.getOrNull(1) == CONTENT_TYPE_SUBSCRIPTION && segments.lastOrNull() == appTypeHolder.appType.hru -> {
            DeepLink.SubscriptionDeepLink
        }

        else -> null
    }

    private companion object {
        private const val CONTENT_TYPE_SUBSCRIPTION = "subscription"
    }
}
