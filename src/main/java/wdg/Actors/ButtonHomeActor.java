/*
 * Main screen button whose image and action both come from its name. "playgame" shows the first
 * image and opens the map; any other name shows the second image and exits the app.
 */
package wdg.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import wdg.BubblesGame.BubblesGame;

/**
 * Main screen button: "playgame" opens the map, "exit" ends the app.
 */
public class ButtonHomeActor extends Actor {
	private TextureRegion Button;

	public ButtonHomeActor(final String name, final BubblesGame game) {
		// The two buttons sit side by side on init.png, 180x60 each.
		int x = name.equals("playgame") ? 80 : 270;
		Button = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), x, 830, 180, 60);
		setSize(Button.getRegionWidth(), Button.getRegionHeight());

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (name.equals("playgame")) {
					game.setScreen(game.MAP);
				} else {
					// Every name other than "playgame" lands here, not only "exit".
					Gdx.app.exit();
				}
				return true;
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(Button, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
