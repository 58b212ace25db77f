/*
 * Adapts PostViewModel.imageClicked into a Function1 over a string, so the recycler's image click
 * callback hands that string to the bound view model unchanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class ImageClickedReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostViewModel::class.java,
    "imageClicked",
    "imageClicked(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    override fun invoke(url: String) {
        (this.receiver as PostViewModel).imageClicked(url)
    }
}
