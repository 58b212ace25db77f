/*
 * Owns one Cicerone per module instance, so the navigator holder and router it hands out share
 * that instance, and router commands reach whatever navigator is attached to the holder.
 * provideNavigation wraps a router together with a MainFragmentStarter in MainNavigator.
 */
package com.valvorix.common.common_main.di.application_modules

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.valvorix.common.common_main.domain.models.MainFragmentStarter
import com.valvorix.common.common_main.navigation.MainNavigator
import com.valvorix.core.core_navigation_api.NavigationRouter

class NavigationModule {

    private val cicerone = Cicerone.create()

    fun provideNavigatorHolder(): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    fun provideRouter(): Router {
        return cicerone.router
    }

    fun provideNavigation(router: Router, mainFragmentStarter: MainFragmentStarter): NavigationRouter {
        return MainNavigator(router, mainFragmentStarter)
    }

    companion object
}
