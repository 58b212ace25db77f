package com.valvorix.features.feed.feature_feed_news.di

import javax.inject.Scope

/** One instance per news feed component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureFeedNewsScope
