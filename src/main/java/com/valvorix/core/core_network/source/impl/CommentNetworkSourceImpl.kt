/*
 * Runs the comment mutations through Apollo: delete, edit text, and create a comment or a reply.
 * Delete and edit throw on a missing result. Both create paths share one private helper that turns
 * any exception into Result2.Error. In every call the content type reaches the server as an object
 * class through commentsMapper.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.CreateCommentMutation
import com.valvorix.core.core_network.DeleteCommentMutation
import com.valvorix.core.core_network.EditCommentMutation
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.source.ContentReactionSource

/**
 * Writes the signed-in user's comments. Deleting and editing throw when the server refuses (the
 * repository wraps them); adding gives the new comment, or Error, as Result2.
 */
class CommentNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val commentsMapper: CommentsMapper,
) : ContentReactionSource {

    /**
     * Deletes commentId under contentId. dataOrThrow throws when the response has no data, and a
     * null delete result throws EmptyServerDataException.
     */
    override suspend fun likeContent(contentId: String, commentId: String, contentType: ContentType) {
        apolloClient.mutation(DeleteCommentMutation(commentId, contentId, commentsMapper.toObjectClass(contentType)))
            .execute().dataOrThrow().commentsMutations?.delete
            ?: throw EmptyServerDataException("DeleteCommentMutation")
    }

    /**
     * Replaces the comment's text with text, and fails the same two ways as the delete.
     */
    override suspend fun unlikeContent(contentId: String, commentId: String, contentType: ContentType, text: String) {
        apolloClient.mutation(EditCommentMutation(commentId, contentId, commentsMapper.toObjectClass(contentType), text))
            .execute().dataOrThrow().commentsMutations?.editText
            ?: throw EmptyServerDataException("EditCommentMutation")
    }

    /**
     * Creates a reply under parent.
     */
    override suspend fun reportContent(contentId: String, contentType: ContentType, parent: CommentModel, text: String): Result2<CommentModel> =
        create(contentId, contentType, parent, text)

    /**
     * Creates a top-level comment on the content itself.
     */
    override suspend fun loadContentLikes(contentId: String, contentType: ContentType, text: String): Result2<CommentModel> =
        create(contentId, contentType, null, text)

    /** A reply goes under the comment it answers (parent); without parent the comment goes on the content itself. */
    private suspend fun create(contentId: String, contentType: ContentType, parent: CommentModel?, text: String): Result2<CommentModel> = try {
        // Optional.presentIfNotNull leaves parentId out of the mutation when there is no parent.
        val created = apolloClient.mutation(
            CreateCommentMutation(
                objectClass = commentsMapper.toObjectClass(contentType),
                objectId = contentId,
                parentId = Optional.presentIfNotNull(parent?.id),
                text = text,
            ),
        ).execute().dataOrThrow().commentsMutations?.create
        // The new comment is built from the server's fragment together with parent, and is marked
        // as the user's own.
        created?.let { Result2.Success(commentsMapper.toNewComment(it.commentFragment, parent, self = true)) }
            ?: Result2.Error(EmptyServerDataException("CreateCommentMutation"))
    } catch (e: Exception) {
        // Any exception, from the request, dataOrThrow or the mapper, comes back as Error instead
        // of being thrown.
        Result2.Error(e)
    }
}
