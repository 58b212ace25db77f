/*
 * Exposes a tag's newest-posts and popular-posts interactors as the posts component's public
 * surface.
 */
package com.valvorix.common.common_bl.posts.di

import com.valvorix.common.common_bl.posts.domain.GetTagPopularPostsInteractor
import com.valvorix.common.common_bl.posts.domain.GetTagPostsInteractor

interface PostsComponent {
    val getTagPostsInteractor: GetTagPostsInteractor
    val getTagPopularPostsInteractor: GetTagPopularPostsInteractor
}
