/*
 * Declares one call that returns a Flow of one news page, loaded by news id, language and the
 * comments super tag filter.
 */
package com.valvorix.features.content.feature_content_news.domain.interactor.news;

import com.valvorix.features.content.feature_content_core.domain.model.ContentData;
import kotlinx.coroutines.flow.Flow;

public interface NewsInteractor {

    Flow<ContentData> getNews(String newsId, String langCode, String superTagFilter);
}
