/*
 * Declares a Dagger component that takes external bindings from FeatureMatchCenterDependencies and
 * its own from FeatureMatchCenterModule, and fills the injected fields of five match-center
 * fragments. Instances come from Factory.create, and every MatchCenterScope binding lives exactly
 * as long as the component instance that created it.
 */
package com.valvorix.features.matches.feature_match_center.di

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.MatchesByCountryFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.MatchCenterCountriesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import dagger.Component

@MatchCenterScope
@Component(
    dependencies = [FeatureMatchCenterDependencies::class],
    modules = [FeatureMatchCenterModule::class]
)
internal abstract class FeatureMatchCenterComponent {

    abstract fun inject(fragment: AllMatchesFragment)

    abstract fun inject(fragment: MatchesByCountryFragment)

    abstract fun inject(fragment: MatchCenterCountriesFragment)

    abstract fun inject(fragment: LiveMatchesFragment)

    abstract fun inject(fragment: MatchCenterMainFragment)

    companion object Factory {

        // The dependencies object is the only builder input; the module has no constructor
        // arguments, so Dagger can create it without help.
        fun create(featureMatchCenterDependencies: FeatureMatchCenterDependencies): FeatureMatchCenterComponent {
            return FeatureMatchCenterComponentBuilder.builder()
                .featureMatchCenterDependencies(featureMatchCenterDependencies)
                .build()
        }
    }
}
