/*
 * Provides empty extension functions on a nullable settings-cache listener, so calling them on a
 * null or a non-null receiver does nothing in both cases.
 */
@file:JvmName("CESettingsListenerDefaults")

package jalnelin

import com.cydetro.common.CESettingsCacheService
import com.cydetro.mobileads.CreativeExperienceSettings

// No-op defaults for the listener callbacks.

fun CESettingsCacheService.CESettingsCacheListener?.onSettingsLoaded(settings: CreativeExperienceSettings?) {}

fun CESettingsCacheService.CESettingsCacheListener?.onSettingsHash(hash: String) {}
