/*
 * Empty abstract base class with no members or behavior of its own.
 */
package com.valvorix.features.onboarding.di;

public abstract class OnboardingComponentBase {
}
