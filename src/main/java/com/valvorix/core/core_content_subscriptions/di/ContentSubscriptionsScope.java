/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.valvorix.core.core_content_subscriptions.di;

public abstract class ContentSubscriptionsScope {}
