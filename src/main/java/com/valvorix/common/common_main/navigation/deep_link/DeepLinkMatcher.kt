package com.valvorix.common.common_main.navigation.deep_link

import com.valvorix.common.common_main.navigation.app_links.DeepLink

/** Resolves a site link (host and path segments) to the app screen it names. */
interface DeepLinkMatcher {
    fun parseAppLink(host: String, segments: List<String>): DeepLink?

    fun isSubscriptionLink(segments: List<String>): Boolean
}
