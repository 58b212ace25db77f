/*
 * Lists the six objects the post editor component reads from its host: a router, a current-user
 * token interactor, a reaction network source, a settings source, an app type holder and a result
 * handler. In DaggerPostEditorComponent each accessor is called again whenever the matching
 * wrapper's get runs.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ReactionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface PostEditorDependencies extends ModuleInjector {

    NavigationRouter navigationRouter();

    GetCurrentUserAuthTokenInteractor currentUser();

    ReactionSource networkSource();

    SettingsLocalSource mainSettings();

    AppTypeHolder appTypeHolder();

    ResultHandler resultHandler();
}
