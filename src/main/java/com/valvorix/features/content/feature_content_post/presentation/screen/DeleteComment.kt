/*
 * Sends a comment deletion to the view model's own-comment path or its other-user path, based on
 * the flag.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

internal fun deleteComment(model: PostViewModel, id: String, currentUserComment: Boolean) {
    if (currentUserComment) {
        model.deleteOwnComment(id)
    } else {
        model.deleteAnotherUserComment(id)
    }
}
