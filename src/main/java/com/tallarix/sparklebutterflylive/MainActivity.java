/*
 * Shows a grid of ten GIFs from raw resources and lets the user pick one as the live wallpaper. A
 * tap stores the picked resource id under "GIFFile" in "my_prefs", the value GifPaperService reads
 * and listens for, and then starts the wallpaper intent chosen once in onCreate. onCreate also
 * counts launches in "APP_PREFS" and sets up banner and interstitial ads. The options menu uses
 * the same AppConfig to show and title its items and to open their links. That config comes only
 * from the "config" extra of the launching intent and is read by onCreate, the menu methods and
 * the click listener, so the intent must carry it.
 */
package com.tallarix.sparklebutterflylive;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tallarix.sparklebutterflylive.extendable.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private static int launchCount=0;
    private static int clickCount=0;
    /**
     * Grid positions follow this order, not the numeric suffixes: position 1 stores R.raw.a10 and
     * position 2 stores R.raw.a2. getCount uses the array's length, so the grid has ten cells.
     */
    private static final Integer[] imageIds={R.raw.a1,R.raw.a10,R.raw.a2,R.raw.a3,R.raw.a4,R.raw.a5,R.raw.a6,R.raw.a7,R.raw.a8,R.raw.a9};
    SharedPreferences.Editor prefsEditor;
    boolean ready;
    Intent wallpaperIntent;
    Intent liveWallpaperIntent;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    AppConfig config;
    private ArrayList<Integer> imageList = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        config = (AppConfig) getIntent().getSerializableExtra("config");
        SharedPreferences sp=getSharedPreferences("APP_PREFS",Activity.MODE_PRIVATE);
        // commit writes the count synchronously. Runs 10, 20, 30 and so on satisfy nr % 10 == 0
        // and start the promo activity when config.showPromo is set.
        int nr = sp.getInt("numRun",0)+1;
        sp.edit().putInt("numRun",nr).commit();
        if(nr%10==0 && (config.showPromo)){
            startActivity(new Intent(getApplicationContext(),AppygenActivity.class));
        }
        // The banner view is built in every case, but it is only added to the adView layout and
        // loaded on the branches below. With adMode 0 or 2 it also needs bannerEnabled, while any
        // other adMode, such as 1, always loads it with the literal unit id in the else branch.
        bannerAd = new AdView(this);
        if(config.adMode==0 || config.adMode==2){
            if(config.bannerEnabled){
                bannerAd.setAdUnitId(config.bannerAdUnitId);
                bannerAd.setAdSize(AdSize.BANNER);
                LinearLayout layout = findViewById(R.id.adView);
                layout.addView(bannerAd);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.loadAd(adRequest);
            }
        }else{
            bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            bannerAd.setAdSize(AdSize.BANNER);
            LinearLayout layout = findViewById(R.id.adView);
            layout.addView(bannerAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }
        // With adMode 0 or 2 and interstitialEnabled false, interstitialAd is never created and
        // stays null; any other adMode always creates and loads one.
        if(config.adMode==0 || config.adMode==2){
            if(config.interstitialEnabled){
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(config.interstitialAdUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        }else {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        ready = true;
        prefsEditor = getSharedPreferences("my_prefs", Activity.MODE_PRIVATE).edit();

        //Initializing View object of GridView
        final GridView gridView = findViewById(R.id.gridview);

        //Creating a GridAdapter object.
        gridView.setAdapter(new GridAdapter());


        wallpaperIntent = new Intent();
        // The test is true from API 16 onward, since ICE_CREAM_SANDWICH_MR1 is 15.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // Set the wallpaper directly from here, for android 4.1 +. Else let the user set it from a list of WP services.
            wallpaperIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            PackageManager pm = getBaseContext().getPackageManager();
            // Set our wallpaper.
            liveWallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(getBaseContext(), GifPaperService.class));
            // resolveActivity tells whether any activity handles the direct intent for
            // GifPaperService; if none does, the chooser action replaces the action set above.
            if(pm.resolveActivity(liveWallpaperIntent,0)!=null) {
                    wallpaperIntent = liveWallpaperIntent;
            }else{
                wallpaperIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            }
        }else{
            Log.e("Wall", "IntentElse:");
            wallpaperIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        }




        //Setting an OnItemClickListener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                // interstitialEnabled is checked before interstitialAd is touched, because with
                // adMode 0 or 2 and the flag off the ad object is null. With the flag on, isLoaded
                // keeps an ad that is still loading from being shown.
                if(config.interstitialEnabled) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                try {

                    // commit writes the choice synchronously before the wallpaper screen starts,
                    // so a newly created engine reads it, and an engine already running is told
                    // through its preference listener. The catch logs a failure from either call,
                    // such as no activity handling wallpaperIntent.
                    prefsEditor.putInt("GIFFile", imageIds[position]).commit();
                    if(ready) {
                        startActivity(wallpaperIntent);
                    }
                }catch(Exception e){
                    Log.e("Wallpaper", "ActivityError:"+e.getMessage());
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // A null item title hides that item; otherwise the title from config replaces the one in
        // the menu resource. The same pattern repeats for item2 and item3.
        if(!config.moreAppsEnabled){
            menu.findItem(R.id.MoreApps).setVisible(false);
        }
        if(config.item1Title==null){
            menu.findItem(R.id.item1).setVisible(false);
        }else{
            menu.findItem(R.id.item1).setTitle(config.item1Title);
        }
        if(config.item2Title==null){
            menu.findItem(R.id.item2).setVisible(false);
        }else{
            menu.findItem(R.id.item2).setTitle(config.item2Title);
        }
        if(config.item3Title==null){
            menu.findItem(R.id.item3).setVisible(false);
        }else{
            menu.findItem(R.id.item3).setTitle(config.item3Title);
        }
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.MoreApps:
                if(config.moreAppsEnabled) {
                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.moreAppsUrl));
                    startActivity(urlIntent);
                }
                break;
            case R.id.item1:
                if(config.item1Url!=null){
                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.item1Url));
                    startActivity(urlIntent);
                }
                break;
            case R.id.item2:
                if(config.item2Url!=null){
                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.item2Url));
                    startActivity(urlIntent);
                }
                break;
            case R.id.item3:
                if(config.item3Url!=null){
                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.item3Url));
                    startActivity(urlIntent);
                }
                break;
            case R.id.privacy:
                Intent pc = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy/" + getApplicationContext().getPackageName()));
                startActivity(pc);
                break;
            case R.id.rate:
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(rate);
                break;
            default:
                break;
        }

        return true;
    }
    //Custom Adapter class extending BaseAdapter
    public class GridAdapter extends BaseAdapter {
        /**
         * Holds the cell's ImageView and is stored as the view's tag, so a recycled view skips the
         * findViewById lookup.
         */
        class ViewHolder{
            ImageView imageView;
        }
        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public Object getItem(int position) {

            // No item object is exposed; the click listener works from the position and imageIds
            // instead.
            return null;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated only when there is no view to recycle, and a recycled cell
            // gets its holder back from the tag set here.
            if(convertView == null)
            {
                convertView = getLayoutInflater().inflate(R.layout.item_grid_image, parent, false);
                holder = new ViewHolder();
                assert convertView != null;
                holder.imageView = convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //Setting image following the position
            // The image is decoded again from its raw resource on every bind; nothing is cached
            // between scrolls.
            InputStream imageStream = getResources().openRawResource(imageIds[position]);
            // The stream is closed right after the drawable is built; a failure to close is only
            // printed, and the image is still set.
            Drawable myImage = Drawable.createFromStream(imageStream,"image_name");
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.imageView.setImageDrawable(myImage);
            return convertView;
        }
    }
}
