/*
 * Declares getters for a PushNotificationHelper, a PushNotificationMapper, a
 * FirebaseAppInitializer and a CheckIfFirebaseTestAppSupportedInteractor. It holds no state and
 * requires no call order.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.push.PushNotificationHelper;
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer;
import com.valvorix.common.common_main.push.mapper.PushNotificationMapper;
import com.valvorix.feature.feature_profile.domain.push.CheckIfFirebaseTestAppSupportedInteractor;

public interface CommonMainComponent {
  PushNotificationHelper getPushManager();

  PushNotificationMapper getPushMapper();

  FirebaseAppInitializer getFirebasePushService();

  CheckIfFirebaseTestAppSupportedInteractor getProfilePushInteractor();
}
