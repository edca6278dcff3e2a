/*
 * Plain stand-in for the Google Mobile Ads full-screen ad (an ad service, not rebuilt here): loads
 * as AdRequest describes, and show() only logs that the ad was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd implements AdRequest.Ad {
    private final Context context;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdRequest request) {
        request.answerLater(context, this);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    public void show() {
        Log.i("InterstitialAd", "shown");
    }
}
