/*
 * Checks that an image URL uses http or https and downloads it as a Bitmap.
 */
package com.dorsarex.learnenglishquickly;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

class NotificationHelper {

    // Make sure its not null, empty and IS VALID
    static boolean hasValidUrl(String imgUrl) {
        // The prefix check is case-sensitive, so an upper-case scheme is rejected.
        return imgUrl != null && !imgUrl.isEmpty()
                && (imgUrl.startsWith("http://") || imgUrl.startsWith("https://"));
    }

    static Bitmap getBitmapFromURL(String strURL) {
        // Blocks the calling thread on the network; any failure, or data BitmapFactory cannot
        // decode, yields null, and try-with-resources closes the stream.
        try (InputStream input = new URL(strURL).openConnection().getInputStream()) {
            return BitmapFactory.decodeStream(input);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

}
