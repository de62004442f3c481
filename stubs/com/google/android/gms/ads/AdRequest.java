/* Part of the Mobile Ads stand-in in stubs/ (see MobileAds). */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
