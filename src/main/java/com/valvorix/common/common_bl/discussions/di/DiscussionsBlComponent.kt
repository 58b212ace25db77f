/*
 * Exposes the unread discussions count interactor, built anew on each read.
 */
package com.valvorix.common.common_bl.discussions.di

import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor

interface DiscussionsBlComponent {
    val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor
}
