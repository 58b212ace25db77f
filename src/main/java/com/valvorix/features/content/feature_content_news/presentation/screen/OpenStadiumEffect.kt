/*
 * Opens the tag page for a match's stadium: invoke wraps the widget's stadium id in a TagIdModel
 * of type ID and passes it to the app navigator from the news view model, together with the
 * stadium name, logo and object id.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private class OpenStadiumEffect(
    private val matchWidgetModel: MatchWidgetModel,
    private val model: NewsViewModel,
) {
    suspend operator fun invoke(intent: SimpleSyntax<ContentScreenState, NewsSideEffect>) {
        model.getAppNavigator().openTag(
            tag = TagIdModel(
                id = matchWidgetModel.stadiumId,
                type = TagIdModel.Type.ID,
            ),
            tagCategoryName = "CUSTOM",
            tagName = matchWidgetModel.stadiumName,
            tagLogo = matchWidgetModel.stadiumLogo,
            tagObjectId = matchWidgetModel.stadiumObjectId,
        )
    }
}
