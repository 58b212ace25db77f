/*
 * Chooses where tapping a post leads based on its status. A published post opens the chat screen
 * and an unpublished one opens the post editor, while any other status leads nowhere.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.posts.PostModel
import com.valvorix.common.common_models.domain.posts.PostStatus

fun ProfilePostsViewModel.navigateToPost(post: PostModel) {
    when (post.status) {
        PostStatus.PUBLISHED -> navigator.showChatScreen(post.id)
        PostStatus.UNPUBLISHED -> navigator.showPostEditorScreen(post.id)
        else -> Unit
    }
}
