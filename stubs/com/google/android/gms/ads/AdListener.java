// Stand-in for the ad service's listener: no ad is ever shown here, so no callback ever comes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
