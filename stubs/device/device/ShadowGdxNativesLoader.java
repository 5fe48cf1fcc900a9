// Stand-in for libGDX's native library on the test JVM: there is no libgdx.so to load here;
// the natives that the game reaches are the pure-Java shadows beside this file.
package device;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GdxNativesLoader.class)
public class ShadowGdxNativesLoader {
	/**
	 * Loads nothing; libGDX would load its natives.
	 */
	@Implementation
	public static void load() {
	}
}
