/*
 * Declares no members; being abstract, it cannot be instantiated.
 */
package com.valvorix.feature.feature_profile.di;

public abstract class ProfileDiModule {}
