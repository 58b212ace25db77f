/*
 * Lists the three outside values PageComponent reads each time it builds a page loader. It also
 * extends ModuleInjector.
 */
package com.valvorix.common.common_bl.page.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ItemDetailsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface PageApi extends ModuleInjector {

    ResultHandler resultHandler();

    SettingsLocalSource mainSettings();

    ItemDetailsSource networkService();
}
