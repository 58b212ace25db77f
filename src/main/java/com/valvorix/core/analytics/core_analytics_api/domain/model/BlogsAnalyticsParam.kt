/*
 * Holds a single required blogs string, with no default value.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class BlogsAnalyticsParam(val blogs: String)
