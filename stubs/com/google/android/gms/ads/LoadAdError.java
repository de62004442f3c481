/* Part of the Mobile Ads stand-in in stubs/ (see MobileAds). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
