/*
 * Removes a deleted post from the profile-posts state when a domain event arrives.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostDeletedCollector(
    private val context: SimpleSyntax<ProfilePostsState, *>,
    private val model: ProfilePostsViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(value: DomainEvent) {
        // Only BooleanEvent values act; any other DomainEvent is ignored.
        if (value is BooleanEvent) {
            context.reduce {
                // The event's value is taken as the post id; when it isn't a String, an empty
                // string is passed to removePost instead of the cast failing.
                model.stateReducer.removePost(this.state, value.value as? String ?: "")
            }
        }
    }
}
