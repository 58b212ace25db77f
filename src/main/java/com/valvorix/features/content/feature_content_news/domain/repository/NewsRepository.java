/*
 * Loads news by season, tournament, sport and category; the trailing Continuation and the Object
 * return follow Kotlin's suspend calling convention.
 */
package com.valvorix.features.content.feature_content_news.domain.repository;

import kotlin.coroutines.Continuation;

public interface NewsRepository {

    Object loadNews(String seasonId,
                    String tournamentId,
                    String sportId,
                    String categoryId,
                    Continuation continuation);
}
