/*
 * Listens for deletion events and drops the matching post from feed state. It uses the
 * BooleanEvent's value as the post id and has the view model's stateReducer rebuild state without
 * that post.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostDeletedCollector(
    private val intent: SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>,
    private val model: ClubFeedMainViewModel
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        if (value is BooleanEvent) {
            // A null or non-String value becomes an empty id, which is still handed to removePost.
            val id = (value.value as? String).orEmpty()
            intent.reduce {
                model.stateReducer.removePost(state, id)
            }
        }
    }
}
