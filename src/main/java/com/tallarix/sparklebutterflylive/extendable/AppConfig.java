package com.tallarix.sparklebutterflylive.extendable;

import java.io.Serializable;

/**
 * This app's settings. LauncherActivity hands one to MainActivity as the "config" extra.
 * A null item title hides that menu item; a null item url makes it open nothing.
 */
public class AppConfig implements Serializable {
    public boolean showPromo = true;
    public int adMode = 0;
    public boolean bannerEnabled = true;
    public String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public boolean interstitialEnabled = true;
    public String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public boolean moreAppsEnabled = true;
    public String moreAppsUrl = "https://play.google.com/store/search?q=gif%20live%20wallpaper&c=apps";
    public String item1Title = null;
    public String item1Url = null;
    public String item2Title = null;
    public String item2Url = null;
    public String item3Title = null;
    public String item3Url = null;
}
