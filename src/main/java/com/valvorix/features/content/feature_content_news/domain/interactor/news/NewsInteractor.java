/*
 * Declares one call that returns a Flow of news for a season, tournament and sport.
 */
package com.valvorix.features.content.feature_content_news.domain.interactor.news;

import kotlinx.coroutines.flow.Flow;

public interface NewsInteractor {

    Flow getNews(String seasonId, String tournamentId, String sportId);
}
