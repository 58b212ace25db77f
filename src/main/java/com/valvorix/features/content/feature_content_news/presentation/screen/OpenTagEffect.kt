/*
 * Opens the page of an existing tag through the app navigator from the news view model, passing on
 * the tag model's id, category name, name, logo and object id.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private class OpenTagEffect(
    private val tag: TagModel,
    private val model: NewsViewModel,
) {
    suspend operator fun invoke(intent: SimpleSyntax<ContentScreenState, NewsSideEffect>) {
        model.getAppNavigator().openTag(
            tag = TagIdModel(tag.id, TagIdModel.Type.ID),
            tagCategoryName = tag.tagCategory.name,
            tagName = tag.name,
            tagLogo = tag.logo,
            tagObjectId = tag.tagObjectId,
        )
    }
}
