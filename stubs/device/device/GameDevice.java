// Stand-in for the phone's renderer and touch screen (Robolectric has no GL, so the game view's
// own GL thread never gets a surface): a GL thread of this class draws the game's frames on a
// GL10 that draws nothing, at 60 a second in real time, advancing Robolectric's clock by a frame
// each time. Touches and keys reach the game view as a phone sends them.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import wdg.BubblesGame.MainActivity;

/**
 * Frames advance under lock, and waitFor, actors and between take the same lock, so the main
 * thread never reads game state in the middle of a frame. waitFor counts frames, not wall time, so
 * one second is always 60 frames however slowly the machine runs.
 */
public class GameDevice {
	public static final int WIDTH = 800, HEIGHT = 480;
	private static final long FRAME_NANOS = 1000000000L / 60;

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	private AndroidGraphics graphics;
	private Thread glThread;
	private volatile boolean running;
	private boolean paused;
	private volatile Throwable failure;
	private final Object lock = new Object();
	private long frames;
	/** Game seconds a frame advances, in sixtieths: 1 plays in real time, more plays faster. */
	public volatile int speed = 1;

	/** Creates MainActivity as Android does and starts its GL thread. */
	public GameDevice start() {
		// Robolectric's MediaPlayer needs to be told what it plays: each file lasts an hour here.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics)activity.getGraphics();
		final GL10 gl = gl();
		running = true;
		glThread = new Thread(() -> {
			try {
				Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
				setupGL.setAccessible(true);
				synchronized (lock) {
					setupGL.invoke(graphics, gl);
					graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
				}
				while (running) {
					synchronized (lock) {
						// With speed 2, each frame advances the clock by two sixtieths, so game
						// time runs twice as fast as frames are drawn.
						ShadowSystemClock.advanceBy(Duration.ofNanos(FRAME_NANOS * speed));
						graphics.onDrawFrame(gl);
						frames++;
						lock.notifyAll();
					}
					Thread.sleep(FRAME_NANOS / 1000000);
				}
			} catch (Throwable t) {
				failure = t;
			}
		}, "GLThread");
		glThread.start();
		return this;
	}

	/** Lets the game run for the given seconds of frames, running the main thread's messages. */
	public void waitFor(double seconds) {
		long target;
		synchronized (lock) {
			target = frames + Math.round(seconds * 60);
		}
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (failure != null) throw new AssertionError("the GL thread failed", failure);
			synchronized (lock) {
				if (frames >= target) break;
				try {
					lock.wait(20);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Screen pixels, origin top-left. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitFor(2 / 60.0);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(2 / 60.0);
	}

	public void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			waitFor(1 / 60.0);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		waitFor(1 / 60.0);
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitFor(2 / 60.0);
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitFor(2 / 60.0);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The activity's own pause and resume, as when the player leaves the app and comes back. */
	public void pause() {
		controller.pause();
		paused = true;
		waitFor(2 / 60.0);
	}

	public void resume() {
		controller.resume();
		paused = false;
		waitFor(2 / 60.0);
	}

	/** The app built again, as after the process was ended; saved data stays. */
	public void restart() {
		stop();
		start();
	}

	/** Ends the app as Android does (the game is disposed on its GL thread), then the GL thread. */
	public void stop() {
		activity.finish();
		if (!paused) controller.pause();
		controller.stop().destroy();
		paused = false;
		running = false;
		try {
			glThread.join();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public boolean exited() {
		return activity.isFinishing();
	}

	public Object screen() {
		return ((Game)activity.getApplicationListener()).getScreen();
	}

	public String screenName() {
		return screen() == null ? "-" : screen().getClass().getSimpleName();
	}

	/** The stage of the screen shown. */
	public Stage stage() {
		for (Class<?> c = screen().getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField("stage");
				field.setAccessible(true);
				return (Stage)field.get(screen());
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}

	/** The actors on the stage shown, by class, with counts. */
	public Map<String, Integer> actors() {
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		if (stage() == null) return counts;
		synchronized (lock) {
			for (Actor actor : stage().getActors()) {
				counts.merge(actor.getClass().getSimpleName(), 1, Integer::sum);
			}
		}
		return counts;
	}

	/** Runs code between two frames, when the game's state holds still. */
	public void between(Runnable code) {
		synchronized (lock) {
			code.run();
		}
	}

	/** A GL10 that draws nothing: glGetString answers, glGen* hand out ids. */
	private static GL10 gl() {
		final int[] ids = {0};
		return (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			String name = method.getName();
			if (method.getDeclaringClass() == Object.class) {
				return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? 0 : "GL10 stand-in";
			}
			// Every glGetString query answers the same fixed string, whatever name is asked for,
			// unlike a real driver.
			if (name.equals("glGetString")) return "stand-in";
			if (name.startsWith("glGen")) {
				int n = (Integer)args[0];
				for (int i = 0; i < n; i++) {
					if (args[1] instanceof IntBuffer) {
						IntBuffer buffer = (IntBuffer)args[1];
						// Ids start at 1 and are never reused, even after a delete, since every
						// glDelete call returns without effect.
						buffer.put(buffer.position() + i, ++ids[0]);
					} else {
						((int[])args[1])[(Integer)args[2] + i] = ++ids[0];
					}
				}
				return null;
			}
			Class<?> type = method.getReturnType();
			// All other calls have no effect and answer false, 0 or null, unlike a driver.
			if (type == boolean.class) return false;
			if (type == int.class) return 0;
			return null;
		});
	}
}
