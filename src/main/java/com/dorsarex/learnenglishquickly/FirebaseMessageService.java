/*
 * Turns each incoming push message into a system notification, leaving the building to
 * GenerateNotification and only posting the result.
 */
package com.dorsarex.learnenglishquickly;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives push messages and shows each one as a notification.
 */

public class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationCompat.Builder builder = GenerateNotification.getBaseNotificationCompatBuilder(this, remoteMessage);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with the fixed id 0 replaces any notification from an earlier message, so only
        // the latest one stays on screen.
        notificationManager.notify(0, builder.build());
    }

}
