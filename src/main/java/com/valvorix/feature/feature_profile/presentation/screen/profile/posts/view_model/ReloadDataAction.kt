/*
 * Reloads the profile posts screen inside an Orbit intent. It works out whether the profile
 * belongs to the signed-in user and stores that in state. For the user's own profile it also
 * stores whether published and unpublished posts exist, and then asks the view model to reload
 * posts.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserType
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResults
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadDataAction(
    private val forceReload: Boolean,
    private val model: ProfilePostsViewModel
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ProfilePostsState, ProfilePostsScreenSideEffect>) {
        // Already loaded state is kept unless the action was created with forceReload set.
        if (syntax.state.isLoaded() && !forceReload) {
            return
        }

        // The locally stored user id is compared with the profile's userId, and equal ids mean the
        // user is viewing their own profile.
        val userId = model.userDataLocalSource.getUserId()
        val type =
            if (userId == model.userId) UserType.CURRENT_USER
            else UserType.ANOTHER_USER

        // The user type is reduced into state first, so both branches below reload posts with it
        // already set.
        syntax.reduce {
            model.stateReducer.applyUserType(state, type)
        }

        if (type != UserType.CURRENT_USER) {
            // "Чужие" посты
            model.reloadPostsAfterStatusChange()

            return
        } else {
            val publishedPostsResult = model.currentUserHasPostsInteractor.execute(PostStatus.PUBLISHED)
            val unpublishedPostsResult = model.currentUserHasPostsInteractor.execute(PostStatus.UNPUBLISHED)
            // The two checks run one after the other, and pair.first holds the published answer
            // while pair.second holds the unpublished one.
            val combinedResult = zipResults(publishedPostsResult, unpublishedPostsResult)

            combinedResult.onSuccessSuspend { pair ->
                syntax.reduce {
                    model.stateReducer.applyPostsPresence(
                        state = state,
                        hasPublishedPosts = pair.first,
                        hasUnpublishedPosts = pair.second
                    )
                }
            }

            // Posts are reloaded whether or not the presence flags were applied.
            model.reloadPostsAfterStatusChange()
        }
    }
}
