// Plain stand-in for Google Mobile Ads (an ad service is not rebuilt here): the banner view takes its
// unit, size, request and listener, and never fills, so onAdLoaded is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
        // no ad is served here
    }

    public void destroy() {
    }
}
