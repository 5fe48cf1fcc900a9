// Stand-in for libGDX's native image decoder (gdx2d): images are decoded with the JDK's ImageIO
// into RGBA8888 pixels. Drawing into pixmaps is not needed by the game and does nothing.
package device;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {

	/** Fills nativeData with {address, width, height, format}; null if the bytes are no image. */
	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		} catch (IOException e) {
			return null;
		}
		if (image == null) return null;
		int width = image.getWidth(), height = image.getHeight();
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int argb = image.getRGB(x, y);
				pixels.putInt((argb << 8) | (argb >>> 24));
			}
		}
		pixels.flip();
		// No native memory backs the pixels, so the address is 0.
		nativeData[0] = 0;
		nativeData[1] = width;
		nativeData[2] = height;
		// Always RGBA8888: requestedFormat is ignored, whereas gdx2d converts to it.
		nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
		return pixels;
	}
}
