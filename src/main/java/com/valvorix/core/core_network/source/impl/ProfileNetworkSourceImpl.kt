/*
 * Runs profile and user-post operations against a GraphQL server through Apollo, turning each
 * response into a domain value or an exception. Each method builds one operation, executes it, and
 * checks the response inside a run block. When the expected payload is present, the method returns
 * a result; when it is missing, it throws EmptyServerDataException named after the operation. The
 * injected mappers translate post status and turn profile and feed fragments into models. The
 * class holds no state of its own beyond these three collaborators.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.errors.InvalidArgumentException
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserPostsDataModel
import com.valvorix.core.core_network.AddSubscriptionForUserMutation
import com.valvorix.core.core_network.DeleteAccountMutation
import com.valvorix.core.core_network.DeleteUserOwnPostMutation
import com.valvorix.core.core_network.EditProfileMutation
import com.valvorix.core.core_network.GetCurrentUserHasPostsQuery
import com.valvorix.core.core_network.PostsByUserIdQuery
import com.valvorix.core.core_network.PostsDraftsByUserIdQuery
import com.valvorix.core.core_network.ProfileQuery
import com.valvorix.core.core_network.UploadAvatarMutation
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.UserProfileMapper
import com.valvorix.core.core_network.source.UserPostSource

internal class ProfileNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val profileMapper: UserProfileMapper,
    private val postsMapper: PostMapper,
) : UserPostSource {
    /**
     * Success means only that the response echoes a non-null postId; its value is not compared
     * with the requested id.
     */
    override suspend fun deleteUserOwnPost(postId: String) {
        apolloClient.mutation(
            DeleteUserOwnPostMutation(
                postId = postId,
            ),
        ).execute().run {
            when {
                this.data?.postMutations?.delete?.postId != null -> {
                    return
                }

                else -> throw EmptyServerDataException("DeleteUserOwnPostMutation")
            }
        }
    }

    /**
     * If the mapper yields null for the status, presentIfNotNull sends the argument as absent
     * instead of as an explicit null.
     */
    override suspend fun loadCurrentUserHasPosts(status: PostStatus): Boolean {
        apolloClient.query(
            GetCurrentUserHasPostsQuery(
                Optional.presentIfNotNull(
                    postsMapper.toDocumentStatus(status),
                ),
            ),
        ).execute().run {
            // A non-null items list decides the result: an empty list returns false, a non-empty
            // one returns true, and a null anywhere along the path throws.
            when {
                this.data?.postQueries?.currentUserFeed?.items != null -> {
                    return this.data?.postQueries?.currentUserFeed?.items?.isNotEmpty() == true
                }

                else -> throw EmptyServerDataException("GetUserHasPostsQuery")
            }
        }
    }

    /**
     * Only a missing authMutations object throws; when it is present but delete is null or false,
     * the method returns false instead.
     */
    override suspend fun deleteAccount(): Boolean {
        apolloClient.mutation(
            DeleteAccountMutation(),
        ).execute().run {
            when {
                this.data?.authMutations != null -> {
                    return this.data?.authMutations?.delete == true
                }

                else -> throw EmptyServerDataException("DeleteAccountMutation")
            }
        }
    }

    override suspend fun editUser(userInfo: UserInfoModel): UserInfoModel {
        // Null profile fields go out as absent arguments, so only the fields that are set are
        // sent; nickname is always sent.
        apolloClient.mutation(
            EditProfileMutation(
                avatar = Optional.presentIfNotNull(userInfo.userUploadedAvatar),
                city = Optional.presentIfNotNull(userInfo.city),
                countryCode = Optional.presentIfNotNull(userInfo.country?.id),
                bio = Optional.presentIfNotNull(userInfo.description),
                nickname = userInfo.name,
            ),
        ).execute().run {
            // The mapper receives the edited user's own id, so the returned model is built from
            // that user's point of view.
            val user = profileMapper.toUser(
                this.data?.usersMutations?.updateProfile?.userProfileFragment,
                userInfo.id,
            )
            when {
                user != null -> {
                    return user
                }

                // Only the first error's extensions are checked after mapping fails. For example,
                // errors with statusString values NOT_FOUND then INVALID_ARGUMENT fall through to
                // EmptyServerDataException.
                this.errors?.get(0)?.extensions?.get("statusString") == "INVALID_ARGUMENT" -> {
                    throw InvalidArgumentException("EditProfileMutation")
                }

                else -> {
                    throw EmptyServerDataException("EditProfileMutation")
                }
            }
        }
    }

    /**
     * The request carries only paging values and reads the current user's feed; userId reaches the
     * mapper alone.
     */
    override suspend fun loadUserPostsDrafts(pageSize: Int, pageNumber: Int, userId: String, query: String): UserPostsDataModel {
        apolloClient.query(
            PostsDraftsByUserIdQuery(
                pageNumber = pageNumber,
                pageSize = pageSize,
            ),
        ).execute().run {
            return postsMapper.mapUserWithPosts(this.data?.postQueries?.currentUserFeed?.postMainFeedFragment, userId)
                ?: throw EmptyServerDataException("PostsDraftsByUserIdQuery")
        }
    }

    override suspend fun loadUserInfo(userId: String, currentUserId: String): UserInfoModel {
        apolloClient.query(
            ProfileQuery(
                userId = userId,
            ),
        ).execute().run {
            // The profile belongs to userId but is mapped relative to currentUserId, so
            // viewer-dependent fields reflect the caller.
            return profileMapper.toUser(this.data?.userQueries?.get?.userProfileFragment, currentUserId)
                ?: throw EmptyServerDataException("ProfileQuery")
        }
    }

    override suspend fun getImageUploadUrl(): String {
        apolloClient.mutation(
            UploadAvatarMutation(),
        ).execute().run {
            when {
                this.data?.picturesMutations?.uploadByFile?.uploadURL != null -> {
                    // The null check above guarantees toString receives the real upload URL here.
                    return this.data?.picturesMutations?.uploadByFile?.uploadURL.toString()
                }

                else -> throw EmptyServerDataException("UploadAvatarMutation")
            }
        }
    }

    override suspend fun addSubscriptionToUser(appId: String, profileId: String) {
        apolloClient.mutation(
            AddSubscriptionForUserMutation(
                profileId = profileId,
                appId = appId,
            ),
        ).execute().run {
            when {
                // Any non-null payload counts as success, whatever its content.
                this.data?.usersMutations?.addSubscriptionForUser != null -> return
                else -> throw EmptyServerDataException("AddSubscriptionForUserMutation")
            }
        }
    }

    override suspend fun loadUserPosts(
        authorId: String,
        pageSize: Int,
        pageNumber: Int,
        userId: String,
        query: String,
        status: PostStatus,
    ): UserPostsDataModel {
        // The single authorId is wrapped in a one-element list to filter the feed, and paging
        // values pass through unchanged.
        apolloClient.query(
            PostsByUserIdQuery(
                pageNumber = pageNumber,
                pageSize = pageSize,
                authorId = listOf(authorId),
                postStatus = Optional.presentIfNotNull(
                    postsMapper.toDocumentStatus(status),
                ),
            ),
        ).execute().run {
            // Unlike the drafts method, this reads the general feed, and a null mapping result
            // throws.
            return postsMapper.mapUserWithPosts(this.data?.postQueries?.feed?.postMainFeedFragment, userId)
                ?: throw EmptyServerDataException("PostsByUserIdQuery")
        }
    }

    private companion object
}
