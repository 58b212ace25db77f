/*
 * Declares an abstract class with no members or behaviour.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

public abstract class AnalyticsDiModule {

}
