package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * loadArticleRelated and loadArticleTags share a three-String signature; a call to the wrong one
 * still compiles.
 */
public interface ArticleSource {
    Object loadArticle(String id, Continuation continuation);

    Object loadArticleComments(String requestModel, Continuation continuation);

    Object loadArticleRelated(String id, String locale, String tag, Continuation continuation);

    Object loadArticleTags(String id, String locale, String tag, Continuation continuation);

    Object loadArticleSummary(String requestModel, Continuation continuation);

    Object loadArticleByUrl(String url, String locale, Continuation continuation);
}
