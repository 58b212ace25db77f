/*
 * Navigates from a match widget to the tag news screen of the match's stadium, building a
 * TagIdModel of type ID from the stadium id.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Opens the tag news screen for the match's stadium
internal class OpenStadiumListenerAction(
    private val matchWidgetModel: MatchWidgetModel,
    private val viewModel: PostViewModel,
) {
    suspend operator fun invoke(syntax: SimpleSyntax<ContentScreenState, PostSideEffect>) {
        // The category name is the fixed value CUSTOM instead of a tag category. The name, logo
        // and tagObjectId all come from the widget's stadium fields.
        viewModel.navigator.showTagNewsScreen(
            id = TagIdModel(
                id = matchWidgetModel.stadiumId,
                type = TagIdModel.Type.ID,
            ),
            categoryName = "CUSTOM",
            name = matchWidgetModel.stadiumName,
            logo = matchWidgetModel.stadiumLogo,
            tagObjectId = matchWidgetModel.stadiumTagObjectId,
        )
    }
}
