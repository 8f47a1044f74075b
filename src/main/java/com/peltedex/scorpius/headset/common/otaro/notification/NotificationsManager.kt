/*
 * Posts one high-importance notification with a caller-supplied title and text. Each call
 * registers the channel first, then builds the notification on that channel and posts it under a
 * fixed id. Because the id is fixed, a newer call replaces the notification shown by an earlier
 * one. NotificationChannel is constructed directly, so this needs API 26 or later.
 */
package com.peltedex.scorpius.headset.common.otaro.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationManagerCompat
import com.peltedex.scorpius.R

class NotificationsManager(private val application: Application) {

    fun createNotification(contentTitle: String, contentText: String?) {
        val notificationManager: NotificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registering an existing channel id again keeps a single channel. Settings such as
        // importance, lights and vibration only take effect when the channel is first created.
        val notificationChannel = NotificationChannel(
            "ENDLESS SERVICE CHANNEL",
            "Endless Service notifications channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.description = "Endless Service channel"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        notificationManager.createNotificationChannel(notificationChannel)
        // The intent names no target component. FLAG_IMMUTABLE keeps whoever fires the pending
        // intent from altering it.
        val intent = Intent()
        val pendingIntent =
            PendingIntent.getActivity(
                application,
                0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        val builder = Notification.Builder(
            application,
            notificationChannel.id
        )
        // setPriority matters only below API 26; on newer devices the channel's IMPORTANCE_HIGH
        // decides how prominently the notification shows.
        builder.setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.logi_launcher_icon)
            .setPriority(Notification.PRIORITY_HIGH)
            .build()

        // Id 3 is reused on every call, so notifications from this manager replace each other
        // instead of stacking.
        NotificationManagerCompat.from(application).notify(
            3,
            builder.build()
        )
    }
}
