/*
 * Exposes only a static path from a FirebaseTestAppOptionProvider to a
 * CheckIfFirebaseTestAppSupportedInteractor via PushModule.providePushOptionProvider. The class is
 * abstract and holds no Provider fields, so it cannot be instantiated directly.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.push.firebase.FirebaseTestAppOptionProvider;
import com.valvorix.feature.feature_profile.domain.push.CheckIfFirebaseTestAppSupportedInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfilePushComponentFactory implements Factory<CheckIfFirebaseTestAppSupportedInteractor> {
  public static CheckIfFirebaseTestAppSupportedInteractor provideProfilePush(
      PushModule instance, FirebaseTestAppOptionProvider optionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePushOptionProvider(optionProvider));
  }
}
