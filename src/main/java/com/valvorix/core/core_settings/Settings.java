package com.valvorix.core.core_settings;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Settings extends GeneratedMessageLite<Settings, Settings.Builder> implements MessageLiteOrBuilder {
    public static final int APP_COLOR_THEME_CHANGED_FIELD_NUMBER = 12;
    public static final int DARK_MODE_FIELD_NUMBER = 11;
    public static final int DEVICEID_FIELD_NUMBER = 2;
    public static final int FAKE_PREMIUM_ENABLED_FIELD_NUMBER = 29;
    public static final int FIREBASE_TEST_APP_ENABLED_FIELD_NUMBER = 24;
    public static final int INSTALL_TIME_FIELD_NUMBER = 3;
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final int LANGUAGE_POPUP_SHOWED_FIELD_NUMBER = 4;
    public static final int LAST_SHOW_FB_DEPRECATION_DATE_FIELD_NUMBER = 21;
    public static final int LOG_SERVER_ENABLED_FIELD_NUMBER = 22;
    public static final int MATCH_CENTER_SESSION_COUNT_FIELD_NUMBER = 17;
    public static final int MATCH_CENTER_SWIPE_HINT_SHOWN_FIELD_NUMBER = 13;
    public static final int NETWORK_MONITOR_ENABLED_FIELD_NUMBER = 16;
    public static final int NETWORK_SETTINGS_FIELD_NUMBER = 7;
    public static final int NOTIFICATION_PERMISSION_REQUESTED_FIELD_NUMBER = 15;
    public static final int ONBOARDING_ACTIVATION_COUNTER_FIELD_NUMBER = 20;
    public static final int ONBOARDING_SHOWN_FIELD_NUMBER = 14;
    public static final int PLAYER_MATCH_STATS_HINT_COUNT_FIELD_NUMBER = 18;
    public static final int PLAYER_MATCH_STATS_HINT_DISMISSED_FIELD_NUMBER = 19;
    public static final int PLAYER_SUSPENDED_HINT_DISMISSED_FIELD_NUMBER = 27;
    public static final int PUSH_SETTINGS_FIELD_NUMBER = 6;
    public static final int REAL_TRIAL_SUBSCRIPTION_STATUS_SENT_FIELD_NUMBER = 26;
    public static final int REGULAR_SESSION_FIELD_NUMBER = 23;
    public static final int SELECTED_SPORT_IN_MAIN_FEED_FIELD_NUMBER = 8;
    public static final int SELECTED_SPORT_IN_NEWS_FEED_FIELD_NUMBER = 9;
    public static final int SELECTED_SPORT_IN_POSTS_FEED_FIELD_NUMBER = 10;
    public static final int SUBSCRIPTION_CANCEL_FEEDBACK_SHOWN_FIELD_NUMBER = 28;
    public static final int TABLE_HINT_COUNTER_FIELD_NUMBER = 25;
    public static final int USER_PROFILE_FIELD_NUMBER = 5;
    private boolean appColorThemeChanged_;
    private int bitField0_;
    private boolean darkMode_;
    private boolean fakePremiumEnabled_;
    private boolean firebaseTestAppEnabled_;
    private long installTime_;
    private boolean languagePopupShowed_;
    private Language language_;
    private boolean logServerEnabled_;
    private int matchCenterSessionCount_;
    private boolean matchCenterSwipeHintShown_;
    private boolean networkMonitorEnabled_;
    private NetworkSettings networkSettings_;
    private boolean notificationPermissionRequested_;
    private int onboardingActivationCounter_;
    private boolean onboardingShown_;
    private int playerMatchStatsHintCount_;
    private boolean playerMatchStatsHintDismissed_;
    private boolean playerSuspendedHintDismissed_;
    private PushSettings pushSettings_;
    private boolean realTrialSubscriptionStatusSent_;
    private boolean regularSession_;
    private SelectedSport selectedSportInMainFeed_;
    private SelectedSport selectedSportInNewsFeed_;
    private SelectedSport selectedSportInPostsFeed_;
    private boolean subscriptionCancelFeedbackShown_;
    private int tableHintCounter_;
    private UserProfile userProfile_;
    private static final Settings DEFAULT_INSTANCE = new Settings();
    private static volatile Parser<Settings> PARSER = null;
    private String deviceId_ = "";
    private String lastShowFbDeprecationDate_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    private Settings() {}

    private void clearAppColorThemeChanged() {
        this.appColorThemeChanged_ = false;
    }

    private void clearDarkMode() {
        this.darkMode_ = false;
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void clearFakePremiumEnabled() {
        this.fakePremiumEnabled_ = false;
    }

    private void clearFirebaseTestAppEnabled() {
        this.firebaseTestAppEnabled_ = false;
    }

    private void clearInstallTime() {
        this.installTime_ = 0L;
    }

    private void clearLanguage() {
        this.language_ = null;
        this.bitField0_ &= -2;
    }

    private void clearLanguagePopupShowed() {
        this.languagePopupShowed_ = false;
    }

    private void clearLastShowFbDeprecationDate() {
        this.lastShowFbDeprecationDate_ = getDefaultInstance().getLastShowFbDeprecationDate();
    }

    private void clearLogServerEnabled() {
        this.logServerEnabled_ = false;
    }

    private void clearMatchCenterSessionCount() {
        this.matchCenterSessionCount_ = 0;
    }

    private void clearMatchCenterSwipeHintShown() {
        this.matchCenterSwipeHintShown_ = false;
    }

    private void clearNetworkMonitorEnabled() {
        this.networkMonitorEnabled_ = false;
    }

    private void clearNetworkSettings() {
        this.networkSettings_ = null;
        this.bitField0_ &= -9;
    }

    private void clearNotificationPermissionRequested() {
        this.notificationPermissionRequested_ = false;
    }

    private void clearOnboardingActivationCounter() {
        this.onboardingActivationCounter_ = 0;
    }

    private void clearOnboardingShown() {
        this.onboardingShown_ = false;
    }

    private void clearPlayerMatchStatsHintCount() {
        this.playerMatchStatsHintCount_ = 0;
    }

    private void clearPlayerMatchStatsHintDismissed() {
        this.playerMatchStatsHintDismissed_ = false;
    }

    private void clearPlayerSuspendedHintDismissed() {
        this.playerSuspendedHintDismissed_ = false;
    }

    private void clearPushSettings() {
        this.pushSettings_ = null;
        this.bitField0_ &= -5;
    }

    private void clearRealTrialSubscriptionStatusSent() {
        this.realTrialSubscriptionStatusSent_ = false;
    }

    private void clearRegularSession() {
        this.regularSession_ = false;
    }

    private void clearSelectedSportInMainFeed() {
        this.selectedSportInMainFeed_ = null;
        this.bitField0_ &= -17;
    }

    private void clearSelectedSportInNewsFeed() {
        this.selectedSportInNewsFeed_ = null;
        this.bitField0_ &= -33;
    }

    private void clearSelectedSportInPostsFeed() {
        this.selectedSportInPostsFeed_ = null;
        this.bitField0_ &= -65;
    }

    private void clearSubscriptionCancelFeedbackShown() {
        this.subscriptionCancelFeedbackShown_ = false;
    }

    private void clearTableHintCounter() {
        this.tableHintCounter_ = 0;
    }

    private void clearUserProfile() {
        this.userProfile_ = null;
        this.bitField0_ &= -3;
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLanguage(Language value) {
        value.getClass();
        Language language = this.language_;
        if (language == null || language == Language.getDefaultInstance()) {
            this.language_ = value;
        } else {
            this.language_ = Language.newBuilder(this.language_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void mergeNetworkSettings(NetworkSettings value) {
        value.getClass();
        NetworkSettings networkSettings = this.networkSettings_;
        if (networkSettings == null || networkSettings == NetworkSettings.getDefaultInstance()) {
            this.networkSettings_ = value;
        } else {
            this.networkSettings_ = NetworkSettings.newBuilder(this.networkSettings_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void mergePushSettings(PushSettings value) {
        value.getClass();
        PushSettings pushSettings = this.pushSettings_;
        if (pushSettings == null || pushSettings == PushSettings.getDefaultInstance()) {
            this.pushSettings_ = value;
        } else {
            this.pushSettings_ = PushSettings.newBuilder(this.pushSettings_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void mergeSelectedSportInMainFeed(SelectedSport value) {
        value.getClass();
        SelectedSport selectedSport = this.selectedSportInMainFeed_;
        if (selectedSport == null || selectedSport == SelectedSport.getDefaultInstance()) {
            this.selectedSportInMainFeed_ = value;
        } else {
            this.selectedSportInMainFeed_ = SelectedSport.newBuilder(this.selectedSportInMainFeed_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 16;
    }

    private void mergeSelectedSportInNewsFeed(SelectedSport value) {
        value.getClass();
        SelectedSport selectedSport = this.selectedSportInNewsFeed_;
        if (selectedSport == null || selectedSport == SelectedSport.getDefaultInstance()) {
            this.selectedSportInNewsFeed_ = value;
        } else {
            this.selectedSportInNewsFeed_ = SelectedSport.newBuilder(this.selectedSportInNewsFeed_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void mergeSelectedSportInPostsFeed(SelectedSport value) {
        value.getClass();
        SelectedSport selectedSport = this.selectedSportInPostsFeed_;
        if (selectedSport == null || selectedSport == SelectedSport.getDefaultInstance()) {
            this.selectedSportInPostsFeed_ = value;
        } else {
            this.selectedSportInPostsFeed_ = SelectedSport.newBuilder(this.selectedSportInPostsFeed_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 64;
    }

    private void mergeUserProfile(UserProfile value) {
        value.getClass();
        UserProfile userProfile = this.userProfile_;
        if (userProfile == null || userProfile == UserProfile.getDefaultInstance()) {
            this.userProfile_ = value;
        } else {
            this.userProfile_ = UserProfile.newBuilder(this.userProfile_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setAppColorThemeChanged(boolean value) {
        this.appColorThemeChanged_ = value;
    }

    private void setDarkMode(boolean value) {
        this.darkMode_ = value;
    }

    private void setDeviceId(String value) {
        value.getClass();
        this.deviceId_ = value;
    }

    private void setDeviceIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceId_ = value.toStringUtf8();
    }

    private void setFakePremiumEnabled(boolean value) {
        this.fakePremiumEnabled_ = value;
    }

    private void setFirebaseTestAppEnabled(boolean value) {
        this.firebaseTestAppEnabled_ = value;
    }

    private void setInstallTime(long value) {
        this.installTime_ = value;
    }

    private void setLanguage(Language value) {
        value.getClass();
        this.language_ = value;
        this.bitField0_ |= 1;
    }

    private void setLanguagePopupShowed(boolean value) {
        this.languagePopupShowed_ = value;
    }

    private void setLastShowFbDeprecationDate(String value) {
        value.getClass();
        this.lastShowFbDeprecationDate_ = value;
    }

    private void setLastShowFbDeprecationDateBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.lastShowFbDeprecationDate_ = value.toStringUtf8();
    }

    private void setLogServerEnabled(boolean value) {
        this.logServerEnabled_ = value;
    }

    private void setMatchCenterSessionCount(int value) {
        this.matchCenterSessionCount_ = value;
    }

    private void setMatchCenterSwipeHintShown(boolean value) {
        this.matchCenterSwipeHintShown_ = value;
    }

    private void setNetworkMonitorEnabled(boolean value) {
        this.networkMonitorEnabled_ = value;
    }

    private void setNetworkSettings(NetworkSettings value) {
        value.getClass();
        this.networkSettings_ = value;
        this.bitField0_ |= 8;
    }

    private void setNotificationPermissionRequested(boolean value) {
        this.notificationPermissionRequested_ = value;
    }

    private void setOnboardingActivationCounter(int value) {
        this.onboardingActivationCounter_ = value;
    }

    private void setOnboardingShown(boolean value) {
        this.onboardingShown_ = value;
    }

    private void setPlayerMatchStatsHintCount(int value) {
        this.playerMatchStatsHintCount_ = value;
    }

    private void setPlayerMatchStatsHintDismissed(boolean value) {
        this.playerMatchStatsHintDismissed_ = value;
    }

    private void setPlayerSuspendedHintDismissed(boolean value) {
        this.playerSuspendedHintDismissed_ = value;
    }

    private void setPushSettings(PushSettings value) {
        value.getClass();
        this.pushSettings_ = value;
        this.bitField0_ |= 4;
    }

    private void setRealTrialSubscriptionStatusSent(boolean value) {
        this.realTrialSubscriptionStatusSent_ = value;
    }

    private void setRegularSession(boolean value) {
        this.regularSession_ = value;
    }

    private void setSelectedSportInMainFeed(SelectedSport value) {
        value.getClass();
        this.selectedSportInMainFeed_ = value;
        this.bitField0_ |= 16;
    }

    private void setSelectedSportInNewsFeed(SelectedSport value) {
        value.getClass();
        this.selectedSportInNewsFeed_ = value;
        this.bitField0_ |= 32;
    }

    private void setSelectedSportInPostsFeed(SelectedSport value) {
        value.getClass();
        this.selectedSportInPostsFeed_ = value;
        this.bitField0_ |= 64;
    }

    private void setSubscriptionCancelFeedbackShown(boolean value) {
        this.subscriptionCancelFeedbackShown_ = value;
    }

    private void setTableHintCounter(int value) {
        this.tableHintCounter_ = value;
    }

    private void setUserProfile(UserProfile value) {
        value.getClass();
        this.userProfile_ = value;
        this.bitField0_ |= 2;
    }

    public static Builder newBuilder(Settings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Settings parseDelimitedFrom(InputStream input) throws IOException {
        return (Settings) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Settings) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Settings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Settings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Settings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Settings parseFrom(InputStream input) throws IOException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Settings parseFrom(CodedInputStream input) throws IOException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Settings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Settings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Settings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "language_", "deviceId_", "installTime_", "languagePopupShowed_", "userProfile_", "pushSettings_", "networkSettings_", "selectedSportInMainFeed_", "selectedSportInNewsFeed_", "selectedSportInPostsFeed_", "darkMode_", "appColorThemeChanged_", "matchCenterSwipeHintShown_", "onboardingShown_", "notificationPermissionRequested_", "networkMonitorEnabled_", "matchCenterSessionCount_", "playerMatchStatsHintCount_", "playerMatchStatsHintDismissed_", "onboardingActivationCounter_", "lastShowFbDeprecationDate_", "logServerEnabled_", "regularSession_", "firebaseTestAppEnabled_", "tableHintCounter_", "realTrialSubscriptionStatusSent_", "playerSuspendedHintDismissed_", "subscriptionCancelFeedbackShown_", "fakePremiumEnabled_"};
                String info = "\0\u001d\0\u0001\u0001\u001d\u001d\0\0\0\u0001\u1009\0\u0002\u0208\u0003\u0002\u0004\u0007\u0005\u1009\u0001\u0006\u1009\u0002\u0007\u1009\u0003\b\u1009\u0004\t\u1009\u0005\n\u1009\u0006\u000b\u0007\f\u0007\r\u0007\u000e\u0007\u000f\u0007\u0010\u0007\u0011\u0004\u0012\u0004\u0013\u0007\u0014\u0004\u0015\u0208\u0016\u0007\u0017\u0007\u0018\u0007\u0019\u0004\u001a\u0007\u001b\u0007\u001c\u0007\u001d\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Settings> parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean hasLanguage() {
        return (this.bitField0_ & 1) != 0;
    }

    public Language getLanguage() {
        Language language = this.language_;
        return language == null ? Language.getDefaultInstance() : language;
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    public long getInstallTime() {
        return this.installTime_;
    }

    public boolean getLanguagePopupShowed() {
        return this.languagePopupShowed_;
    }

    public boolean hasUserProfile() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserProfile getUserProfile() {
        UserProfile userProfile = this.userProfile_;
        return userProfile == null ? UserProfile.getDefaultInstance() : userProfile;
    }

    public boolean hasPushSettings() {
        return (this.bitField0_ & 4) != 0;
    }

    public PushSettings getPushSettings() {
        PushSettings pushSettings = this.pushSettings_;
        return pushSettings == null ? PushSettings.getDefaultInstance() : pushSettings;
    }

    public boolean hasNetworkSettings() {
        return (this.bitField0_ & 8) != 0;
    }

    public NetworkSettings getNetworkSettings() {
        NetworkSettings networkSettings = this.networkSettings_;
        return networkSettings == null ? NetworkSettings.getDefaultInstance() : networkSettings;
    }

    public boolean hasSelectedSportInMainFeed() {
        return (this.bitField0_ & 16) != 0;
    }

    public SelectedSport getSelectedSportInMainFeed() {
        SelectedSport selectedSport = this.selectedSportInMainFeed_;
        return selectedSport == null ? SelectedSport.getDefaultInstance() : selectedSport;
    }

    public boolean hasSelectedSportInNewsFeed() {
        return (this.bitField0_ & 32) != 0;
    }

    public SelectedSport getSelectedSportInNewsFeed() {
        SelectedSport selectedSport = this.selectedSportInNewsFeed_;
        return selectedSport == null ? SelectedSport.getDefaultInstance() : selectedSport;
    }

    public boolean hasSelectedSportInPostsFeed() {
        return (this.bitField0_ & 64) != 0;
    }

    public SelectedSport getSelectedSportInPostsFeed() {
        SelectedSport selectedSport = this.selectedSportInPostsFeed_;
        return selectedSport == null ? SelectedSport.getDefaultInstance() : selectedSport;
    }

    public boolean getDarkMode() {
        return this.darkMode_;
    }

    public boolean getAppColorThemeChanged() {
        return this.appColorThemeChanged_;
    }

    public boolean getMatchCenterSwipeHintShown() {
        return this.matchCenterSwipeHintShown_;
    }

    public boolean getOnboardingShown() {
        return this.onboardingShown_;
    }

    public boolean getNotificationPermissionRequested() {
        return this.notificationPermissionRequested_;
    }

    public boolean getNetworkMonitorEnabled() {
        return this.networkMonitorEnabled_;
    }

    public int getMatchCenterSessionCount() {
        return this.matchCenterSessionCount_;
    }

    public int getPlayerMatchStatsHintCount() {
        return this.playerMatchStatsHintCount_;
    }

    public boolean getPlayerMatchStatsHintDismissed() {
        return this.playerMatchStatsHintDismissed_;
    }

    public int getOnboardingActivationCounter() {
        return this.onboardingActivationCounter_;
    }

    public String getLastShowFbDeprecationDate() {
        return this.lastShowFbDeprecationDate_;
    }

    public ByteString getLastShowFbDeprecationDateBytes() {
        return ByteString.copyFromUtf8(this.lastShowFbDeprecationDate_);
    }

    public boolean getLogServerEnabled() {
        return this.logServerEnabled_;
    }

    public boolean getRegularSession() {
        return this.regularSession_;
    }

    public boolean getFirebaseTestAppEnabled() {
        return this.firebaseTestAppEnabled_;
    }

    public int getTableHintCounter() {
        return this.tableHintCounter_;
    }

    public boolean getRealTrialSubscriptionStatusSent() {
        return this.realTrialSubscriptionStatusSent_;
    }

    public boolean getPlayerSuspendedHintDismissed() {
        return this.playerSuspendedHintDismissed_;
    }

    public boolean getSubscriptionCancelFeedbackShown() {
        return this.subscriptionCancelFeedbackShown_;
    }

    public boolean getFakePremiumEnabled() {
        return this.fakePremiumEnabled_;
    }

    public static final class Language extends GeneratedMessageLite<Language, Language.Builder> implements MessageLiteOrBuilder {
        private static final Language DEFAULT_INSTANCE = new Language();
        private static volatile Parser<Language> PARSER = null;
        public static final int VALUE_FIELD_NUMBER = 2;
        private String value_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Language.class, DEFAULT_INSTANCE);
        }

        private Language() {}

        private void clearValue() {
            this.value_ = getDefaultInstance().getValue();
        }

        public static Language getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void setValue(String value) {
            value.getClass();
            this.value_ = value;
        }

        private void setValueBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.value_ = value.toStringUtf8();
        }

        public static Builder newBuilder(Language prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Language parseDelimitedFrom(InputStream input) throws IOException {
            return (Language) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Language parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Language parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Language) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Language parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Language parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Language parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Language parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Language parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Language parseFrom(InputStream input) throws IOException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Language parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Language parseFrom(CodedInputStream input) throws IOException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Language parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Language) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<Language> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Language, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Language.DEFAULT_INSTANCE);
            }

            public Builder setValue(String value) {
                copyOnWrite();
                ((Language) this.instance).setValue(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Language();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"value_"};
                    String info = "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Language> parser = PARSER;
                    if (parser == null) {
                        synchronized (Language.class) {
                            parser = PARSER;
                            if (parser == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getValue() {
            return this.value_;
        }

        public ByteString getValueBytes() {
            return ByteString.copyFromUtf8(this.value_);
        }
    }

    public static final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.Builder> implements MessageLiteOrBuilder {
        public static final int AVATAR_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LATEST_UPDATE_ATTEMPT_APP_VERSION_CODE_FIELD_NUMBER = 10;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int RATE_US_BANNER_CLOSED_SESSION_NUMBER_FIELD_NUMBER = 9;
        public static final int RATE_US_REQUESTED_FIELD_NUMBER = 8;
        public static final int SESSION_NUMBER_FIELD_NUMBER = 6;
        public static final int USER_AFTER_APP_SUPPORTED_SESSION_COUNTER_FIELD_NUMBER = 7;
        public static final int USER_TOKEN_FIELD_NUMBER = 5;
        public static final int WITH_TEASER_FIELD_NUMBER = 4;
        private static final UserProfile DEFAULT_INSTANCE = new UserProfile();
        private static volatile Parser<UserProfile> PARSER;
        private String id_ = "";
        private String name_ = "";
        private String avatar_ = "";
        private String withTeaser_ = "";
        private String userToken_ = "";
        private int sessionNumber_;
        private boolean userAfterAppSupportedSessionCounter_;
        private boolean rateUsRequested_;
        private int rateUsBannerClosedSessionNumber_;
        private int latestUpdateAttemptAppVersionCode_;

        static {
            GeneratedMessageLite.registerDefaultInstance(UserProfile.class, DEFAULT_INSTANCE);
        }

        private UserProfile() {}

        private void clearAvatar() {
            this.avatar_ = getDefaultInstance().getAvatar();
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearLatestUpdateAttemptAppVersionCode() {
            this.latestUpdateAttemptAppVersionCode_ = 0;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void clearRateUsBannerClosedSessionNumber() {
            this.rateUsBannerClosedSessionNumber_ = 0;
        }

        private void clearRateUsRequested() {
            this.rateUsRequested_ = false;
        }

        private void clearSessionNumber() {
            this.sessionNumber_ = 0;
        }

        private void clearUserAfterAppSupportedSessionCounter() {
            this.userAfterAppSupportedSessionCounter_ = false;
        }

        private void clearUserToken() {
            this.userToken_ = getDefaultInstance().getUserToken();
        }

        private void clearWithTeaser() {
            this.withTeaser_ = getDefaultInstance().getWithTeaser();
        }

        public static UserProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void setAvatar(String value) {
            value.getClass();
            this.avatar_ = value;
        }

        private void setAvatarBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.avatar_ = value.toStringUtf8();
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setLatestUpdateAttemptAppVersionCode(int value) {
            this.latestUpdateAttemptAppVersionCode_ = value;
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        private void setRateUsBannerClosedSessionNumber(int value) {
            this.rateUsBannerClosedSessionNumber_ = value;
        }

        private void setRateUsRequested(boolean value) {
            this.rateUsRequested_ = value;
        }

        private void setSessionNumber(int value) {
            this.sessionNumber_ = value;
        }

        private void setUserAfterAppSupportedSessionCounter(boolean value) {
            this.userAfterAppSupportedSessionCounter_ = value;
        }

        private void setUserToken(String value) {
            value.getClass();
            this.userToken_ = value;
        }

        private void setUserTokenBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.userToken_ = value.toStringUtf8();
        }

        private void setWithTeaser(String value) {
            value.getClass();
            this.withTeaser_ = value;
        }

        private void setWithTeaserBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.withTeaser_ = value.toStringUtf8();
        }

        public static Builder newBuilder(UserProfile prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserProfile parseDelimitedFrom(InputStream input) throws IOException {
            return (UserProfile) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UserProfile parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserProfile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserProfile) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserProfile parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserProfile parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserProfile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserProfile parseFrom(InputStream input) throws IOException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserProfile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserProfile parseFrom(CodedInputStream input) throws IOException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserProfile) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<UserProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserProfile, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(UserProfile.DEFAULT_INSTANCE);
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((UserProfile) this.instance).setId(value);
                return this;
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((UserProfile) this.instance).setName(value);
                return this;
            }

            public Builder setAvatar(String value) {
                copyOnWrite();
                ((UserProfile) this.instance).setAvatar(value);
                return this;
            }

            public Builder setUserToken(String value) {
                copyOnWrite();
                ((UserProfile) this.instance).setUserToken(value);
                return this;
            }

            public Builder setSessionNumber(int value) {
                copyOnWrite();
                ((UserProfile) this.instance).setSessionNumber(value);
                return this;
            }

            public Builder setUserAfterAppSupportedSessionCounter(boolean value) {
                copyOnWrite();
                ((UserProfile) this.instance).setUserAfterAppSupportedSessionCounter(value);
                return this;
            }

            public Builder setRateUsRequested(boolean value) {
                copyOnWrite();
                ((UserProfile) this.instance).setRateUsRequested(value);
                return this;
            }

            public Builder setRateUsBannerClosedSessionNumber(int value) {
                copyOnWrite();
                ((UserProfile) this.instance).setRateUsBannerClosedSessionNumber(value);
                return this;
            }

            public Builder setLatestUpdateAttemptAppVersionCode(int value) {
                copyOnWrite();
                ((UserProfile) this.instance).setLatestUpdateAttemptAppVersionCode(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserProfile();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"id_", "name_", "avatar_", "withTeaser_", "userToken_", "sessionNumber_", "userAfterAppSupportedSessionCounter_", "rateUsRequested_", "rateUsBannerClosedSessionNumber_", "latestUpdateAttemptAppVersionCode_"};
                    String info = "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0007\b\u0007\t\u0004\n\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UserProfile> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserProfile.class) {
                            parser = PARSER;
                            if (parser == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        public String getAvatar() {
            return this.avatar_;
        }

        public ByteString getAvatarBytes() {
            return ByteString.copyFromUtf8(this.avatar_);
        }

        public String getWithTeaser() {
            return this.withTeaser_;
        }

        public ByteString getWithTeaserBytes() {
            return ByteString.copyFromUtf8(this.withTeaser_);
        }

        public String getUserToken() {
            return this.userToken_;
        }

        public ByteString getUserTokenBytes() {
            return ByteString.copyFromUtf8(this.userToken_);
        }

        public int getSessionNumber() {
            return this.sessionNumber_;
        }

        public boolean getUserAfterAppSupportedSessionCounter() {
            return this.userAfterAppSupportedSessionCounter_;
        }

        public boolean getRateUsRequested() {
            return this.rateUsRequested_;
        }

        public int getRateUsBannerClosedSessionNumber() {
            return this.rateUsBannerClosedSessionNumber_;
        }

        public int getLatestUpdateAttemptAppVersionCode() {
            return this.latestUpdateAttemptAppVersionCode_;
        }
    }

    public static final class PushSettings extends GeneratedMessageLite<PushSettings, PushSettings.Builder> implements MessageLiteOrBuilder {
        private static final PushSettings DEFAULT_INSTANCE = new PushSettings();
        public static final int LANGUAGE_SENT_FIELD_NUMBER = 6;
        public static final int MATCH_EVENTS_ON_FIELD_NUMBER = 4;
        public static final int NEWS_NOTIFICATIONS_ON_FIELD_NUMBER = 3;
        private static volatile Parser<PushSettings> PARSER = null;
        public static final int PUSH_SENT_FIELD_NUMBER = 2;
        public static final int PUSH_TOKEN_FIELD_NUMBER = 1;
        public static final int SHOW_MATCH_SUBSCRIPTION_DESCRIPTION_FIELD_NUMBER = 7;
        public static final int SHOW_SOCIAL_SUBSCRIPTION_DESCRIPTION_FIELD_NUMBER = 8;
        public static final int SOCIAL_NOTIFICATIONS_ON_FIELD_NUMBER = 5;
        private int bitField0_;
        private boolean languageSent_;
        private BooleanDefaultTrue matchEventsOn_;
        private BooleanDefaultTrue newsNotificationsOn_;
        private boolean pushSent_;
        private BooleanDefaultTrue showMatchSubscriptionDescription_;
        private BooleanDefaultTrue showSocialSubscriptionDescription_;
        private BooleanDefaultTrue socialNotificationsOn_;
        private String pushToken_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(PushSettings.class, DEFAULT_INSTANCE);
        }

        private PushSettings() {}

        private void clearLanguageSent() {
            this.languageSent_ = false;
        }

        private void clearMatchEventsOn() {
            this.matchEventsOn_ = null;
            this.bitField0_ &= -3;
        }

        private void clearNewsNotificationsOn() {
            this.newsNotificationsOn_ = null;
            this.bitField0_ &= -2;
        }

        private void clearPushSent() {
            this.pushSent_ = false;
        }

        private void clearPushToken() {
            this.pushToken_ = getDefaultInstance().getPushToken();
        }

        private void clearShowMatchSubscriptionDescription() {
            this.showMatchSubscriptionDescription_ = null;
            this.bitField0_ &= -9;
        }

        private void clearShowSocialSubscriptionDescription() {
            this.showSocialSubscriptionDescription_ = null;
            this.bitField0_ &= -17;
        }

        private void clearSocialNotificationsOn() {
            this.socialNotificationsOn_ = null;
            this.bitField0_ &= -5;
        }

        public static PushSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeMatchEventsOn(BooleanDefaultTrue value) {
            value.getClass();
            BooleanDefaultTrue booleanDefaultTrue = this.matchEventsOn_;
            if (booleanDefaultTrue == null || booleanDefaultTrue == BooleanDefaultTrue.getDefaultInstance()) {
                this.matchEventsOn_ = value;
            } else {
                this.matchEventsOn_ = BooleanDefaultTrue.newBuilder(this.matchEventsOn_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void mergeNewsNotificationsOn(BooleanDefaultTrue value) {
            value.getClass();
            BooleanDefaultTrue booleanDefaultTrue = this.newsNotificationsOn_;
            if (booleanDefaultTrue == null || booleanDefaultTrue == BooleanDefaultTrue.getDefaultInstance()) {
                this.newsNotificationsOn_ = value;
            } else {
                this.newsNotificationsOn_ = BooleanDefaultTrue.newBuilder(this.newsNotificationsOn_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void mergeShowMatchSubscriptionDescription(BooleanDefaultTrue value) {
            value.getClass();
            BooleanDefaultTrue booleanDefaultTrue = this.showMatchSubscriptionDescription_;
            if (booleanDefaultTrue == null || booleanDefaultTrue == BooleanDefaultTrue.getDefaultInstance()) {
                this.showMatchSubscriptionDescription_ = value;
            } else {
                this.showMatchSubscriptionDescription_ = BooleanDefaultTrue.newBuilder(this.showMatchSubscriptionDescription_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 8;
        }

        private void mergeShowSocialSubscriptionDescription(BooleanDefaultTrue value) {
            value.getClass();
            BooleanDefaultTrue booleanDefaultTrue = this.showSocialSubscriptionDescription_;
            if (booleanDefaultTrue == null || booleanDefaultTrue == BooleanDefaultTrue.getDefaultInstance()) {
                this.showSocialSubscriptionDescription_ = value;
            } else {
                this.showSocialSubscriptionDescription_ = BooleanDefaultTrue.newBuilder(this.showSocialSubscriptionDescription_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 16;
        }

        private void mergeSocialNotificationsOn(BooleanDefaultTrue value) {
            value.getClass();
            BooleanDefaultTrue booleanDefaultTrue = this.socialNotificationsOn_;
            if (booleanDefaultTrue == null || booleanDefaultTrue == BooleanDefaultTrue.getDefaultInstance()) {
                this.socialNotificationsOn_ = value;
            } else {
                this.socialNotificationsOn_ = BooleanDefaultTrue.newBuilder(this.socialNotificationsOn_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void setLanguageSent(boolean value) {
            this.languageSent_ = value;
        }

        private void setMatchEventsOn(BooleanDefaultTrue value) {
            value.getClass();
            this.matchEventsOn_ = value;
            this.bitField0_ |= 2;
        }

        private void setNewsNotificationsOn(BooleanDefaultTrue value) {
            value.getClass();
            this.newsNotificationsOn_ = value;
            this.bitField0_ |= 1;
        }

        private void setPushSent(boolean value) {
            this.pushSent_ = value;
        }

        private void setPushToken(String value) {
            value.getClass();
            this.pushToken_ = value;
        }

        private void setPushTokenBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.pushToken_ = value.toStringUtf8();
        }

        private void setShowMatchSubscriptionDescription(BooleanDefaultTrue value) {
            value.getClass();
            this.showMatchSubscriptionDescription_ = value;
            this.bitField0_ |= 8;
        }

        private void setShowSocialSubscriptionDescription(BooleanDefaultTrue value) {
            value.getClass();
            this.showSocialSubscriptionDescription_ = value;
            this.bitField0_ |= 16;
        }

        private void setSocialNotificationsOn(BooleanDefaultTrue value) {
            value.getClass();
            this.socialNotificationsOn_ = value;
            this.bitField0_ |= 4;
        }

        public static Builder newBuilder(PushSettings prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PushSettings parseDelimitedFrom(InputStream input) throws IOException {
            return (PushSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PushSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PushSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushSettings parseFrom(InputStream input) throws IOException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushSettings parseFrom(CodedInputStream input) throws IOException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PushSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<PushSettings> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PushSettings, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PushSettings.DEFAULT_INSTANCE);
            }

            public Builder setPushToken(String value) {
                copyOnWrite();
                ((PushSettings) this.instance).setPushToken(value);
                return this;
            }

            public Builder setPushSent(boolean value) {
                copyOnWrite();
                ((PushSettings) this.instance).setPushSent(value);
                return this;
            }

            public Builder setNewsNotificationsOn(BooleanDefaultTrue value) {
                copyOnWrite();
                ((PushSettings) this.instance).setNewsNotificationsOn(value);
                return this;
            }

            public Builder setMatchEventsOn(BooleanDefaultTrue value) {
                copyOnWrite();
                ((PushSettings) this.instance).setMatchEventsOn(value);
                return this;
            }

            public Builder setSocialNotificationsOn(BooleanDefaultTrue value) {
                copyOnWrite();
                ((PushSettings) this.instance).setSocialNotificationsOn(value);
                return this;
            }

            public Builder setShowSocialSubscriptionDescription(BooleanDefaultTrue value) {
                copyOnWrite();
                ((PushSettings) this.instance).setShowSocialSubscriptionDescription(value);
                return this;
            }

            public Builder setLanguageSent(boolean value) {
                copyOnWrite();
                ((PushSettings) this.instance).setLanguageSent(value);
                return this;
            }

            public Builder setShowMatchSubscriptionDescription(BooleanDefaultTrue value) {
                copyOnWrite();
                ((PushSettings) this.instance).setShowMatchSubscriptionDescription(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PushSettings();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "pushToken_", "pushSent_", "newsNotificationsOn_", "matchEventsOn_", "socialNotificationsOn_", "languageSent_", "showMatchSubscriptionDescription_", "showSocialSubscriptionDescription_"};
                    String info = "\0\b\0\u0001\u0001\b\b\0\0\0\u0001\u0208\u0002\u0007\u0003\u1009\0\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u0007\u0007\u1009\u0003\b\u1009\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PushSettings> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getPushToken() {
            return this.pushToken_;
        }

        public ByteString getPushTokenBytes() {
            return ByteString.copyFromUtf8(this.pushToken_);
        }

        public boolean getPushSent() {
            return this.pushSent_;
        }

        public boolean hasNewsNotificationsOn() {
            return (this.bitField0_ & 1) != 0;
        }

        public BooleanDefaultTrue getNewsNotificationsOn() {
            BooleanDefaultTrue booleanDefaultTrue = this.newsNotificationsOn_;
            return booleanDefaultTrue == null ? BooleanDefaultTrue.getDefaultInstance() : booleanDefaultTrue;
        }

        public boolean hasMatchEventsOn() {
            return (this.bitField0_ & 2) != 0;
        }

        public BooleanDefaultTrue getMatchEventsOn() {
            BooleanDefaultTrue booleanDefaultTrue = this.matchEventsOn_;
            return booleanDefaultTrue == null ? BooleanDefaultTrue.getDefaultInstance() : booleanDefaultTrue;
        }

        public boolean hasSocialNotificationsOn() {
            return (this.bitField0_ & 4) != 0;
        }

        public BooleanDefaultTrue getSocialNotificationsOn() {
            BooleanDefaultTrue booleanDefaultTrue = this.socialNotificationsOn_;
            return booleanDefaultTrue == null ? BooleanDefaultTrue.getDefaultInstance() : booleanDefaultTrue;
        }

        public boolean getLanguageSent() {
            return this.languageSent_;
        }

        public boolean hasShowMatchSubscriptionDescription() {
            return (this.bitField0_ & 8) != 0;
        }

        public BooleanDefaultTrue getShowMatchSubscriptionDescription() {
            BooleanDefaultTrue booleanDefaultTrue = this.showMatchSubscriptionDescription_;
            return booleanDefaultTrue == null ? BooleanDefaultTrue.getDefaultInstance() : booleanDefaultTrue;
        }

        public boolean hasShowSocialSubscriptionDescription() {
            return (this.bitField0_ & 16) != 0;
        }

        public BooleanDefaultTrue getShowSocialSubscriptionDescription() {
            BooleanDefaultTrue booleanDefaultTrue = this.showSocialSubscriptionDescription_;
            return booleanDefaultTrue == null ? BooleanDefaultTrue.getDefaultInstance() : booleanDefaultTrue;
        }
    }

    public static final class NetworkSettings extends GeneratedMessageLite<NetworkSettings, NetworkSettings.Builder> implements MessageLiteOrBuilder {
        public static final int AD_APP_OPEN_UNIT_ID_FIELD_NUMBER = 9;
        public static final int AD_CATFISH_UNIT_ID_FIELD_NUMBER = 11;
        public static final int AD_DISABLED_FIELD_NUMBER = 6;
        public static final int AD_DISABLED_LOCAL_FIELD_NUMBER = 12;
        public static final int AD_INTERSTITIAL_SCREEN_NUMBERS_FIELD_NUMBER = 3;
        public static final int AD_NATIVE_NEWS_FEED_FREQUENCY_FIELD_NUMBER = 4;
        public static final int AD_NATIVE_POSTS_FEED_FREQUENCY_FIELD_NUMBER = 5;
        public static final int AD_NATIVE_UNIT_ID_FIELD_NUMBER = 8;
        public static final int AD_TEASER_UNIT_ID_FIELD_NUMBER = 10;
        public static final int DDOS_VALIDATION_HEADER_FIELD_NUMBER = 2;
        public static final int ENDPOINT_URL_FIELD_NUMBER = 1;
        public static final int HAS_BIND_SUBSCRIPTION_FIELD_NUMBER = 14;
        public static final int OVERWRITTEN_ENDPOINT_URL_FIELD_NUMBER = 7;
        public static final int SUBSCRIPTION_ACTIVE_FIELD_NUMBER = 13;
        private BooleanDefaultTrue adDisabledLocal_;
        private BooleanDefaultTrue adDisabled_;
        private int adNativeNewsFeedFrequency_;
        private int adNativePostsFeedFrequency_;
        private int bitField0_;
        private boolean hasBindSubscription_;
        private boolean subscriptionActive_;
        private static final NetworkSettings DEFAULT_INSTANCE = new NetworkSettings();
        private static volatile Parser<NetworkSettings> PARSER = null;
        private String endpointUrl_ = "";
        private String dDOSValidationHeader_ = "";
        private String adInterstitialScreenNumbers_ = "";
        private String overwrittenEndpointUrl_ = "";
        private String adNativeUnitId_ = "";
        private String adAppOpenUnitId_ = "";
        private String adTeaserUnitId_ = "";
        private String adCatfishUnitId_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(NetworkSettings.class, DEFAULT_INSTANCE);
        }

        private NetworkSettings() {}

        private void clearAdAppOpenUnitId() {
            this.adAppOpenUnitId_ = getDefaultInstance().getAdAppOpenUnitId();
        }

        private void clearAdCatfishUnitId() {
            this.adCatfishUnitId_ = getDefaultInstance().getAdCatfishUnitId();
        }

        private void clearAdDisabled() {
            this.adDisabled_ = null;
            this.bitField0_ &= -2;
        }

        private void clearAdDisabledLocal() {
            this.adDisabledLocal_ = null;
            this.bitField0_ &= -3;
        }

        private void clearAdInterstitialScreenNumbers() {
            this.adInterstitialScreenNumbers_ = getDefaultInstance().getAdInterstitialScreenNumbers();
        }

        private void clearAdNativeNewsFeedFrequency() {
            this.adNativeNewsFeedFrequency_ = 0;
        }

        private void clearAdNativePostsFeedFrequency() {
            this.adNativePostsFeedFrequency_ = 0;
        }

        private void clearAdNativeUnitId() {
            this.adNativeUnitId_ = getDefaultInstance().getAdNativeUnitId();
        }

        private void clearAdTeaserUnitId() {
            this.adTeaserUnitId_ = getDefaultInstance().getAdTeaserUnitId();
        }

        private void clearDDOSValidationHeader() {
            this.dDOSValidationHeader_ = getDefaultInstance().getDDOSValidationHeader();
        }

        private void clearEndpointUrl() {
            this.endpointUrl_ = getDefaultInstance().getEndpointUrl();
        }

        private void clearHasBindSubscription() {
            this.hasBindSubscription_ = false;
        }

        private void clearOverwrittenEndpointUrl() {
            this.overwrittenEndpointUrl_ = getDefaultInstance().getOverwrittenEndpointUrl();
        }

        private void clearSubscriptionActive() {
            this.subscriptionActive_ = false;
        }

        public static NetworkSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAdDisabled(BooleanDefaultTrue value) {
            value.getClass();
            BooleanDefaultTrue booleanDefaultTrue = this.adDisabled_;
            if (booleanDefaultTrue == null || booleanDefaultTrue == BooleanDefaultTrue.getDefaultInstance()) {
                this.adDisabled_ = value;
            } else {
                this.adDisabled_ = BooleanDefaultTrue.newBuilder(this.adDisabled_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void mergeAdDisabledLocal(BooleanDefaultTrue value) {
            value.getClass();
            BooleanDefaultTrue booleanDefaultTrue = this.adDisabledLocal_;
            if (booleanDefaultTrue == null || booleanDefaultTrue == BooleanDefaultTrue.getDefaultInstance()) {
                this.adDisabledLocal_ = value;
            } else {
                this.adDisabledLocal_ = BooleanDefaultTrue.newBuilder(this.adDisabledLocal_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void setAdAppOpenUnitId(String value) {
            value.getClass();
            this.adAppOpenUnitId_ = value;
        }

        private void setAdAppOpenUnitIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adAppOpenUnitId_ = value.toStringUtf8();
        }

        private void setAdCatfishUnitId(String value) {
            value.getClass();
            this.adCatfishUnitId_ = value;
        }

        private void setAdCatfishUnitIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adCatfishUnitId_ = value.toStringUtf8();
        }

        private void setAdDisabled(BooleanDefaultTrue value) {
            value.getClass();
            this.adDisabled_ = value;
            this.bitField0_ |= 1;
        }

        private void setAdDisabledLocal(BooleanDefaultTrue value) {
            value.getClass();
            this.adDisabledLocal_ = value;
            this.bitField0_ |= 2;
        }

        private void setAdInterstitialScreenNumbers(String value) {
            value.getClass();
            this.adInterstitialScreenNumbers_ = value;
        }

        private void setAdInterstitialScreenNumbersBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adInterstitialScreenNumbers_ = value.toStringUtf8();
        }

        private void setAdNativeNewsFeedFrequency(int value) {
            this.adNativeNewsFeedFrequency_ = value;
        }

        private void setAdNativePostsFeedFrequency(int value) {
            this.adNativePostsFeedFrequency_ = value;
        }

        private void setAdNativeUnitId(String value) {
            value.getClass();
            this.adNativeUnitId_ = value;
        }

        private void setAdNativeUnitIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adNativeUnitId_ = value.toStringUtf8();
        }

        private void setAdTeaserUnitId(String value) {
            value.getClass();
            this.adTeaserUnitId_ = value;
        }

        private void setAdTeaserUnitIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adTeaserUnitId_ = value.toStringUtf8();
        }

        private void setDDOSValidationHeader(String value) {
            value.getClass();
            this.dDOSValidationHeader_ = value;
        }

        private void setDDOSValidationHeaderBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.dDOSValidationHeader_ = value.toStringUtf8();
        }

        private void setEndpointUrl(String value) {
            value.getClass();
            this.endpointUrl_ = value;
        }

        private void setEndpointUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.endpointUrl_ = value.toStringUtf8();
        }

        private void setHasBindSubscription(boolean value) {
            this.hasBindSubscription_ = value;
        }

        private void setOverwrittenEndpointUrl(String value) {
            value.getClass();
            this.overwrittenEndpointUrl_ = value;
        }

        private void setOverwrittenEndpointUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.overwrittenEndpointUrl_ = value.toStringUtf8();
        }

        private void setSubscriptionActive(boolean value) {
            this.subscriptionActive_ = value;
        }

        public static Builder newBuilder(NetworkSettings prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static NetworkSettings parseDelimitedFrom(InputStream input) throws IOException {
            return (NetworkSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetworkSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetworkSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NetworkSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetworkSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetworkSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetworkSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetworkSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetworkSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetworkSettings parseFrom(InputStream input) throws IOException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetworkSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetworkSettings parseFrom(CodedInputStream input) throws IOException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetworkSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NetworkSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<NetworkSettings> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NetworkSettings, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(NetworkSettings.DEFAULT_INSTANCE);
            }

            public Builder setEndpointUrl(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setEndpointUrl(value);
                return this;
            }

            public Builder setDDOSValidationHeader(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setDDOSValidationHeader(value);
                return this;
            }

            public Builder setAdInterstitialScreenNumbers(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdInterstitialScreenNumbers(value);
                return this;
            }

            public Builder setAdNativeNewsFeedFrequency(int value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdNativeNewsFeedFrequency(value);
                return this;
            }

            public Builder setAdNativePostsFeedFrequency(int value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdNativePostsFeedFrequency(value);
                return this;
            }

            public Builder setAdDisabled(BooleanDefaultTrue value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdDisabled(value);
                return this;
            }

            public Builder setOverwrittenEndpointUrl(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setOverwrittenEndpointUrl(value);
                return this;
            }

            public Builder setAdNativeUnitId(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdNativeUnitId(value);
                return this;
            }

            public Builder setAdAppOpenUnitId(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdAppOpenUnitId(value);
                return this;
            }

            public Builder setAdTeaserUnitId(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdTeaserUnitId(value);
                return this;
            }

            public Builder setAdCatfishUnitId(String value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdCatfishUnitId(value);
                return this;
            }

            public Builder setAdDisabledLocal(BooleanDefaultTrue value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setAdDisabledLocal(value);
                return this;
            }

            public Builder setSubscriptionActive(boolean value) {
                copyOnWrite();
                ((NetworkSettings) this.instance).setSubscriptionActive(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetworkSettings();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "endpointUrl_", "dDOSValidationHeader_", "adInterstitialScreenNumbers_", "adNativeNewsFeedFrequency_", "adNativePostsFeedFrequency_", "adDisabled_", "overwrittenEndpointUrl_", "adNativeUnitId_", "adAppOpenUnitId_", "adTeaserUnitId_", "adCatfishUnitId_", "adDisabledLocal_", "subscriptionActive_", "hasBindSubscription_"};
                    String info = "\u0000\u000e\u0000\u0001\u0001\u000e\u000e\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004\u0004\u0005\u0004\u0006ဉ\u0000\u0007Ȉ\bȈ\tȈ\nȈ\u000bȈ\fဉ\u0001\r\u0007\u000e\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<NetworkSettings> parser = PARSER;
                    if (parser == null) {
                        synchronized (NetworkSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getEndpointUrl() {
            return this.endpointUrl_;
        }

        public ByteString getEndpointUrlBytes() {
            return ByteString.copyFromUtf8(this.endpointUrl_);
        }

        public String getDDOSValidationHeader() {
            return this.dDOSValidationHeader_;
        }

        public ByteString getDDOSValidationHeaderBytes() {
            return ByteString.copyFromUtf8(this.dDOSValidationHeader_);
        }

        public String getAdInterstitialScreenNumbers() {
            return this.adInterstitialScreenNumbers_;
        }

        public ByteString getAdInterstitialScreenNumbersBytes() {
            return ByteString.copyFromUtf8(this.adInterstitialScreenNumbers_);
        }

        public int getAdNativeNewsFeedFrequency() {
            return this.adNativeNewsFeedFrequency_;
        }

        public int getAdNativePostsFeedFrequency() {
            return this.adNativePostsFeedFrequency_;
        }

        public boolean hasAdDisabled() {
            return (this.bitField0_ & 1) != 0;
        }

        public BooleanDefaultTrue getAdDisabled() {
            BooleanDefaultTrue booleanDefaultTrue = this.adDisabled_;
            return booleanDefaultTrue == null ? BooleanDefaultTrue.getDefaultInstance() : booleanDefaultTrue;
        }

        public String getOverwrittenEndpointUrl() {
            return this.overwrittenEndpointUrl_;
        }

        public ByteString getOverwrittenEndpointUrlBytes() {
            return ByteString.copyFromUtf8(this.overwrittenEndpointUrl_);
        }

        public String getAdNativeUnitId() {
            return this.adNativeUnitId_;
        }

        public ByteString getAdNativeUnitIdBytes() {
            return ByteString.copyFromUtf8(this.adNativeUnitId_);
        }

        public String getAdAppOpenUnitId() {
            return this.adAppOpenUnitId_;
        }

        public ByteString getAdAppOpenUnitIdBytes() {
            return ByteString.copyFromUtf8(this.adAppOpenUnitId_);
        }

        public String getAdTeaserUnitId() {
            return this.adTeaserUnitId_;
        }

        public ByteString getAdTeaserUnitIdBytes() {
            return ByteString.copyFromUtf8(this.adTeaserUnitId_);
        }

        public String getAdCatfishUnitId() {
            return this.adCatfishUnitId_;
        }

        public ByteString getAdCatfishUnitIdBytes() {
            return ByteString.copyFromUtf8(this.adCatfishUnitId_);
        }

        public boolean hasAdDisabledLocal() {
            return (this.bitField0_ & 2) != 0;
        }

        public BooleanDefaultTrue getAdDisabledLocal() {
            BooleanDefaultTrue booleanDefaultTrue = this.adDisabledLocal_;
            return booleanDefaultTrue == null ? BooleanDefaultTrue.getDefaultInstance() : booleanDefaultTrue;
        }

        public boolean getSubscriptionActive() {
            return this.subscriptionActive_;
        }

        public boolean getHasBindSubscription() {
            return this.hasBindSubscription_;
        }
    }

    public static final class SelectedSport extends GeneratedMessageLite<SelectedSport, SelectedSport.Builder> implements MessageLiteOrBuilder {
        private static final SelectedSport DEFAULT_INSTANCE = new SelectedSport();
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LOCALE_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<SelectedSport> PARSER = null;
        public static final int WITH_TEASER_FIELD_NUMBER = 4;
        private boolean withTeaser_;
        private String id_ = "";
        private String name_ = "";
        private String locale_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(SelectedSport.class, DEFAULT_INSTANCE);
        }

        private SelectedSport() {}

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearLocale() {
            this.locale_ = getDefaultInstance().getLocale();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void clearWithTeaser() {
            this.withTeaser_ = false;
        }

        public static SelectedSport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setLocale(String value) {
            value.getClass();
            this.locale_ = value;
        }

        private void setLocaleBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.locale_ = value.toStringUtf8();
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        private void setWithTeaser(boolean value) {
            this.withTeaser_ = value;
        }

        public static Builder newBuilder(SelectedSport prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SelectedSport parseDelimitedFrom(InputStream input) throws IOException {
            return (SelectedSport) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SelectedSport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SelectedSport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SelectedSport) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SelectedSport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SelectedSport parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SelectedSport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SelectedSport parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SelectedSport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SelectedSport parseFrom(InputStream input) throws IOException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SelectedSport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SelectedSport parseFrom(CodedInputStream input) throws IOException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SelectedSport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SelectedSport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<SelectedSport> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SelectedSport, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(SelectedSport.DEFAULT_INSTANCE);
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((SelectedSport) this.instance).setId(value);
                return this;
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((SelectedSport) this.instance).setName(value);
                return this;
            }

            public Builder setLocale(String value) {
                copyOnWrite();
                ((SelectedSport) this.instance).setLocale(value);
                return this;
            }

            public Builder setWithTeaser(boolean value) {
                copyOnWrite();
                ((SelectedSport) this.instance).setWithTeaser(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SelectedSport();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"id_", "name_", "locale_", "withTeaser_"};
                    String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<SelectedSport> parser = PARSER;
                    if (parser == null) {
                        synchronized (SelectedSport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        public String getLocale() {
            return this.locale_;
        }

        public ByteString getLocaleBytes() {
            return ByteString.copyFromUtf8(this.locale_);
        }

        public boolean getWithTeaser() {
            return this.withTeaser_;
        }
    }

    public static final class BooleanDefaultTrue extends GeneratedMessageLite<BooleanDefaultTrue, BooleanDefaultTrue.Builder> implements MessageLiteOrBuilder {
        private static final BooleanDefaultTrue DEFAULT_INSTANCE = new BooleanDefaultTrue();
        public static final int IS_DEFAULT_VALUE_FIELD_NUMBER = 2;
        private static volatile Parser<BooleanDefaultTrue> PARSER = null;
        public static final int VALUE_FIELD_NUMBER = 1;
        private int isDefaultValue_;
        private boolean value_;

        static {
            GeneratedMessageLite.registerDefaultInstance(BooleanDefaultTrue.class, DEFAULT_INSTANCE);
        }

        private BooleanDefaultTrue() {}

        private void clearIsDefaultValue() {
            this.isDefaultValue_ = 0;
        }

        private void clearValue() {
            this.value_ = false;
        }

        public static BooleanDefaultTrue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        private void setIsDefaultValue(int value) {
            this.isDefaultValue_ = value;
        }

        private void setValue(boolean value) {
            this.value_ = value;
        }

        public static Builder newBuilder(BooleanDefaultTrue prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static BooleanDefaultTrue parseDelimitedFrom(InputStream input) throws IOException {
            return (BooleanDefaultTrue) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BooleanDefaultTrue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BooleanDefaultTrue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BooleanDefaultTrue) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BooleanDefaultTrue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BooleanDefaultTrue parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BooleanDefaultTrue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BooleanDefaultTrue parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BooleanDefaultTrue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BooleanDefaultTrue parseFrom(InputStream input) throws IOException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BooleanDefaultTrue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BooleanDefaultTrue parseFrom(CodedInputStream input) throws IOException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BooleanDefaultTrue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BooleanDefaultTrue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<BooleanDefaultTrue> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BooleanDefaultTrue, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(BooleanDefaultTrue.DEFAULT_INSTANCE);
            }

            public Builder setValue(boolean value) {
                copyOnWrite();
                ((BooleanDefaultTrue) this.instance).setValue(value);
                return this;
            }

            public Builder setIsDefaultValue(int value) {
                copyOnWrite();
                ((BooleanDefaultTrue) this.instance).setIsDefaultValue(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BooleanDefaultTrue();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"value_", "isDefaultValue_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BooleanDefaultTrue> parser = PARSER;
                    if (parser == null) {
                        synchronized (BooleanDefaultTrue.class) {
                            parser = PARSER;
                            if (parser == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public boolean getValue() {
            return this.value_;
        }

        public int getIsDefaultValue() {
            return this.isDefaultValue_;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Settings, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Settings.DEFAULT_INSTANCE);
        }

        public Builder setLanguage(Language value) {
            copyOnWrite();
            ((Settings) this.instance).setLanguage(value);
            return this;
        }

        public Builder setDeviceId(String value) {
            copyOnWrite();
            ((Settings) this.instance).setDeviceId(value);
            return this;
        }

        public Builder setLanguagePopupShowed(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setLanguagePopupShowed(value);
            return this;
        }

        public Builder setUserProfile(UserProfile.Builder value) {
            copyOnWrite();
            ((Settings) this.instance).setUserProfile((UserProfile) value.build());
            return this;
        }

        public Builder setUserProfile(UserProfile value) {
            copyOnWrite();
            ((Settings) this.instance).setUserProfile(value);
            return this;
        }

        public Builder setPushSettings(PushSettings value) {
            copyOnWrite();
            ((Settings) this.instance).setPushSettings(value);
            return this;
        }

        public Builder setNetworkSettings(NetworkSettings value) {
            copyOnWrite();
            ((Settings) this.instance).setNetworkSettings(value);
            return this;
        }

        public Builder setSelectedSportInMainFeed(SelectedSport value) {
            copyOnWrite();
            ((Settings) this.instance).setSelectedSportInMainFeed(value);
            return this;
        }

        public Builder setSelectedSportInNewsFeed(SelectedSport value) {
            copyOnWrite();
            ((Settings) this.instance).setSelectedSportInNewsFeed(value);
            return this;
        }

        public Builder setSelectedSportInPostsFeed(SelectedSport value) {
            copyOnWrite();
            ((Settings) this.instance).setSelectedSportInPostsFeed(value);
            return this;
        }

        public Builder setDarkMode(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setDarkMode(value);
            return this;
        }

        public Builder setAppColorThemeChanged(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setAppColorThemeChanged(value);
            return this;
        }

        public Builder setMatchCenterSwipeHintShown(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setMatchCenterSwipeHintShown(value);
            return this;
        }

        public Builder setOnboardingShown(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setOnboardingShown(value);
            return this;
        }

        public Builder setNotificationPermissionRequested(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setNotificationPermissionRequested(value);
            return this;
        }

        public Builder setNetworkMonitorEnabled(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setNetworkMonitorEnabled(value);
            return this;
        }

        public Builder setMatchCenterSessionCount(int value) {
            copyOnWrite();
            ((Settings) this.instance).setMatchCenterSessionCount(value);
            return this;
        }

        public Builder setPlayerMatchStatsHintCount(int value) {
            copyOnWrite();
            ((Settings) this.instance).setPlayerMatchStatsHintCount(value);
            return this;
        }

        public Builder setPlayerMatchStatsHintDismissed(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setPlayerMatchStatsHintDismissed(value);
            return this;
        }

        public Builder setOnboardingActivationCounter(int value) {
            copyOnWrite();
            ((Settings) this.instance).setOnboardingActivationCounter(value);
            return this;
        }

        public Builder setLastShowFbDeprecationDate(String value) {
            copyOnWrite();
            ((Settings) this.instance).setLastShowFbDeprecationDate(value);
            return this;
        }

        public Builder setLogServerEnabled(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setLogServerEnabled(value);
            return this;
        }

        public Builder setRegularSession(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setRegularSession(value);
            return this;
        }

        public Builder setFirebaseTestAppEnabled(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setFirebaseTestAppEnabled(value);
            return this;
        }

        public Builder setTableHintCounter(int value) {
            copyOnWrite();
            ((Settings) this.instance).setTableHintCounter(value);
            return this;
        }

        public Builder setRealTrialSubscriptionStatusSent(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setRealTrialSubscriptionStatusSent(value);
            return this;
        }

        public Builder setPlayerSuspendedHintDismissed(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setPlayerSuspendedHintDismissed(value);
            return this;
        }

        public Builder setSubscriptionCancelFeedbackShown(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setSubscriptionCancelFeedbackShown(value);
            return this;
        }

        public Builder setFakePremiumEnabled(boolean value) {
            copyOnWrite();
            ((Settings) this.instance).setFakePremiumEnabled(value);
            return this;
        }
    }
}
