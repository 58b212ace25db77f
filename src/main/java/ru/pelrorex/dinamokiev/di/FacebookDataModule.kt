/*
 * Binds the Facebook data provider to an implementation that reads its values from this app's
 * string resources through the injected Context.
 */
package ru.pelrorex.dinamokiev.di

import android.content.Context
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import dagger.Module
import dagger.Provides
import ru.pelrorex.dinamokiev.facebook_data.FacebookDataProviderImpl

@Module
class FacebookDataModule {
    /**
     * Unscoped, so each injection point gets a new instance.
     */
    @Provides
    fun provideFacebookDataProvider(
        context: Context,
    ): FacebookDataProvider = FacebookDataProviderImpl(context)
}
