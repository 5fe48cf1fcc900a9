/*
 * Draws the fixed info panel region of info.png at its own size and handles no input itself;
 * PlayScreen places it.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;

/**
 * The 414x310 info panel; PlayScreen writes the sentences over it.
 */
public class InfoActor extends Actor {
	/**
	 * Fetched from the asset manager when the actor is built, so info.png must be loaded by then.
	 */
	private TextureRegion Info = new TextureRegion(BubblesGame.MANAGER.get("data/info.png", Texture.class), 0, 16, 414, 310);

	public InfoActor() {
		setSize(Info.getRegionWidth(), Info.getRegionHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(Info, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
