/*
 * Exercises MainActivity under Robolectric with an AppConfig passed as the "config" extra. It
 * covers the grid of ten GIFs, the banner and interstitial chosen by adMode and the enabled flags,
 * and what a tap stores and which wallpaper screen it opens. It also covers the menu built from
 * the config and the promo shown on every tenth start. Started activities are read back from the
 * application's queue, and the ad classes are stubs that keep the unit id and log shows instead of
 * reaching a network.
 */
package com.tallarix.sparklebutterflylive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.tallarix.sparklebutterflylive.extendable.AppConfig;
import com.tallarix.sparklebutterflylive.extendable.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the grid, ads and menu exist on return;
     * GifPaperServiceTest also uses this to make its picks.
     */
    static MainActivity start(AppConfig config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("config", config);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Each call takes one intent off the application's queue of started activities and gives null
     * when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMainActivityWithTheGridOfTenAndTheBanner() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher must hand off and close itself at once.
        assertTrue(launcher.isFinishing());
        // Replaying the launcher's own intent gives MainActivity the same "config" extra a real
        // launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();

        assertNotNull(main.getSupportActionBar());
        GridView grid = main.findViewById(R.id.gridview);
        assertEquals(10, grid.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertNotNull(cell.getDrawable());
        }
        LinearLayout adView = main.findViewById(R.id.adView);
        assertEquals(1, adView.getChildCount());
        // With no overrides, the banner carries AppConfig's default unit id.
        assertEquals("YOUR_BANNER_AD_UNIT_ID", ((AdView) adView.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void adsFollowAdModeAndTheEnabledFlags() {
        AppConfig off = new AppConfig();
        off.bannerEnabled = false;
        off.interstitialEnabled = false;
        MainActivity noAds = start(off);
        // In the default adMode 0, the two flags decide: no banner view is added and no
        // interstitial is made.
        assertEquals(0, ((LinearLayout) noAds.findViewById(R.id.adView)).getChildCount());
        assertNull(noAds.interstitialAd);

        AppConfig configured = new AppConfig();
        configured.adMode = 2;
        configured.bannerAdUnitId = "banner-2";
        configured.interstitialAdUnitId = "interstitial-2";
        MainActivity mode2 = start(configured);
        // adMode 2 takes the unit ids from the config.
        assertEquals("banner-2", ((AdView) ((LinearLayout) mode2.findViewById(R.id.adView)).getChildAt(0)).getAdUnitId());
        assertEquals("interstitial-2", mode2.interstitialAd.getAdUnitId());

        // adMode 1 is expected to ignore both disabled flags and the configured banner id, falling
        // back to the built-in ids for both ads.
        off.adMode = 1;
        off.bannerAdUnitId = "banner-1";
        MainActivity other = start(off);
        assertEquals("YOUR_BANNER_AD_UNIT_ID",
                ((AdView) ((LinearLayout) other.findViewById(R.id.adView)).getChildAt(0)).getAdUnitId());
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", other.interstitialAd.getAdUnitId());
        // The stub counts an interstitial as loaded once loadAd was called, so this proves the
        // activity requested it.
        assertTrue(other.interstitialAd.isLoaded());
    }

    @Test
    public void tapStoresThatPositionsGifShowsTheInterstitialAndOpensTheChooser() {
        MainActivity main = start(new AppConfig());
        GridView grid = main.findViewById(R.id.gridview);
        // Position 1 is expected to map to a10, while the service tests pick positions 2, 3 and 6
        // for a2, a3 and a6.
        grid.performItemClick(null, 1, 1);

        // "GIFFile" holds the raw resource id itself; the default 0 matches no resource, so a
        // missing write fails here.
        assertEquals(R.raw.a10, context.getSharedPreferences("my_prefs", 0).getInt("GIFFile", 0));
        // With nothing registered for ACTION_CHANGE_LIVE_WALLPAPER, the tap falls back to the
        // generic chooser action.
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", nextStarted().getAction());
        // The interstitial stub logs one line per show(), so exactly one show happened.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void wallpaperScreenPreselectsGifPaperServiceWhereThatResolves() {
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.wallpaper.livepicker";
        picker.activityInfo.name = "LiveWallpaperChange";
        // Registering any resolver for ACTION_CHANGE_LIVE_WALLPAPER makes that intent resolve,
        // which switches the tap to the preselecting screen.
        shadowOf(context.getPackageManager())
                .addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), picker);
        MainActivity main = start(new AppConfig());
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 0, 0);

        Intent opened = nextStarted();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, opened.getAction());
        // The extra names this app's own service, so the picker opens on it directly.
        assertEquals(new ComponentName(context, GifPaperService.class),
                opened.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void menuItemsAreShownHiddenAndTitledByTheConfig() {
        AppConfig config = new AppConfig();
        config.moreAppsEnabled = false;
        config.item1Title = "Site";
        config.item2Title = "Blog";
        Menu menu = menuOf(start(config));
        // moreAppsEnabled false hides More Apps, whereas a null title, as for item3, hides an
        // item.
        assertFalse(menu.findItem(R.id.MoreApps).isVisible());
        assertEquals("Site", menu.findItem(R.id.item1).getTitle());
        assertEquals("Blog", menu.findItem(R.id.item2).getTitle());
        assertTrue(menu.findItem(R.id.item2).isVisible());
        assertFalse(menu.findItem(R.id.item3).isVisible());
        assertTrue(menuOf(start(new AppConfig())).findItem(R.id.MoreApps).isVisible());
    }

    @Test
    public void pickedMenuItemsOpenTheirUrls() {
        AppConfig config = new AppConfig();
        config.item1Title = "Site";
        config.item1Url = "https://example.com/site";
        config.item2Title = "Blog";
        MainActivity main = start(config);
        Menu menu = menuOf(main);
        String pkg = context.getPackageName();

        main.onOptionsItemSelected(menu.findItem(R.id.MoreApps));
        assertEquals(config.moreAppsUrl, nextStarted().getDataString());
        main.onOptionsItemSelected(menu.findItem(R.id.item1));
        assertEquals("https://example.com/site", nextStarted().getDataString());
        main.onOptionsItemSelected(menu.findItem(R.id.item2));
        // item2 has a title but a null url, so picking it starts nothing.
        assertNull(nextStarted());
        main.onOptionsItemSelected(menu.findItem(R.id.privacy));
        // The privacy and rate links are built from the package name rather than taken from the
        // config.
        assertEquals("https://privacy.example/privacy-policy/" + pkg, nextStarted().getDataString());
        main.onOptionsItemSelected(menu.findItem(R.id.rate));
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, nextStarted().getDataString());
        // The toolbar's home button closes the activity.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing());
    }

    private static Menu menuOf(MainActivity main) {
        // The toolbar's menu is filled in a callback posted to the main looper, so the looper is
        // idled before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void everyTenthStartOpensThePromoWhenShowPromoIsSet() {
        // With 9 earlier starts this is the 10th, which opens the promo; with 8 it is the 9th,
        // which does not, and with showPromo off even the 10th does not.
        assertEquals(AppygenActivity.class.getName(), promoAfter(9, new AppConfig()));
        assertNull(promoAfter(8, new AppConfig()));
        AppConfig noPromo = new AppConfig();
        noPromo.showPromo = false;
        assertNull(promoAfter(9, noPromo));
    }

    /** Starts MainActivity after the given count of earlier starts; the class it opened at once, if any. */
    private String promoAfter(int earlierStarts, AppConfig config) {
        // commit() writes before returning, so MainActivity reads this count when it starts.
        context.getSharedPreferences("APP_PREFS", 0).edit().putInt("numRun", earlierStarts).commit();
        start(config);
        Intent opened = nextStarted();
        return opened == null ? null : opened.getComponent().getClassName();
    }

    @Test
    public void promoScreenShowsItsText() {
        AppygenActivity promo = Robolectric.buildActivity(AppygenActivity.class).setup().get();
        // The promo layout's first view under the content frame is expected to be its text.
        TextView text = (TextView) promo.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals(promo.getString(R.string.promo_text), text.getText().toString());
    }
}
