/*
 * Declares the one analytics call for recording a squad line-up view.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics

interface SquadAnalyticsInteractor {

    fun trackLineUp(
        tagId: String,
    )
}
