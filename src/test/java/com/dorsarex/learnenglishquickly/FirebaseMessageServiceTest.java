/*
 * Drives FirebaseMessageService.onMessageReceived with hand-built data messages and reads the
 * result from Robolectric's notification manager. It checks replacement under the same id, the tap
 * intent, and whether a picture URL yields a big picture or plain big text.
 */
package com.dorsarex.learnenglishquickly;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a freshly created service.
     */
    private final FirebaseMessageService service = Robolectric.buildService(FirebaseMessageService.class).create().get();
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void messageReplacesNotificationZeroAndOpensSplash() {
        receive("Lesson", "First words", null);
        // Both messages use notification id 0, so the second replaces the first and only one
        // remains.
        receive("New lesson", "Ten new words", null);

        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(0);
        assertEquals("New lesson", notification.extras.getString(Notification.EXTRA_TITLE));
        // EXTRA_BIG_TEXT being set shows the text was posted in big-text style.
        assertEquals("Ten new words", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AGSplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void httpPictureUrlGivesBigPictureOtherUrlFallsBackToText() throws Exception {
        // The path is relative, so the test must run with the module directory as working
        // directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/app_icon.png"));
        // Port 0 lets the system pick a free port, which getAddress reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            // The declared length matches the body, so the client reads the whole image.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            receive("Picture", "Look", "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png");
        } finally {
            server.stop(0);
        }
        Notification notification = notifications.getNotification(0);
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        // A non-http URL yields no picture; the notification at id 0 is replaced with the message
        // as big text.
        receive("Picture", "Look", "file:///sdcard/picture.png");
        notification = notifications.getNotification(0);
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("Look", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    private void receive(String title, String message, String bigPictureUrl) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app@fcm.example")
                .addData("title", title).addData("message", message);
        // Leaving the key out entirely tests the no-picture path apart from a bad URL.
        if (bigPictureUrl != null) {
            builder.addData("bigPictureUrl", bigPictureUrl);
        }
        service.onMessageReceived(builder.build());
    }
}
