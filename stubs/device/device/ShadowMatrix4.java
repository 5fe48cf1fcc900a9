// Stand-in for libGDX's native 4x4 matrix code (column-major, as Matrix4.val): the product and
// the inverse that the cameras and touch input use.
package device;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Matrix4.class)
public class ShadowMatrix4 {

	/** mata = mata x matb */
	@Implementation
	public static void mul(float[] mata, float[] matb) {
		float[] out = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				float sum = 0;
				for (int k = 0; k < 4; k++) {
					sum += mata[k * 4 + row] * matb[col * 4 + k];
				}
				out[col * 4 + row] = sum;
			}
		}
		System.arraycopy(out, 0, mata, 0, 16);
	}

	/** Inverts in place by Gauss-Jordan elimination; false, and values unchanged, if singular. */
	@Implementation
	public static boolean inv(float[] values) {
		// Works in doubles, so results may differ slightly from libGDX's float code.
		double[][] a = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				a[row][col] = values[col * 4 + row];
			}
			a[row][4 + row] = 1;
		}
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int row = col + 1; row < 4; row++) {
				if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) pivot = row;
			}
			// Only an exactly zero pivot counts as singular; libGDX's native code instead checks
			// for a zero determinant.
			if (a[pivot][col] == 0) return false;
			double[] swap = a[col]; a[col] = a[pivot]; a[pivot] = swap;
			double p = a[col][col];
			for (int k = 0; k < 8; k++) a[col][k] /= p;
			for (int row = 0; row < 4; row++) {
				if (row == col) continue;
				double f = a[row][col];
				for (int k = 0; k < 8; k++) a[row][k] -= f * a[col][k];
			}
		}
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				values[col * 4 + row] = (float)a[row][4 + col];
			}
		}
		return true;
	}
}
