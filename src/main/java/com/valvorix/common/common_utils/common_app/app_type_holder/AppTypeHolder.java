package com.valvorix.common.common_utils.common_app.app_type_holder;

import com.valvorix.common.common_models.domain.app.AppType;
import com.valvorix.common.common_models.domain.app.AppTypeGroup;

/**
 * Identity of the running app: name, type, group, application id, version name and version code.
 */
public interface AppTypeHolder {

    String getAppName();

    AppType getAppType();

    AppTypeGroup getAppTypeGroup();

    boolean isLeagueApp();

    boolean isMainApp();

    boolean isLocalApp();

    boolean isClubApp();

    boolean isFootballNewsDisabled();

    String getAppId();

    String getAppVersion();

    int getAppVersionCode();
}
