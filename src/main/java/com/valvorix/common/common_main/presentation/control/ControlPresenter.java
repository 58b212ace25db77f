/*
 * Contract for sign-in flows: authorize starts from a context and a source label and reports
 * through either a success callback or an error callback, while logout and handleError take no
 * callbacks.
 */
package com.valvorix.common.common_main.presentation.control;

import android.content.Context;

import com.valvorix.common.common_models.domain.errors.AuthException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ControlPresenter {

    void authorize(
        Context context,
        String source,
        Function1 onAuthSuccess,
        Function0 onError
    );

    void logout();

    void handleError(AuthException.Type type);
}
