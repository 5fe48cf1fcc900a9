/*
 * Draws a bar whose middle stretches to EFIGURES*67 px wide, with fixed caps drawn past its left
 * and right edges.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;

public class PanelActor extends Actor {
	private TextureRegion Panel = new TextureRegion(
			BubblesGame.MANAGER.get("data/init.png", Texture.class), 1859, 0, 113,
			90);
	private TextureRegion Panelleft;
	private TextureRegion Panelright;

	public PanelActor() {
		// The width follows the figure count, e.g. 5 figures give 335 px, and the 113 px middle
		// texture is stretched to fit.
		setSize(BubblesGame.EFIGURES * 67, Panel.getRegionHeight());

		Panelleft = new TextureRegion(BubblesGame.MANAGER.get("data/init.png",
				Texture.class), 1832, 0, 24, 90);
		Panelright = new TextureRegion(BubblesGame.MANAGER.get("data/init.png",
				Texture.class), 1974, 0, 28, 90);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(Panel, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		// The 24 px left cap starts 20 px left of the bar, so it overlaps the bar by 4 px; the
		// right cap starts at width-4 and overlaps it the same way.
		batch.draw(Panelleft, getX() - 20, getY(), getOriginX(), getOriginY(),
				24, getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.draw(Panelright, getX() + getWidth() - 4, getY(), getOriginX(),
				getOriginY(), 28, getHeight(), getScaleX(), getScaleY(),
				getRotation());

	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

}
