/*
 * Navigates to the tag news screen for a tag, wrapping tag.id in a TagIdModel of type ID.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Opens the tag news screen for the given tag
internal class OpenTagAction(
    private val tag: TagModel,
    private val viewModel: PostViewModel,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ContentScreenState, PostSideEffect>) {
        // categoryName comes from tag.tagCategory.name, whereas the stadium action passes a fixed
        // value. The other fields are copied straight from the tag.
        viewModel.navigator.showTagNewsScreen(
            id = TagIdModel(
                id = tag.id,
                type = TagIdModel.Type.ID,
            ),
            categoryName = tag.tagCategory.name,
            name = tag.name,
            logo = tag.logo,
            tagObjectId = tag.tagObjectId,
        )
    }
}
