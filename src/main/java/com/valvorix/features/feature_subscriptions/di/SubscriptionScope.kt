package com.valvorix.features.feature_subscriptions.di

import javax.inject.Scope

/** One instance per paywall component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionScope
