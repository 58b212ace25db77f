package ru.pelrorex.dinamokiev;

import java.util.Map;

/**
 * Static setters assign straight into App fields, with no checks.
 */
public abstract class AppInjection {

    public static void setComponent(App app, dagger.Lazy appInitializer) {
        app.appInitializer = appInitializer;
    }

    public static void setRegistry(App app, Map dependencies) {
        app.dependencies = dependencies;
    }
}
