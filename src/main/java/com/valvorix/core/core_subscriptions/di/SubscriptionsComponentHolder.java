/*
 * Empty abstract class; it declares no members and cannot be instantiated.
 */
package com.valvorix.core.core_subscriptions.di;

public abstract class SubscriptionsComponentHolder {
}
