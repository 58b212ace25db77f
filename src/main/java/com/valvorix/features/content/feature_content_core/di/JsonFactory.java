/*
 * Supplies the kotlinx.serialization Json from ContentModule.provideJson and null-checks it. This
 * factory calls the module on every get(), but ContentComponent caches the result, so the TikTok,
 * Facebook and Instagram repositories share one Json instance.
 */
package com.valvorix.features.content.feature_content_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.serialization.json.Json;

@SuppressWarnings("rawtypes")
public final class JsonFactory implements Factory {
    private final ContentModule contentModule;

    public JsonFactory(ContentModule contentModule) {
        this.contentModule = contentModule;
    }

    @Override
    public Json get() {
        return provideJson(contentModule);
    }

    public static JsonFactory create(ContentModule contentModule) {
        return new JsonFactory(contentModule);
    }

    public static Json provideJson(ContentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideJson());
    }
}
