package com.valvorix.core.core_auth.presentation.google;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;

public interface GoogleSignInHandler {
    /**
     * Takes a weak reference, so holding this handler does not by itself keep the referenced
     * object alive.
     */
    void attach(WeakReference weakReference, int requestCode);
    void bind(Fragment fragment);
    void destroy();
    Object handleSignInResult(Intent intent, Continuation continuation);
    Object requestGoogleSignIn(Continuation continuation);
    void unbind();
}
