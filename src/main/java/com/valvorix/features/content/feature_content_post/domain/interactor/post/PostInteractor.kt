package com.valvorix.features.content.feature_content_post.domain.interactor.post

import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import kotlinx.coroutines.flow.Flow

/** Loads one post page by post id, preferred language and the comments super tag filter. */
interface PostInteractor {

    fun getPostContent(id: String, preferredLanguagesString: String?, tagId: String?): Flow<ContentData>
}
