// Stand-in for the ad service's AdSize: no ad network here. Only what MainActivity calls.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner size. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
