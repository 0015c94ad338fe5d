/*
 * Runs a live wallpaper that plays one looping GIF taken from a raw resource. onCreateEngine reads
 * the resource id stored under "GIFFile" in "my_prefs" and builds a MovieEngine, which decodes
 * that resource into a Movie. drawFrame advances a time offset, paints the scaled movie and
 * reposts itself every 40 ms on the static handler while the wallpaper is visible; the visibility
 * and surface callbacks start, stop or rescale this loop. When a value in "my_prefs" changes, the
 * engine re-reads "GIFFile" into the service's gifResId and reloads the movie.
 */
package com.tallarix.sparklebutterflylive;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;

public class GifPaperService extends WallpaperService {
    /**
     * One static handler serves every engine, so pending frames are told apart only by their
     * Runnable; an engine removes its frameRunnable before posting, when hidden and when
     * destroyed.
     */
    static final android.os.Handler handler = new android.os.Handler();
    MovieEngine engine;
    SharedPreferences prefs;
    /**
     * Written both by onCreateEngine and by the engine's preference listener, and reloadGif opens
     * whatever id this holds.
     */
    int gifResId;
    int stopId;
    int savedResId;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public WallpaperService.Engine onCreateEngine() {

        prefs = getSharedPreferences("my_prefs", Activity.MODE_PRIVATE);
        // MainActivity writes this key in the same file when a grid item is picked; the grid's first
        // GIF, R.raw.a1, is the fallback when nothing has been stored yet.
        gifResId = prefs.getInt("GIFFile", R.raw.a1);
        try {
            engine = new MovieEngine(gifResId);
        } catch (IOException e) {
            stopSelf();
            e.printStackTrace();
        }
        Log.e("OncreateEngine", "FDSf");
        return engine;
    }

    private class MovieEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener
    {
        private Movie movie;
        private Runnable frameRunnable;
        private SharedPreferences prefs;
        InputStream gifStream;
        long startTime; // for computing the movie progress offset
        int frameTime;  // the current time offset
        private int duration; // the duration of the animated gif
        float scaleX; // x-scaling value for portration / landscape mode
        float scaleY; // y-scaling value for portration / landscape mode
        /**
         * Registers for preference changes before decoding, then opens and decodes resId. A failed
         * open or decode reaches the caller as an IOException, which onCreateEngine answers by
         * calling stopSelf.
         */
        MovieEngine(int resId) throws IOException {
            prefs = getSharedPreferences("my_prefs", Activity.MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(this);
            gifStream = getResources().openRawResource(resId);
            decodeMovie(gifStream);
        }

        /**
         * The steps run in this order: advance frameTime, draw only if a canvas could be locked,
         * and post only a canvas that was locked. It then replaces any pending frame with one 40
         * ms ahead, about 25 frames a second, but only while visible, so a hidden wallpaper stops
         * redrawing.
         */
        void drawFrame() {
            updateFrameTime();
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try{
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawMovie(canvas);
                }
            } finally {
                if (canvas != null) holder.unlockCanvasAndPost(canvas);
            }
            handler.removeCallbacks(frameRunnable);
            if (isVisible()) {
                handler.postDelayed(frameRunnable, 40);
            }
        }
        public void reloadGif(int resId) {
            try {
                // Opens the resource named by the outer gifResId, which onSharedPreferenceChanged
                // sets just before calling here.
                gifStream = getResources().openRawResource(gifResId);
                    stopSelf(stopId);
                    Log.e("Start New Wall", "Yes");
                    decodeMovie(gifStream);
                    // The new movie may have other dimensions, so its scale is worked out again
                    // for the current surface.
                    Rect surface = getSurfaceHolder().getSurfaceFrame();
                    scaleX = (float) surface.width() / movie.width();
                    scaleY = (float) surface.height() / movie.height();

            }catch (IOException e){
                e.printStackTrace();
            }

        }

        void drawMovie(Canvas canvas) {
            // The save and restore around scale keep each frame's scaling from stacking on the
            // last. Because the movie is drawn at 0,0 in scaled units, it fills the surface: a 540
            // by 960 GIF on a 1080 by 1920 surface gets a scale of 2 on both axes.
            canvas.save();
            canvas.scale(scaleX, scaleY);
            movie.setTime(frameTime);

            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            movie.draw(canvas, 0, 0, paint);
            canvas.restore();
        }
        /**
         * The stream is closed in finally, so it is closed even when decoding fails. Resetting
         * frameTime to -1 makes the next updateFrameTime restart the movie at offset 0, and a
         * fresh frameRunnable is built for drawFrame to post.
         */
        public void decodeMovie(final InputStream stream) throws IOException{
            if (stream == null) {
                Log.e("Error", "unable to open gif");
                throw new IOException("Unable to open whoa.gif");
            }
            // Decode the stream into a movie.
            try {
                movie = Movie.decodeStream(stream);
                Log.e("InitWall()Movie Decode",String.valueOf(movie.duration()));
                duration = movie.duration();
            } finally {
                stream.close();
            }
            frameTime = -1;
            frameRunnable = new Runnable() {
                @Override
                public void run() {
                    drawFrame();
                }
            };

        }
        /**
         * The first call after a decode sets the offset to 0 and records startTime. Later calls
         * take the time since then modulo duration, so the GIF loops: with startTime 1000, now
         * 3500 and a 2000 ms duration, frameTime is 2500 % 2000 = 500.
         */
        void updateFrameTime() {
            if (frameTime == -1) {
                frameTime = 0;
                startTime = SystemClock.uptimeMillis();
            } else {
                final long newTime = SystemClock.uptimeMillis();
                frameTime = (int)((newTime - startTime) % duration);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Log.e("Destroyed","true");
            // Drops the pending frame so the shared handler stops drawing for this engine after it
            // is destroyed, and stops listening so a later pick no longer reloads it.
            handler.removeCallbacks(frameRunnable);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            // Redraws when the home screen scrolls; drawFrame removes the pending frame before
            // posting, so scrolling does not stack extra posts.
            drawFrame();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // The key argument is not checked, so a change to any key in "my_prefs" reloads the
            // movie from the value of "GIFFile", or from R.raw.a1 if that key is absent.
            gifResId = sharedPreferences.getInt("GIFFile", R.raw.a1);
            reloadGif(gifResId);
        }

        @Override public void onSurfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            super.onSurfaceChanged(holder, format, w, h);
            // The x and y scales are set independently from the new size, so the GIF is stretched
            // to fill the surface without keeping its aspect ratio.
            scaleX = (float) w / movie.width();
            scaleY = (float) h / movie.height();
            drawFrame();
        }

        @Override public void onSurfaceDestroyed(SurfaceHolder holder) {
            Log.e("onSurfaceDestroyed()", " uuups ... broken surface");
            savedResId = gifResId;
        }

        @Override public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                // kick off the animation
                Log.e("Start Animating","true");
                drawFrame();
            } else {
                // stop the animation
                handler.removeCallbacks(frameRunnable);
            }
        }
    }

}
