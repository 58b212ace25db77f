/*
 * Gives every fragment transition in the Cicerone AppNavigator the same custom animations. When no
 * installed activity can handle an external-browser screen's intent, it sends the user to an app
 * chooser for the same URL instead. Subclasses supply the activity and fragment container id.
 */
package com.valvorix.common.common_main.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.Forward
import com.valvorix.common.common_main.navigation.app_screens.AppChooserScreen
import com.valvorix.common.common_main.navigation.app_screens.ExternalBrowserScreen
import com.valvorix.common.common_resources.AttrIds

abstract class BaseAppNavigator(
    activity: FragmentActivity,
    containerId: Int,
) : AppNavigator(
    activity,
    containerId
) {
    override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment
    ) {
        // The four values fill the enter, exit, pop-enter and pop-exit slots, so going back plays
        // the same animations as going forward.
        fragmentTransaction.setCustomAnimations(
            AttrIds.fragmentEnter,
            AttrIds.fragmentExit,
            AttrIds.fragmentEnter,
            AttrIds.fragmentExit,
        )
    }

    /**
     * AppNavigator calls this when an ActivityScreen's intent resolves to no activity. Screens
     * other than ExternalBrowserScreen are dropped without any navigation.
     */
    override fun unexistingActivity(screen: ActivityScreen, activityIntent: Intent) {
        when (screen) {
            is ExternalBrowserScreen -> {
                // applyCommands runs the Forward through this same navigator, so the chooser
                // screen is pushed like any other forward step.
                arrayOf<Command>(
                    Forward(AppChooserScreen(screen.url))
                ).let(::applyCommands)
            }
            else -> {}
        }
    }
}
