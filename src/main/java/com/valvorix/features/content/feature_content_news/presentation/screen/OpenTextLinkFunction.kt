/*
 * Turns NewsViewModel.openTextLink into a (String) -> Unit value; invoke casts the stored receiver
 * to NewsViewModel and hands it the string.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenTextLinkFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsViewModel::class.java,
    "openTextLink",
    "openTextLink(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(url: String) {
        (receiver as NewsViewModel).openTextLink(url)
    }
}
