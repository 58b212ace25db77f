/*
 * Exposes the complaints interactor as the one object this component hands out.
 */
package com.example.feature_complaints_core.di;

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;

public interface ComplaintsComponent {
    ComplaintsInteractor getInteractor();
}
