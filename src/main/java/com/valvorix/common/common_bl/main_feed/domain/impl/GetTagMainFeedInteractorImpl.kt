/*
 * Passes a tag feed request straight to the repository, renaming page to pageNumber; no checks or
 * mapping happen here.
 */
package com.valvorix.common.common_bl.main_feed.domain.impl

import com.valvorix.common.common_bl.main_feed.domain.GetTagMainFeedInteractor
import com.valvorix.common.common_bl.main_feed.domain.MainFeedRepository

internal class GetTagMainFeedInteractorImpl(private val repository: MainFeedRepository) : GetTagMainFeedInteractor {
    override suspend fun execute(tagId: String, page: Int, pageSize: Int) =
        repository.getTagMainFeed(tagId = tagId, pageNumber = page, pageSize = pageSize)
}
