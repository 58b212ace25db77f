/*
 * Declares the profile feature's Dagger graph and how it is built. Each inject overload lets one
 * fragment type receive its dependencies, and create assembles the generated
 * DaggerProfileComponent from the host's ProfileDependencies. ProfileComponentHolder.init calls
 * create only while no component is held. The listed fragments therefore share that single
 * instance until the holder drops it in release.
 */
package com.valvorix.feature.feature_profile.di

import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragment
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragment
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragment
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragment
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.ProfileCommentsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.ProfilePostsFragment
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesFragment
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsFragment
import dagger.Component

/**
 * The profile feature's graph (DaggerProfileComponent is its generated form): the host hands in
 * ProfileDependencies, FeatureProfileModule adds the feature's own bindings.
 */
@Component(
    modules = [
        FeatureProfileModule::class,
    ],
    dependencies = [
        ProfileDependencies::class,
    ],
)
abstract class ProfileComponent {
    /**
     * Dagger injects only the members of the declared parameter type. Each fragment must call the
     * overload for its own class, because a subclass passed through a parent's overload would get
     * only the parent's fields.
     */
    abstract fun inject(fragment: ProfileContainerFragment)
    abstract fun inject(fragment: ProfileMainFragment)
    abstract fun inject(fragment: ProfilePostsFragment)
    abstract fun inject(notificationsFragment: ProfileNotificationsFragment)
    abstract fun inject(fragment: DiscussionFragment)
    abstract fun inject(instance: ProfileCommentsFragment)
    abstract fun inject(fragment: ProfileEditFragment)
    abstract fun inject(fragment: ProfileInfoHeaderFragment)
    abstract fun inject(fragment: RulesFragment)
    abstract fun inject(profileSettingsFragment: ProfileSettingsFragment)
    abstract fun inject(fragment: HiddenSettingsFragment)
    abstract fun inject(selectLanguageFragment: SelectLanguageFragment)

    companion object {
        // Dagger's generated build throws IllegalStateException when a declared component
        // dependency was not set, so profileDependencies must be passed before build; no instance
        // of FeatureProfileModule is supplied here.
        fun create(profileDependencies: ProfileDependencies): ProfileComponent =
            DaggerProfileComponent
                .builder()
                .profileDependencies(profileDependencies)
                .build()
    }
}
