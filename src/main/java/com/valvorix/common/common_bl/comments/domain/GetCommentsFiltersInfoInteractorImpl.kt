package com.valvorix.common.common_bl.comments.domain

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentSuperTagModel
import com.valvorix.common.common_models.domain.comments.CommentSuperTagsModel
import com.valvorix.common.common_utils.result_api.flatMap
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.result_api.zipThreeResults

class GetCommentsFiltersInfoInteractorImpl(
    private val repository: CommentsRepository
) : GetCommentsFiltersInfoInteractor {

    /**
     * Argument order fixes the Triple slots used below: first the post's tag ids, second the full
     * tag config, third the parent tags.
     */
    override suspend fun execute(postId: String, postType: ContentType): Result2<CommentSuperTagsModel> =
        zipThreeResults(
            repository.loadCommentsSuperTags(postId, postType),
            repository.loadCommentsSuperTagsConfig(),
            repository.loadCommentsParentTags(postId, postType)
        ).flatMap {
            combineFiltersInfo(it)
        }

    private fun combineFiltersInfo(
        data: Triple<List<String>, List<CommentSuperTagModel>, List<String>>
    ): Result2<CommentSuperTagsModel> {
        val superTagContentIds = data.first
        val allFilters = data.second
        val parentTags = data.third
        // Keeps config order and drops ids missing from the config. For example, ids ["a","c"]
        // with config a, b, c gives a and c. With no ids it gives an empty list, while allSuperTags
        // stays full.
        val superTags = allFilters.filter {
            superTagContentIds.contains(it.tagId)
        }
        return success(
            CommentSuperTagsModel(
                allSuperTags = allFilters,
                commentsSuperTags = superTags,
                parentTags = parentTags
            )
        )
    }
}
