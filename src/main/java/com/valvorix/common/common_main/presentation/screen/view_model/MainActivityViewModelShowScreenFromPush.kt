/*
 * Routes a push notification to a screen through the view model's navigator. The content type
 * picks the destination, and also which of the passed ids that destination receives.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ContentType

internal suspend fun showScreenFromPush(
    model: MainActivityViewModel,
    contentType: ContentType,
    contentId: String,
    threadId: String,
    objectId: String,
    messageId: String,
) {
    when (contentType) {
        ContentType.POST -> model.appNavigator.showPostScreen(contentId)

        ContentType.NEWS -> model.appNavigator.showNewsScreen(contentId)

        ContentType.MATCH -> model.appNavigator.showMatchScreen(contentId)

        // A comment opens the article screen keyed by threadId, not by contentId.
        ContentType.COMMENT -> model.appNavigator.showArticleScreen(threadId)

        // Chat pushes use objectId as the chat id and start a chain at messageId.
        ContentType.CHAT ->
            model.appNavigator.showChatScreenStartChain(
                chatId = objectId,
                messageId = messageId,
            )

        else -> model.appNavigator.showTagScreen()
    }
}
