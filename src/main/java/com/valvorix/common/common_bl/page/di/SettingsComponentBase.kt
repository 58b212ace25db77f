package com.valvorix.common.common_bl.page.di

import com.valvorix.common.common_bl.settings.di.SettingsApi

/** The settings component that SettingsComponent's builder makes. */
abstract class SettingsComponentBase : SettingsApi
