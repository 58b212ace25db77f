/*
 * Declares suspending calls that each deliver a different match model through the Continuation:
 * header, statistics tab, table tab, match data, broadcast data and squad info. Most are keyed by
 * a string id, some also by a locale and a tag. Each Object return is either the result or the
 * coroutine suspension marker.
 */
package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData;
import com.valvorix.common.common_models.domain.match_new.MatchData;
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData;
import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel;
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData;
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData;
import kotlin.coroutines.Continuation;

public interface ArticleSource {
    Object loadArticle(String id, Continuation<? super MatchHeaderData> continuation);

    Object loadArticleComments(String requestModel, Continuation<? super MatchStatisticsTabData> continuation);

    Object loadArticleRelated(String id, String locale, String tag, Continuation<? super MatchTableTabData> continuation);

    Object loadArticleTags(String id, String locale, String tag, Continuation<? super MatchData> continuation);

    Object loadArticleSummary(String requestModel, Continuation<? super MatchBroadcastData> continuation);

    /**
     * Keyed by a url and a locale instead of an id, and yields a MatchSquadInfoModel.
     */
    Object loadArticleByUrl(String url, String locale, Continuation<? super MatchSquadInfoModel> continuation);
}
