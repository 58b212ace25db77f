/*
 * Removes a deleted post from the blog screen state by handing the current state and the post id
 * to stateReducer inside an Orbit reduce block.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun BlogViewModel.reducePostDeletedInState(
    intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
    id: String,
) = intent
    .reduce { stateReducer.reducePostDeleted(state, id) }
