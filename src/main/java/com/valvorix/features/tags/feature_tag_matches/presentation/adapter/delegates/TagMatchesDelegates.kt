/*
 * Builds two adapter delegates that each match items of one model class in a List<Any> and inflate
 * a fixed layout from TagMatchesResources without binding any data.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.valvorix.features.tags.feature_tag_matches.TagMatchesResources
import com.valvorix.features.tags.feature_tag_matches.presentation.models.EmptyStateItems
import com.valvorix.features.tags.feature_tag_matches.presentation.models.ErrorStateItems

object TagMatchesDelegates {

    /**
     * Matches ErrorStateItems entries and inflates tagMatchesItemLayout.
     */
    fun createLoaderDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<ErrorStateItems, Any>(TagMatchesResources.tagMatchesItemLayout) {
            // Static layout, nothing to bind
        }
    }

    /**
     * Matches EmptyStateItems entries and inflates tagMatchesLayout.
     */
    fun createEmptyDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<EmptyStateItems, Any>(TagMatchesResources.tagMatchesLayout) {
            // Static layout, nothing to bind
        }
    }
}
