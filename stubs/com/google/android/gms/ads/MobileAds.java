// Stand-in for the ad service's entry point (ad services are not rebuilt here): initialising
// does nothing, so no ads are ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
