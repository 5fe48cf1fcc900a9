/*
 * An ApplicationListener whose lifecycle methods are all empty. Its only job is to keep the
 * IActivityRequestHandler given to its constructor in a static field, which getActivity() returns
 * to the rest of the game.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.ApplicationListener;

/**
 * Keeps the activity that MainActivity hands in, so the screens can ask it for ads and
 * analytics through getActivity().
 */
public class Hdl implements ApplicationListener {

	/**
	 * Static, so the last Hdl constructed wins, and getActivity() returns null until one has been
	 * built.
	 */
	private static IActivityRequestHandler activity;

	public Hdl(IActivityRequestHandler handler) {
		activity = handler;
	}

	public static IActivityRequestHandler getActivity() {
		return activity;
	}

	@Override
	public void create() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
