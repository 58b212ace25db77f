/*
 * Callback contract that receives one Category value for each event.
 */
package com.valvorix.common.common_models.domain;

public interface DomainEventListener {

    void onEvent(Category event);
}
