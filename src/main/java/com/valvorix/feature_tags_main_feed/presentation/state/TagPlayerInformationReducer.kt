/*
 * Maps raw player information to a tag item and inserts it into the feed's render list at a fixed
 * slot.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper

internal class TagPlayerInformationReducer(
    private val tagPlayerInformationUIMapper: PlayerTagMapper,
) {

    fun addTagPlayerInformation(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        val tagPlayerInformation = state.playerInformationRawData ?: return state
        // Copying leaves the incoming list untouched; if the mapper returns null, the copy goes
        // back unchanged.
        val listWithTagPlayerInformation = state.renderItems.toMutableList()
        val playerInfoTag = tagPlayerInformationUIMapper.map(tagPlayerInformation)
        playerInfoTag?.let { tag ->
            // Insert at a fixed position, or append when the feed is shorter
            listWithTagPlayerInformation.add(
                if (PLAYER_INFORMATION_POSITION >= listWithTagPlayerInformation.size) {
                    // Same as size: a 10-item feed gets the tag at index 10, while a 40-item feed
                    // gets it at index 25.
                    listWithTagPlayerInformation.lastIndex + 1
                } else {
                    PLAYER_INFORMATION_POSITION
                },
                tag
            )
        }
        return state.copy(renderItems = listWithTagPlayerInformation)
    }

    private companion object {
        private const val PLAYER_INFORMATION_POSITION = 25
    }

}
