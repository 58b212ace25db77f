/*
 * Contract that adds token refresh and access to a FirebaseMessaging instance on top of
 * FirebaseTestAppDisposable.
 */
package com.valvorix.common.common_main.push.firebase;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valvorix.feature.feature_profile.domain.push.FirebaseTestAppDisposable;

public interface FirebaseAppInitializer extends FirebaseTestAppDisposable {

    void refreshToken();

    FirebaseMessaging getFirebaseMessaging();

}
