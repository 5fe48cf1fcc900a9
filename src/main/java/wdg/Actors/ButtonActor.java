/*
 * Generic image button cut from init.png, whose touch behaviour is chosen by a type string at
 * construction. Types switch screens through the BubblesGame instance or call PlayScreen's static
 * pause and resume. NEXT reads the level list from AbstractScreen.datagame() and starts the
 * following level, falling back to the map after the last one.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import wdg.BubblesGame.AbstractScreen;
import wdg.BubblesGame.BubblesGame;
import wdg.BubblesGame.MapScreen;
import wdg.BubblesGame.PlayScreen;

/**
 * Button cut from init.png at x, y; its type says what a touch does.
 */
public class ButtonActor extends Actor {
	private TextureRegion Button;

	public ButtonActor(int x, int y, int width, int height, final String type, final BubblesGame game) {
		Button = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), x, y, width, height);
		setSize(Button.getRegionWidth(), Button.getRegionHeight());

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Types are compared as exact strings; an unknown type does nothing but still
				// consumes the touch.
				if (type.equals("HOME")) {
					game.setScreen(game.MAIN);
				} else if (type.equals("MAP")) {
					game.setScreen(game.MAP);
				} else if (type.equals("PAUSE")) {
					PlayScreen.touchPause();
				} else if (type.equals("RESUME")) {
					PlayScreen.b_resume();
				} else if (type.equals("RETRY")) {
					game.setScreen(game.GAMEPLAY);
				} else if (type.equals("NEXT")) {
					// updateLevel has just opened the level after CURRENTLEVEL (1-based), at index CURRENTLEVEL
					AbstractScreen.Config data = AbstractScreen.datagame();
					// The bound check is needed because after the last level there is no entry at
					// index CURRENTLEVEL in levelsgame.
					if (BubblesGame.CURRENTLEVEL < data.levelsgame.size()) {
						// The page is CURRENTLEVEL / 12 + 1, with 12 levels to a page: after level
						// 12 the next level (index 12, level 13) is on page 2, and after level 11
						// it is on page 1.
						MapScreen.playLevel((AbstractScreen.Position) data.levelsgame.get(BubblesGame.CURRENTLEVEL),
								BubblesGame.CURRENTLEVEL / 12 + 1);
					} else {
						game.setScreen(game.MAP);
					}
				}
				// Every type returns true, so the touch never reaches actors behind the button.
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
