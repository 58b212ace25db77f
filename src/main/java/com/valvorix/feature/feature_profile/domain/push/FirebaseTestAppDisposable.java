/*
 * A one-method contract for releasing something through a parameterless dispose call.
 */
package com.valvorix.feature.feature_profile.domain.push;

public interface FirebaseTestAppDisposable {
    void dispose();
}
