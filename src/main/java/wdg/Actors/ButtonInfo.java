/*
 * Info button image for the pause panel, a fixed 60x60 region of init.png; it adds no listener, so
 * it reacts to nothing until PlayScreen attaches one.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;

/**
 * Info button of the pause panel; PlayScreen adds what a touch does.
 */
public class ButtonInfo extends Actor {
	/**
	 * The region is fetched from the asset manager when the actor is built, so init.png must
	 * already be loaded by then.
	 */
	private TextureRegion Info = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 740, 830, 60, 60);

	public ButtonInfo() {
		setSize(Info.getRegionWidth(), Info.getRegionHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(Info, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
