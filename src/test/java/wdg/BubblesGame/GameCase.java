/*
 * Base for the game's Robolectric tests: each test starts a fresh GameDevice, waits for the first
 * screen, and stops the device afterwards. Helpers poll for conditions in 0.1 s steps, read stage
 * actors, and tap actors at their centre. Others walk from the main screen into level 1 and tap
 * bubbles until every open target is matched. Static helpers build saved level lists and read
 * private fields by reflection.
 */
package wdg.BubblesGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.GameDevice;
import wdg.Actors.BubbleActor;
import wdg.Actors.DFigureActor;
import wdg.Actors.InfoActor;

/** Starts MainActivity on the stand-in device, and plays as a player does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	protected GameDevice device;

	@Before
	public void startApp() {
		device = new GameDevice().start();
		// Fails the test if no screen appears within 5 s of start.
		waitUntil(() -> device.screen() != null, 5);
	}

	@After
	public void stopApp() {
		device.stop();
	}

	protected void waitUntil(BooleanSupplier condition, double seconds) {
		// Polls at most seconds × 10 times, 0.1 s apart, so 5 s gives 50 polls; the loop stops
		// early once the condition holds.
		for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
			device.waitFor(0.1);
		}
		// The condition is checked once more after the loop, so one that turns true during the
		// last wait still passes.
		assertTrue("waited " + seconds + " s", condition.getAsBoolean());
	}

	protected void until(String screen) {
		waitUntil(() -> device.screenName().equals(screen), 10);
		// A further 0.1 s gives the new screen time to set up its actors before the test touches
		// them.
		device.waitFor(0.1);
	}

	/** The actors of one class on the stage shown. */
	protected <T> List<T> actors(Class<T> type) {
		List<T> found = new ArrayList<T>();
		device.between(() -> {
			for (Actor actor : device.stage().getActors()) {
				if (type.isInstance(actor)) found.add(type.cast(actor));
			}
		});
		return found;
	}

	/** Taps the middle of an actor on the stage. */
	protected void tap(Actor actor) {
		// Stage y grows upwards while taps are measured from the top, so the centre is flipped: y
		// = HEIGHT − actor y − half its height.
		device.tap(actor.getX() + actor.getWidth() / 2, GameDevice.HEIGHT - actor.getY() - actor.getHeight() / 2);
	}

	/** From the main screen through the map to level 1, its info panel closed. */
	protected void playLevel1() {
		until("MainScreen");
		device.tap(700, 64);
		until("MapScreen");
		// Read before entering the level, since entering shows the info panel only when this flag
		// is false.
		boolean infoShown = new LevelData().showInfo();
		device.tap(103, 100);
		until("PlayScreen");
		if (!infoShown) {
			waitUntil(() -> !actors(InfoActor.class).isEmpty(), 2);
			// A tap on the panel closes it and must unpause the game.
			device.tap(400, 240);
			assertEquals(false, BubblesGame.PAUSE);
		}
		device.waitFor(0.4);
	}

	/** Taps the bubbles that carry the open targets' figures until all are matched. */
	protected void matchTargets() {
		for (int i = 0; i < PlayScreen.dfigures.size(); i++) {
			final int target = i;
			final BubbleActor[] bubble = new BubbleActor[1];
			// Waits up to 40 s for this target to be matched already or for a bubble with its
			// figure to be inside the tap box; the one-slot array lets the lambda hand the found
			// bubble out.
			waitUntil(() -> PlayScreen.okdfigures.get(target) == 1 || (bubble[0] = bubbleFor(PlayScreen.dfigures.get(target))) != null, 40);
			// A target already matched by an earlier bubble needs no tap.
			if (PlayScreen.okdfigures.get(target) == 0) tap(bubble[0]);
			assertEquals(1, (int)PlayScreen.okdfigures.get(target));
		}
	}

	private BubbleActor bubbleFor(DFigureActor target) {
		for (BubbleActor bubble : actors(BubbleActor.class)) {
			// The box keeps out bubbles still off the left edge at x = -width or near the far
			// edges of the stage.
			if (bubble.Figure.IDACTOR().equals(target.IDACTOR()) && bubble.getX() > 0 && bubble.getX() < 700
					&& bubble.getY() > 0 && bubble.getY() < 400) return bubble;
		}
		return null;
	}

	/** A saved level list of the 24 levels: the ones given are "1", the others "0". */
	protected static String list(int... ones) {
		// Example: list(1, 3) gives "1,0,1," followed by 21 "0," entries; every entry, the last
		// included, ends with a comma.
		String list = "";
		for (int level = 1; level <= 24; level++) {
			boolean one = false;
			for (int given : ones) one |= given == level;
			list += (one ? "1" : "0") + ",";
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// A Class owner reads a static field (get with null); any other owner reads a field
			// declared on its own class, not an inherited one.
			Field field = (owner instanceof Class ? (Class<?>)owner : owner.getClass()).getDeclaredField(name);
			field.setAccessible(true);
			return (T)field.get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test instead of surfacing a checked exception.
			throw new AssertionError(e);
		}
	}
}
