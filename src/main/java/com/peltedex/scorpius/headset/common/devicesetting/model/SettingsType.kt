/*
 * Lists four setting kinds: app version, language, privacy disclaimer and analytics sharing.
 */
package com.peltedex.scorpius.headset.common.devicesetting.model

enum class SettingsType {
    APP_VERSION, LANGUAGE, PRIVACY_DISCLAIMER, SHARE_ANALYTICS_DATA
}
