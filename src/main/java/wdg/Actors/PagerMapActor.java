/*
 * Draws one 20x20 page-indicator dot from init.png. iPage picks the normal look and iPageSel the
 * selected one, 21 px to its right on the sheet.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;

public class PagerMapActor extends Actor {
	private TextureRegion Page;
	
	public PagerMapActor(){
		iPage();
		// Both looks are 20x20, so the size set here stays right after either method swaps the
		// image.
		setSize(Page.getRegionWidth(), Page.getRegionHeight());
	}
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		batch.draw(Page, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	
	}
	
	public void iPage(){
		Page = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1832, 445, 20, 20);
	}

	public void iPageSel(){
		Page = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1853, 445, 20, 20);
	}
}
