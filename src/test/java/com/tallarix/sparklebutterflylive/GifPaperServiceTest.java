/*
 * Drives GifPaperService's engine under Robolectric. A tap on MainActivity's grid stores the
 * chosen GIF, and a fresh engine or an already running one loads it. The tests read the engine's
 * private fields by reflection. The loaded movie is matched to a raw resource by one pixel of its
 * first frame. Time is moved by idling the paused main looper, which runs the engine's posted
 * frame callbacks as their delays come due.
 */
package com.tallarix.sparklebutterflylive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.GridView;

import com.tallarix.sparklebutterflylive.extendable.AppConfig;
import com.tallarix.sparklebutterflylive.shadows.ShadowMovie;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GifPaperServiceTest {

    /**
     * The position is passed as the row id too, so MainActivity's click handler sees the same
     * number either way.
     */
    private static void pick(MainActivity main, int position) {
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, position, position);
    }

    /**
     * Runs the service through its create lifecycle and asks it for an engine; each call gives a
     * new engine that reads whatever GIF is stored at that moment.
     */
    private static WallpaperService.Engine newEngine() {
        return Robolectric.setupService(GifPaperService.class).onCreateEngine();
    }

    /** The colour at the centre of the shape in the first frame: each GIF has its own. */
    private static int colourOf(Movie movie) {
        // Movie has no equality of its own, so two decodes of one GIF are matched through the
        // frame the shadow exposes.
        return ((ShadowMovie) Shadow.extract(movie)).currentFrame().getPixel(32, 40);
    }

    private static void assertPlays(int rawId, WallpaperService.Engine engine) {
        // The reference is decoded afresh from the raw resource, so it starts at time 0 just like
        // the engine's movie is expected to before any tick.
        Movie expected = Movie.decodeStream(RuntimeEnvironment.getApplication().getResources().openRawResource(rawId));
        assertEquals(colourOf(expected), colourOf(ReflectionHelpers.getField(engine, "movie")));
    }

    private static int frameTime(WallpaperService.Engine engine) {
        return ReflectionHelpers.getField(engine, "frameTime");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void enginePlaysThePickedGifEvery40msWhileVisible() {
        pick(MainActivityTest.start(new AppConfig()), 3);
        WallpaperService.Engine engine = newEngine();
        assertPlays(R.raw.a3, engine);

        // The expected scales are surface over GIF size on each axis, taken separately: 640/64 =
        // 10 across and 480/96 = 5 down for a 64x96 GIF.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 640, 480);
        assertEquals(10f, (float) ReflectionHelpers.getField(engine, "scaleX"), 0f);
        assertEquals(5f, (float) ReflectionHelpers.getField(engine, "scaleY"), 0f);

        // Engine.isVisible() reports mReportedVisible, which the framework would normally set
        // before calling onVisibilityChanged; setting it by hand keeps the two in agreement.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        // The first tick is due 40 ms after the engine turns visible: at 39 ms nothing has
        // advanced, at 40 the time is 40, and at 80 it is 80.
        idle(39);
        assertEquals(0, frameTime(engine));
        idle(1);
        assertEquals(40, frameTime(engine));
        idle(40);
        assertEquals(80, frameTime(engine));

        ReflectionHelpers.setField(engine, "mReportedVisible", false);
        // Once hidden, the engine must post no further ticks, so 200 ms later the time is still
        // 80.
        engine.onVisibilityChanged(false);
        idle(200);
        assertEquals(80, frameTime(engine));

        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        int shown = frameTime(engine);
        // Visible or not, no tick may run after onDestroy.
        engine.onDestroy();
        idle(200);
        assertEquals(shown, frameTime(engine));
    }

    @Test
    public void aNewPickReloadsTheRunningEngineFromTimeZeroAtItsOwnScale() {
        MainActivity main = MainActivityTest.start(new AppConfig());
        pick(main, 2);
        WallpaperService.Engine engine = newEngine();
        // The pick below gets no onSurfaceChanged call of its own, so this frame is the only size
        // the reloaded GIF can be scaled to.
        engine.getSurfaceHolder().getSurfaceFrame().set(0, 0, 640, 480);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 640, 480);
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        idle(120);
        assertEquals(120, frameTime(engine));

        // a6 is 96x64 where a2 is 64x96.
        pick(main, 6);
        assertPlays(R.raw.a6, engine);
        // For the 96x64 a6 the scales become 640/96 across and 480/64 = 7.5 down.
        assertEquals(640f / 96, (float) ReflectionHelpers.getField(engine, "scaleX"), 0f);
        assertEquals(7.5f, (float) ReflectionHelpers.getField(engine, "scaleY"), 0f);
        // The reload puts time back to zero: the next tick, 40 ms on, shows 0 rather than 160, and
        // the one after shows 40.
        idle(40);
        assertEquals(0, frameTime(engine));
        idle(40);
        assertEquals(40, frameTime(engine));
    }

    @Test
    public void anEngineMadeBeforeAnyPickPlaysTheFirstGif() {
        // No GIFFile has been stored in this test, so the engine falls back to a1.
        assertPlays(R.raw.a1, newEngine());
    }
}
