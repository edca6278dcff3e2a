/*
 * Plain stand-in for Facebook's ShareApi (a share service, not rebuilt here): posts nothing, and
 * logs each photo's caption and size.
 */
package com.facebook.share;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public final class ShareApi {
    private ShareApi() {
    }

    public static void share(SharePhotoContent content, FacebookCallback<?> callback) {
        for (SharePhoto photo : content.getPhotos()) {
            Log.i("ShareApi", photo.getCaption() + " [" + photo.getBitmap().getWidth() + "x" + photo.getBitmap().getHeight() + "]");
        }
    }
}
