package com.valvorix.core.core_network.source;

import com.valvorix.core.core_network.models.news.NewsIntent;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls. firstFilter and secondFilter are boxed Booleans and may be null, unlike
 * contentCategory and tag.
 */
public interface NewsFeedSource {
    Object loadNewsFeed(List list, String page, String source, int locale, int value, boolean contentCategory, boolean tag, Boolean firstFilter, Boolean secondFilter, Continuation continuation);

    Object loadNewsFeedPage(String requestModel, int locale, int value, Continuation continuation);

    Object submitNews(NewsIntent newsIntent, String text, Continuation continuation);

    Object loadNewsItem(String text, String locale, int categoryId, String value, Continuation continuation);

    /**
     * Same arguments as loadNewsFeed without the source string.
     */
    Object loadFilteredNewsFeed(List list, String page, int locale, int value, boolean contentCategory, boolean tag, Boolean firstFilter, Boolean secondFilter, Continuation continuation);
}
