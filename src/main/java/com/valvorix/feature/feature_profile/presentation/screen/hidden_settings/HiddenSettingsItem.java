/*
 * Four marker types for hidden-settings entries, each a stateless singleton reached through
 * INSTANCE. The private constructors keep each type to one object, so callers can compare items by
 * identity or by instanceof. The types carry no data, so which type an item is makes up all of its
 * information. They are declared as First, Fourth, Second, Third, so declaration order is not
 * numeric order.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings;

public interface HiddenSettingsItem {

    public static final class HiddenSettingsItemFirst implements HiddenSettingsItem {
        /**
         * Created eagerly when this nested class is first initialized; all later uses share this
         * one object.
         */
        public static final HiddenSettingsItemFirst INSTANCE = new HiddenSettingsItemFirst();

        private HiddenSettingsItemFirst() {
        }
    }

    public static final class HiddenSettingsItemFourth implements HiddenSettingsItem {
        public static final HiddenSettingsItemFourth INSTANCE = new HiddenSettingsItemFourth();

        private HiddenSettingsItemFourth() {
        }
    }

    public static final class HiddenSettingsItemSecond implements HiddenSettingsItem {
        public static final HiddenSettingsItemSecond INSTANCE = new HiddenSettingsItemSecond();

        private HiddenSettingsItemSecond() {
        }
    }

    public static final class HiddenSettingsItemThird implements HiddenSettingsItem {
        public static final HiddenSettingsItemThird INSTANCE = new HiddenSettingsItemThird();

        private HiddenSettingsItemThird() {
        }
    }
}
