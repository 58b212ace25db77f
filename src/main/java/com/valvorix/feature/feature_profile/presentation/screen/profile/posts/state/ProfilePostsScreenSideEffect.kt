/*
 * One-off events of the posts tab: a complaint result carries its ComplaintStatus, and the other
 * three carry no data.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state

import com.valvorix.common.common_models.domain.ComplaintStatus

/** One-off messages of the posts tab. */
sealed interface ProfilePostsScreenSideEffect {
    data object ErrorSideEffect : ProfilePostsScreenSideEffect

    data class ComplaintSideEffect(val status: ComplaintStatus) : ProfilePostsScreenSideEffect

    data object ComplaintDismissedSideEffect : ProfilePostsScreenSideEffect

    data object GenericErrorSideEffect : ProfilePostsScreenSideEffect
}
