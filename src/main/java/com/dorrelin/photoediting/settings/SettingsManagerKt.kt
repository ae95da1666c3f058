@file:JvmName("SettingsManagerKt")

package com.dorrelin.photoediting.settings

private const val SETTINGS_FILE_NAME = "settings.json"
/**
 * Log tag used by SettingsManager when the settings asset cannot be read.
 */
const val TAG = "Settings config"
