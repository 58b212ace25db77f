/*
 * Resolves embeds in a list of items by passing it through four platform resolvers in a fixed
 * order, Twitter, TikTok, Facebook, then Instagram, each taking the previous one's output.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.instagram.InstagramInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok.TikTokInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.twitter.TwitterInteractor

class EmbedInteractorImpl(
    private val twitterInteractor: TwitterInteractor,
    private val tikTokInteractor: TikTokInteractor,
    private val facebookInteractor: FacebookInteractor,
    private val instagramInteractor: InstagramInteractor
): EmbedInteractor {

    override suspend fun embed(list: List<ListItem>?): List<ListItem>? {
        // A null list returns null without calling any resolver.
        if (list == null) return null
        // Stages run one after another; an exception thrown by any stage skips those after it.
        return twitterInteractor.resolveTwitterEmbeds(list).let { tikTokInteractor.resolveTikTokEmbeds(it) }.let {
            facebookInteractor.resolveFacebookEmbeds(it)
        }.let {
            instagramInteractor.resolveInstagramEmbeds(it)
        }
    }
}
