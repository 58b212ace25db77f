/*
 * Wraps NewsFragment.shareContent, not a view model method, as a three-argument function that
 * forwards the URL and both Boolean flags in order.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class ShareContentCallback(private val fragment: NewsFragment) :
    (String, Boolean, Boolean) -> Unit {
    override fun invoke(
        url: String,
        singleMediaUrl: Boolean,
        errorOnNavigating: Boolean
    ) {
        fragment.shareContent(url, singleMediaUrl, errorOnNavigating)
    }
}
