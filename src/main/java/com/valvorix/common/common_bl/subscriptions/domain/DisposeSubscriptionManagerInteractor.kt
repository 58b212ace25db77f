/*
 * Non-suspending call with no result that disposes the subscription manager.
 */
package com.valvorix.common.common_bl.subscriptions.domain

interface DisposeSubscriptionManagerInteractor {
    fun execute()
}
