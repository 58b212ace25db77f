/*
 * Supplies the outside objects the rate-us component needs; the component null-checks each value
 * at the moment it fetches it.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Dependencies required by Rate Us feature
 */
public interface RateUsDependencies extends ModuleInjector {

    /**
     * Used, together with getSettings, only to build the settings repository.
     */
    ResultHandler getResultHandler();

    AnalyticsTracker getAnalytics();

    SettingsLocalSource getSettings();

    AppTypeHolder getAppTypeHolder();
}
