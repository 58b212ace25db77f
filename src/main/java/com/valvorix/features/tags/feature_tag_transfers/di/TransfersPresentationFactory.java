/*
 * Supplies a TagTransfersItemBuilder from TransfersComponent with no other inputs. Each get()
 * calls the static providePresentation, which asks the component and throws NullPointerException
 * if it returns null; whether the builder is shared across calls is up to the component.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransfersPresentationFactory implements Factory {
    private final TransfersComponent component;

    public TransfersPresentationFactory(TransfersComponent component) {
        this.component = component;
    }

    public static TransfersPresentationFactory create(TransfersComponent component) {
        return new TransfersPresentationFactory(component);
    }

    public static TagTransfersItemBuilder providePresentation(TransfersComponent component) {
        return Preconditions.checkNotNullFromProvides(component.provideTagTransfersItemBuilder());
    }

    @Override
    public TagTransfersItemBuilder get() {
        return providePresentation(this.component);
    }
}
