/*
 * Builds a notification from a push message's data payload. It reads a title, a text and an
 * optional picture URL, chooses a picture or long-text style, and makes a tap open
 * AGSplashActivity. The caller posts the returned builder.
 */
package com.dorsarex.learnenglishquickly;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Helper class for generating notification from FirebaseMessageService.
 */

class GenerateNotification {
    static NotificationCompat.Builder getBaseNotificationCompatBuilder(Context context, RemoteMessage remoteMessage) {

        // getData is a string map, so a key missing from the payload yields null here, and the
        // matching part of the notification is left empty.
        String notificationText = remoteMessage.getData().get("message");
        String notificationTitle = remoteMessage.getData().get("title");
        String bigPictureUrl = remoteMessage.getData().get("bigPictureUrl");

        Intent intent = new Intent(context,AGSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse the same
        // PendingIntent, updated in place rather than created anew.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Style style;

        // When the URL passes this check the picture style wins and notificationText is never
        // shown, because the builder below sets no content text of its own.
        if(NotificationHelper.hasValidUrl(bigPictureUrl)) {
            Bitmap bitmap = NotificationHelper.getBitmapFromURL(bigPictureUrl);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            style = bigPictureStyle;
        }else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(notificationText);
            style = bigTextStyle;
        }

        // DEFAULT_ALL asks for the device's default sound, vibration and lights together.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                                .setSmallIcon(R.drawable.app_icon)
                                                .setAutoCancel(true)
                                                .setStyle(style)
                                                .setContentIntent(pendingIntent)
                                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                                .setContentTitle(notificationTitle)
                                                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // Set additional properties for API level 21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(NotificationCompat.CATEGORY_EVENT);

            // Use accent color on small icon background
            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        return builder;
    }

}
