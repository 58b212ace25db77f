package com.valvorix.core.core_network.source;

import com.valvorix.core.core_network.models.SeasonsRequest;

import kotlin.coroutines.Continuation;

/**
 * Suspending profile calls; only updateProfile takes a SeasonsRequest object, while the others
 * pass plain strings.
 */
public interface ProfileUpdateSource {
    Object loadProfileUpdates(String requestModel, Continuation continuation);

    Object updateProfile(SeasonsRequest requestModel, String requestHeader, Continuation continuation);

    Object deleteProfile(String requestModel, Continuation continuation);

    Object updateProfileField(String requestModel, String requestHeader, String text, Continuation continuation);

    Object uploadProfileImage(String requestModel, String requestHeader, Continuation continuation);

    Object loadProfileSettings(String requestModel, Continuation continuation);

    Object loadProfileStats(String requestModel, Continuation continuation);
}
