package com.valvorix.features.clubs.club_feed.presentation.main.state

import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_network.models.FeedResponse

/** The club main feed's state changes: paging (the first page is 1), removal, votes and the user. */
class ClubFeedMainStateReducer {

    fun onInitialLoading(state: ClubFeedMainState) =
        state.copy(page = 1, isLoading = true, isRefreshing = false, isLoadingMore = false, isError = false)

    fun onPageRefresh(state: ClubFeedMainState) =
        state.copy(page = 1, isRefreshing = true, isLoadingMore = false, isError = false)

    fun loadMore(state: ClubFeedMainState) =
        state.copy(page = state.page + 1, isLoadingMore = true)

    /** The first page replaces the items, a later one is appended. */
    fun setFeed(state: ClubFeedMainState, feed: FeedResponse): ClubFeedMainState {
        val page = feed.news.orEmpty().filterIsInstance<com.valvorix.common.common_models.domain.ListItem>()
        return state.copy(
            items = if (state.page <= 1) page else state.items + page,
            hasMore = feed.hasNextPage,
            isLoading = false,
            isRefreshing = false,
            isLoadingMore = false,
            isError = false,
        )
    }

    /** A failed first page shows the error; a failed later page steps back so that retry asks for it again. */
    fun setFeedLoadingError(state: ClubFeedMainState) =
        if (state.page <= 1 || state.items.isEmpty()) {
            state.copy(isError = true, isLoading = false, isRefreshing = false, isLoadingMore = false)
        } else {
            state.copy(page = state.page - 1, isLoadingMore = false, isRefreshing = false)
        }

    fun removePost(state: ClubFeedMainState, id: String) =
        state.copy(items = state.items.filterNot { it is UserPost && it.id == id })

    /** The user's vote on a post: the rating moves by one in the vote's direction. */
    fun addContentVoteResult(state: ClubFeedMainState, id: String, result: VoteResult) =
        state.copy(
            items = state.items.map { item ->
                if (item is UserPost && item.id == id) {
                    val rating = when (result) {
                        VoteResult.VOTE_UP -> item.votes.voteRating + 1
                        VoteResult.VOTE_DOWN -> item.votes.voteRating - 1
                        else -> item.votes.voteRating
                    }
                    item.copy(votes = VoteRatingModel(selfVoteResult = result, voteRating = rating))
                } else {
                    item
                }
            },
        )

    fun hideRateUsBanner(state: ClubFeedMainState) = state.copy(showRateUs = false)

    fun setCurrentUserInfo(state: ClubFeedMainState, userInfo: UserInfoModel) =
        state.copy(currentUser = userInfo, userRoles = userInfo.userRoles)
}
