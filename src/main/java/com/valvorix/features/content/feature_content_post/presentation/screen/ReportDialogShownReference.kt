/*
 * Wraps a PostViewModel as a nullable-String callback that passes the reason, including null, to
 * reportDialogShown.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class ReportDialogShownReference(private val receiver: PostViewModel) : (String?) -> Unit {
    override fun invoke(reason: String?) = receiver.reportDialogShown(reason)
}
