/*
 * Contract for push settings: subscribing, unsubscribing, updating the token and setting the
 * enabled flag.
 */
package com.valvorix.common.common_main.push;

public interface PushSettingsInteractor {

    void subscribe();

    void unsubscribe();

    void updateToken(String newToken);

    void setEnabled(boolean enabled);
}
