// Robolectric stand-in for the host's android.graphics.Movie, whose natives Robolectric lacks.
// Only what GifPaperService calls: it decodes the GIF's frames and delays with javax.imageio and
// draws the frame for the set time. Registered for every run in robolectric.properties.
package com.tallarix.sparklebutterflylive.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Movie.class)
public class ShadowMovie {
    private final List<Bitmap> frames = new ArrayList<>();
    /** The time each frame ends at, in ms from the start. */
    private final List<Integer> frameEnds = new ArrayList<>();
    private int width;
    private int height;
    private int time;

    @Implementation
    protected static Movie decodeStream(InputStream stream) {
        try {
            ImageInputStream input = ImageIO.createImageInputStream(stream);
            Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
            if (!readers.hasNext()) {
                return null;
            }
            ImageReader reader = readers.next();
            reader.setInput(input);
            int count = reader.getNumImages(true);
            if (count < 1) {
                return null;
            }
            // A real Movie wraps a natively decoded GIF; this one is built on a placeholder handle
            // of 1, and every method here reads the shadow's own fields instead.
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
            ShadowMovie shadow = Shadow.extract(movie);
            IIOMetadataNode screen = child(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"),
                    "LogicalScreenDescriptor");
            shadow.width = number(screen, "logicalScreenWidth");
            shadow.height = number(screen, "logicalScreenHeight");
            BufferedImage screenImage = new BufferedImage(shadow.width, shadow.height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = screenImage.createGraphics();
            int end = 0;
            for (int i = 0; i < count; i++) {
                BufferedImage image = reader.read(i);
                IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode descriptor = child(tree, "ImageDescriptor");
                IIOMetadataNode control = child(tree, "GraphicControlExtension");
                int x = number(descriptor, "imageLeftPosition");
                int y = number(descriptor, "imageTopPosition");
                String disposal = control == null ? "none" : control.getAttribute("disposalMethod");
                int[] previous = disposal.equals("restoreToPrevious")
                        ? screenImage.getRGB(0, 0, shadow.width, shadow.height, null, 0, shadow.width) : null;
                graphics.drawImage(image, x, y, null);
                int[] pixels = screenImage.getRGB(0, 0, shadow.width, shadow.height, null, 0, shadow.width);
                shadow.frames.add(Bitmap.createBitmap(pixels, shadow.width, shadow.height, Bitmap.Config.ARGB_8888));
                end += control == null ? 0 : number(control, "delayTime") * 10;
                shadow.frameEnds.add(end);
                if (disposal.equals("restoreToBackgroundColor")) {
                    graphics.setComposite(AlphaComposite.Clear);
                    graphics.fillRect(x, y, image.getWidth(), image.getHeight());
                    graphics.setComposite(AlphaComposite.SrcOver);
                } else if (previous != null) {
                    screenImage.setRGB(0, 0, shadow.width, shadow.height, previous, 0, shadow.width);
                }
            }
            graphics.dispose();
            reader.dispose();
            return movie;
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return frameEnds.get(frameEnds.size() - 1);
    }

    /** Returns whether the frame shown changes. */
    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        Bitmap before = currentFrame();
        time = relativeMilliseconds;
        return currentFrame() != before;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y, Paint paint) {
        canvas.drawBitmap(currentFrame(), x, y, paint);
    }

    /** The frame for the set time: the first one that has not ended by then, else the last. */
    public Bitmap currentFrame() {
        for (int i = 0; i < frames.size(); i++) {
            if (time < frameEnds.get(i)) {
                return frames.get(i);
            }
        }
        return frames.get(frames.size() - 1);
    }

    private static IIOMetadataNode child(org.w3c.dom.Node parent, String name) {
        for (org.w3c.dom.Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeName().equals(name)) {
                return (IIOMetadataNode) node;
            }
        }
        return null;
    }

    private static int number(IIOMetadataNode node, String attribute) {
        return Integer.parseInt(node.getAttribute(attribute));
    }
}
