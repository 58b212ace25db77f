/*
 * Inserts the team information tags widget into the feed's render list at position 25, or appends
 * it when the list has 25 or fewer items. Null raw data or a null mapper result changes nothing.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper

internal class TagTeamInformationReducer(
    private val tagTeamInformationUIMapper: TagTeamInformationUIMapper,
) {

    fun withTagTeamInformation(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        var currentState = state
        state.teamInformationRawData?.let {
            val items = currentState.renderItems.toMutableList()
            tagTeamInformationUIMapper.createTeamTags(it)?.let {
                // With 30 items the widget becomes the 26th item. With 25 items it is appended at
                // index 25.
                val index = if (25 >= items.size) items.lastIndex + 1 else 25
                items.add(index, it)
            }
            currentState = currentState.copy(
                renderItems = items
            )
        }
        return currentState
    }

    private companion object
}
