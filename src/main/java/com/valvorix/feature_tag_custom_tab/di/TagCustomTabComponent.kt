/*
 * Declares the Dagger graph for the custom tab feature: it takes TagCustomTabDependencies as an
 * upstream dependency and adds TagCustomTabModule bindings, create builds it, and inject fills
 * CustomTabFragment.
 */
package com.valvorix.feature_tag_custom_tab.di

import com.valvorix.feature_tag_custom_tab.presentation.screen.CustomTabFragment
import dagger.Component
import javax.inject.Singleton

@Component(
    dependencies = [TagCustomTabDependencies::class],
    modules = [TagCustomTabModule::class]
)
@Singleton
internal abstract class TagCustomTabComponent {
    companion object {

        fun create(featureTagCustomTabDependencies: TagCustomTabDependencies): TagCustomTabComponent {
            return DaggerTagCustomTabComponent
                .builder()
                .withDependencies(featureTagCustomTabDependencies)
                .build()
        }

    }

    abstract fun inject(factory: CustomTabFragment)

}
