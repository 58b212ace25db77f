/*
 * Builds the push notification pieces and wires them together through method arguments. The
 * FirebaseTestAppOptionProvider built from the app type goes to the Firebase app initializer and,
 * unchanged, to providePushOptionProvider. The settings repository and the initializer then feed
 * the push settings interactor, and the chat visibility resolver feeds the notification helper. A
 * caller must therefore run these providers in dependency order, since each later one needs the
 * earlier results. The class holds no state, and every provider except providePushOptionProvider
 * constructs a new object on each call.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.push.ChatScreenVisibilityStateResolver
import com.valvorix.common.common_main.push.PushNotificationHelper
import com.valvorix.common.common_main.push.PushSettingsInteractor
import com.valvorix.common.common_main.push.PushSettingsInteractorImpl
import com.valvorix.common.common_main.push.PushSettingsRepository
import com.valvorix.common.common_main.push.PushSettingsRepositoryImpl
import com.valvorix.common.common_main.push.firebase.FirebaseAppManager
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer
import com.valvorix.common.common_main.push.firebase.FirebaseTestAppOptionProvider
import com.valvorix.common.common_main.push.mapper.PushNotificationMapper
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.feature.feature_profile.domain.push.CheckIfFirebaseTestAppSupportedInteractor

class PushModule {

    fun provideNotificationMapper(): PushNotificationMapper {
        return PushNotificationMapper()
    }

    fun providePushSettingsRepository(
        networkCoreApi: NetworkComponent,
        resultHandler: ResultHandler
    ): PushSettingsRepository {
        // Only the push settings source is taken from the network component; the ResultHandler is
        // passed straight through beside it.
        return PushSettingsRepositoryImpl(networkCoreApi.providePushSettingsSource(), resultHandler)
    }

    fun provideFirebaseOptionProvider(appTypeHolder: AppTypeHolder): FirebaseTestAppOptionProvider {
        return FirebaseTestAppOptionProvider(appTypeHolder)
    }

    /**
     * Returned as the FirebaseAppInitializer interface, which providePushSettingsInteractor takes as
     * input.
     */
    fun provideFirebaseProvider(
        appInitialData: AppInitialData,
        context: Context,
        firebaseTestAppOptionProvider: FirebaseTestAppOptionProvider
    ): FirebaseAppInitializer {
        return FirebaseAppManager(context, appInitialData, firebaseTestAppOptionProvider)
    }

    fun providePushNotifier(
        context: Context,
        analyticsInteractor: AnalyticsInteractor,
        chatScreenVisibilityStateResolver: ChatScreenVisibilityStateResolver
    ): PushNotificationHelper {
        return PushNotificationHelper(context, analyticsInteractor, chatScreenVisibilityStateResolver)
    }

    fun provideChatScreenVisibilityStateResolver(
        eventMediator: EventMediator, dispatcherProvider: CoroutineDispatchers
    ): ChatScreenVisibilityStateResolver {
        // The resolver made here is the one providePushNotifier expects as its third argument.
        return ChatScreenVisibilityStateResolver(eventMediator, dispatcherProvider)
    }

    fun providePushSettingsInteractor(
        pushSettingsRepository: PushSettingsRepository,
        commonUtilsApi: AppComponent,
        settingsCoreApi: SettingsComponent,
        firebaseProvider: FirebaseAppInitializer,
    ): PushSettingsInteractor {
        // Reads its dispatchers and event mediator from AppComponent and its user, main and
        // network settings from SettingsComponent, once, when the interactor is built, and passes
        // them all by named arguments.
        return PushSettingsInteractorImpl(
            firebaseAppProvider = firebaseProvider,
            repository = pushSettingsRepository,
            coroutineContextProvider = commonUtilsApi.getMainDispatchers(),
            dispatcherProvider = commonUtilsApi.getDispatchers(),
            userSettings = settingsCoreApi.getUserSettings(),
            mainSettings = settingsCoreApi.getMainSettings(),
            networkSettings = settingsCoreApi.getNetworkSettings(),
            eventMediator = commonUtilsApi.getEventMediator(),
        )
    }

    fun providePushOptionProvider(optionProvider: FirebaseTestAppOptionProvider): CheckIfFirebaseTestAppSupportedInteractor {
        // Returns the same FirebaseTestAppOptionProvider it receives, typed as
        // CheckIfFirebaseTestAppSupportedInteractor. When the caller passes the instance from
        // provideFirebaseOptionProvider, the Firebase initializer and this interactor share one
        // object.
        return optionProvider
    }

}
