/*
 * Produces new screen states for each load stage. Fresh loads and first-load errors start from
 * defaults, while load-more, appended results and load-more errors copy the prior state, then
 * rebuild renderItems with the mapper.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state

import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.mapper.ProfileCommentsUIMapper
import com.valvorix.common.common_models.domain.comments.UserCommentModel

class ProfileCommentsStateReducer(
    private val mapper: ProfileCommentsUIMapper
) {
    /**
     * Starting from defaults drops earlier comments and resets page to 1.
     */
    fun loadingState(currentUser: Boolean): ProfileCommentsScreenState = ProfileCommentsScreenState(
        loading = true,
        userType = if (currentUser) UserType.CURRENT_USER else UserType.ANOTHER_USER
    )

    /**
     * Also resets to defaults, so comments, items and userType are cleared.
     */
    fun errorState(e: Throwable): ProfileCommentsScreenState = ProfileCommentsScreenState(
        error = e
    )

    /**
     * The mapper runs on the copied state, so the items reflect loadingMore and the cleared error.
     */
    fun withLoadingMore(
        state: ProfileCommentsScreenState
    ): ProfileCommentsScreenState = with(state) {
        copy(
            loadingMore = true,
            errorLoadingMore = null
        )
    }.let { newState -> newState.copy(renderItems = mapper.toRenderItems(newState)) }

    /**
     * Appends the batch and advances page, e.g. page 1 holding 20 comments plus 20 more gives page
     * 2 with 40.
     */
    fun withComments(
        state: ProfileCommentsScreenState,
        comments: List<UserCommentModel>,
        hasMore: Boolean
    ): ProfileCommentsScreenState = with(state) {
        copy(
            loading = false,
            loadingMore = false,
            hasMore = hasMore,
            comments = this.comments + comments,
            error = null,
            page = this.page + 1
        )
    }.let { newState -> newState.copy(renderItems = mapper.toRenderItems(newState)) }

    /**
     * Sets only the load-more error; loading and error keep their prior values.
     */
    fun withError(state: ProfileCommentsScreenState, error: Throwable): ProfileCommentsScreenState =
        with(state) {
            copy(
                loadingMore = false,
                errorLoadingMore = error
            )
        }.let { newState -> newState.copy(renderItems = mapper.toRenderItems(newState)) }
}
