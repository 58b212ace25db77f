/*
 * Builds Cicerone navigation objects. provideCicerone makes a Cicerone, the holder and router
 * providers read from the one passed to them, and provideInnerNavigation wraps a router in
 * ProfileRouter.
 */
package com.valvorix.common.common_main.di.application_modules

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.feature.feature_profile.navigation.ProfileRouter

class CiceroneModule {

    fun provideCicerone(): Cicerone<Router> {
        // Returns a new Cicerone on each call, so the holder and router must come from the same
        // instance for router commands to reach the attached navigator.
        return Cicerone.create()
    }

    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    fun provideRouter(cicerone: Cicerone<Router>): Router {
        return cicerone.router
    }

    fun provideInnerNavigation(router: Router): NavigationInnerApi {
        return ProfileRouter(router)
    }
}
