/*
 * Sends a complaint about a piece of content as a GraphQL mutation and maps the returned status
 * into a Result2. Posts are handled leniently: a failed request or a missing status still gives
 * Success(OPEN), while other content types get an Error in both cases.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.ComplaintMutation
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.ComplaintsMapper
import com.valvorix.core.core_network.source.PostVoteSource

internal class ComplaintsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val commentsMapper: CommentsMapper,
    private val complaintsMapper: ComplaintsMapper,
) : PostVoteSource {

    override suspend fun makeComplaint(
        contentId: String,
        contentType: ContentType,
        parentContentId: String?,
        parentContentType: ContentType?,
        direction: String,
    ): Result2<ComplaintStatus> = try {
        // Every step of the response chain is nullable, so complaintStatus is null when the answer
        // lacks data; the parent id and class are sent only when non-null.
        val complaintStatus = apolloClient.mutation(
            ComplaintMutation(
                id = contentId,
                objectClass = commentsMapper.toObjectClass(contentType),
                parentObjectId = Optional.presentIfNotNull(parentContentId),
                parentObjectClass = Optional.presentIfNotNull(parentContentType?.let(commentsMapper::toObjectClass)),
                reason = direction,
            ),
        ).execute()
            .data
            ?.complaintsMutations
            ?.createComplaint
            ?.status
        // status is null when complaintStatus was null or when the mapper returns null for it.
        val status = complaintsMapper.toComplaintStatus(complaintStatus)
        if (status == null && contentType != ContentType.POST) {
            Result2.Error(EmptyServerDataException(query = "ComplaintQueryMutation"))
        } else {
            // A post complaint without a returned status counts as open
            Result2.Success(status ?: ComplaintStatus.OPEN)
        }
    } catch (e: Exception) {
        // Any exception, including one thrown by the mappers, is turned into OPEN for posts.
        if (contentType == ContentType.POST) {
            Result2.Success(ComplaintStatus.OPEN)
        } else {
            Result2.Error(e)
        }
    }
}
