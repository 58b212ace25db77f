package com.valvorix.core.core_auth.data.facebook;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;

/**
 * signIn is a suspend call. onActivityResult takes the standard Activity result triple.
 */
public interface FacebookAuthSource {
    Object signIn(Fragment fragment, Continuation continuation);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void destroy();
}
