// Stand-in for libGDX's native buffer code: the vertex buffers are plain direct buffers, and
// vertices are copied into them in Java.
package device;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {

	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		// A plain direct buffer, reclaimed by the garbage collector, not native memory freed by
		// disposeUnsafeByteBuffer as in libGDX.
		return ByteBuffer.allocateDirect(numBytes);
	}

	/** Copies numFloats floats from src[offset] to the start of dst, whatever its position. */
	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		FloatBuffer floats = dst instanceof ByteBuffer
				? ((ByteBuffer)((ByteBuffer)dst).duplicate().clear()).order(ByteOrder.nativeOrder()).asFloatBuffer()
				: ((FloatBuffer)dst).duplicate();
		floats.clear();
		floats.put(src, offset, numFloats);
	}
}
