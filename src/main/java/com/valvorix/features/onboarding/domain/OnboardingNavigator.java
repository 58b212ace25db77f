/*
 * Declares the callbacks the onboarding flow sends to whatever drives its navigation: a
 * no-argument method for each button or page event, openers for a URL and for a social-login
 * provider given as a string, four subscription methods that each carry a product and a source
 * string, and an error display that takes a message.
 */
package com.valvorix.features.onboarding.domain;

import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel;

public interface OnboardingNavigator {
    void onFinishClick();

    void onCloseClick();

    void onRetryClick();

    void onFacebookLoginClick();

    void onGoogleLoginClick();

    void onStartClick();

    void onSkipClick();

    void onNextClick();

    void onBackClick();

    void onLoginClick();

    void onPageChanged();

    void openUrl(String url);

    void openSocialLogin(String provider);

    void onSubscriptionSelected(PaywallProductModel product, String source);

    void onSubscriptionPurchased(PaywallProductModel product, String source);

    void trackSubscriptionClick(PaywallProductModel product, String source);

    void trackSubscriptionView(PaywallProductModel product, String source);

    void showError(String message);
}
