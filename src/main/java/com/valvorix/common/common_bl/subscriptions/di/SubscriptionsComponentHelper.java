package com.valvorix.common.common_bl.subscriptions.di;

/**
 * Declares an empty abstract class with no members or behaviour.
 */
public abstract class SubscriptionsComponentHelper {
}
