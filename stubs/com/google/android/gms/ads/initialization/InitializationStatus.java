/* Part of the Mobile Ads stand-in in stubs/ (see MobileAds). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
