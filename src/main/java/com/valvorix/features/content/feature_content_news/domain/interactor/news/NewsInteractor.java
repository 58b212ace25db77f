/*
 * Declares one call that returns a c of news for a season, tournament and sport.
 */
package com.valvorix.features.content.feature_content_news.domain.interactor.news;

import kotlinx.coroutines.flow.c;

public interface NewsInteractor {

    c getNews(String seasonId, String tournamentId, String sportId);
}
