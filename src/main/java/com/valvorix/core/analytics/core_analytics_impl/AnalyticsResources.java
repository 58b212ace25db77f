/*
 * Holds one static, non-final resource id field for analytics.
 */
package com.valvorix.core.analytics.core_analytics_impl;

public abstract class AnalyticsResources {
    // Resource id.
    public static int analyticsNameRes = 2131951750;
}
