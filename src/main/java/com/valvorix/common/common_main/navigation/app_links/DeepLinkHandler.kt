/*
 * Turns the data URI of an incoming intent, or a Firebase dynamic link, into a `DeepLink` for the
 * running app type. `resolveDeepLink` runs its checks in order: the subscription path on the main
 * host, then the per-app host check, then AMP or ordinary routing. `processDynamicLink` works
 * asynchronously and always ends in exactly one call to the screen callback. Both paths send the
 * matching work through `routeLink`, which calls the matcher and logs what it found.
 */
package com.valvorix.common.common_main.navigation.app_links

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.valvorix.common.common_main.navigation.deep_link.DeepLinkMatcher
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.extensions.uriToString
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.logger.Logger

class DeepLinkHandler(
    private val deepLinkRouter: DeepLinkMatcher,
    private val appTypeHolder: AppTypeHolder,
) {
    fun resolveDeepLink(intent: Intent?): DeepLink? {
        // This check comes before `isKnownHost`, so a subscription link on the main host resolves
        // even in the BY or UA app, whose host check would reject it.
        if (deepLinkRouter.isSubscriptionLink(intent?.data?.pathSegments ?: emptyList()) &&
            intent?.data?.host == APP_HOST_MAIN
        ) {
            return DeepLink.SubscriptionDeepLink
        }
        // A missing intent or URI gives an empty host, which matches no known host, so the result
        // is null.
        val host = intent?.data?.host ?: ""
        if (!isKnownHost(host)) {
            return null
        }
        // In the main app only the main host passes, so there the AMP test can only succeed
        // through an "amp" path segment.
        return if (isAmpLink(intent)) {
            intent?.data?.pathSegments?.let {
                routeAmpPath(
                    host = intent.data?.host ?: "",
                    pathSegments = it,
                )
            }
        } else {
            // Only this branch falls back to `UrlDeepLink`; the AMP branch may return null.
            routeLink(
                host = intent?.data?.host ?: "",
                pathSegments = intent?.data?.pathSegments ?: emptyList()
            ) ?: intent.toUrlDeepLink()
        }
    }

    /**
     * Both listeners are registered with the activity, so the Task API drops them once that
     * activity stops. The raw link and its UTM bundle go to `dynamicLinksCallback` only when link
     * data is present.
     */
    fun processDynamicLink(
        intent: Intent?,
        activity: Activity,
        dynamicLinksCallback: (String?, Bundle) -> Unit,
        openDynamicLinksScreenCallback: (DeepLink) -> Unit,
    ) {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    dynamicLinksCallback(
                        pendingDynamicLinkData.getLink()?.toString(),
                        pendingDynamicLinkData.utmParameters
                    )
                } else {
                    Logger.warning(
                        message = "Dynamic link pendingDynamicLinkData is null",
                    )
                }
                // This runs even when the data is null: empty host and segments are routed, and a
                // null match becomes `FallbackDeepLink`. No host check is applied here.
                openDynamicLinksScreenCallback(
                    this@DeepLinkHandler.routeLink(
                        host = pendingDynamicLinkData?.link?.host ?: "",
                        pathSegments = pendingDynamicLinkData?.link?.pathSegments ?: emptyList()
                    ) ?: DeepLink.FallbackDeepLink()
                )
            }
            .addOnFailureListener(activity) { error ->
                Logger.logError(error)
                openDynamicLinksScreenCallback(DeepLink.FallbackDeepLink())
            }
    }

    /**
     * Logs the result even when it is null.
     */
    private fun routeLink(host: String, pathSegments: List<String>): DeepLink? {
        return deepLinkRouter.parseAppLink(host, pathSegments)
            .also { deepLink ->
                Logger.info(
                    message = "DeepLinkRouter: route found -> $deepLink"
                )
            }
    }

    private fun isAmpLink(intent: Intent?): Boolean {
        return intent?.data?.host == APP_HOST_BY_AMP ||
            intent?.data?.pathSegments?.contains(PATH_AMP) == true
    }

    private fun routeAmpPath(host: String, pathSegments: List<String>): DeepLink? {
        // On the cache host the first three segments are dropped, so [x, y, z, amp, news, 5]
        // becomes [amp, news, 5] and then [valvorix, news, 5].
        val cutPathSegments = if (host == APP_HOST_BY_AMP) {
            // This assumes at least three leading segments; `drop` on a shorter list returns an
            // empty list, not an error.
            pathSegments.drop(AMP_CACHE_PREFIX_SIZE)
        } else {
            pathSegments
        }
        val path = cutPathSegments.map { if (it == PATH_AMP) PATH_VALVORIX else it }
        val deepLink = routeLink(host = host, pathSegments = path)
        // Retry without the substituted segment when only the fallback matched.
        return if (deepLink is DeepLink.FallbackDeepLink) {
            // This also removes any segment that was already valvorix before the substitution.
            routeLink(host, path.filterNot { it == PATH_VALVORIX })
        } else {
            deepLink
        }
    }

    /**
     * The main-app check wins first; any app type other than main or BY accepts only the UA host.
     */
    private fun isKnownHost(host: String): Boolean {
        return when {
            appTypeHolder.isMainApp() -> host == APP_HOST_MAIN
            appTypeHolder.getAppType() == AppType.VALVORIX_BY -> {
                host == APP_HOST_BY || host == APP_HOST_BY_AMP
            }

            else -> host == APP_HOST_UA
        }
    }

    companion object {
        private const val APP_HOST_MAIN = "sportsite.example"
        private const val APP_HOST_BY = "by.sportsite.example"
        private const val APP_HOST_BY_AMP = "by-sportsite-example.cdn.ampproject.example"
        private const val APP_HOST_UA = "ua.sportsite.example"
        private const val PATH_AMP = "amp"
        private const val PATH_VALVORIX = "valvorix"
        private const val AMP_CACHE_PREFIX_SIZE = 3
    }
}

/**
 * Declared on a nullable receiver, so it can be called when `resolveDeepLink` received no intent.
 */
private fun Intent?.toUrlDeepLink(): DeepLink.UrlDeepLink {
    return DeepLink.UrlDeepLink(url = this?.data.uriToString())
}
