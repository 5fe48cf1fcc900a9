/*
 * Draws a horizontal loading bar: a track stretched across wscreen and a fill whose width pbar
 * sets from a 0 to 1 fraction. Both regions come from the one texture loaded in the constructor,
 * which dispose releases.
 */
package wdg.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ProgressbarActor extends Actor {

		private TextureRegion Progress, ProgressBar;
		private Integer xprogress=0;
		private float wscreen;
		
		public ProgressbarActor(float wscreen) {
			
	        this.wscreen=wscreen;

			Texture bgscreen = new Texture(Gdx.files.internal("data/progressbar.png"));
			ProgressBar = new TextureRegion(bgscreen, 2, 0, 2, 10);
			setSize(wscreen,ProgressBar.getRegionHeight());
			
			// The fill region is zero pixels wide in the texture, and draw stretches it to
			// xprogress, so its width comes only from pbar.
			Progress = new TextureRegion(bgscreen, 0, 0, 0, 10);

		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
				batch.draw(ProgressBar, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());	
				// Height is fixed at 10, matching the region height, while the width grows from 0
				// to wscreen as pbar is called.
				batch.draw(Progress, getX(), getY(), getOriginX(), getOriginY(),xprogress, 10, getScaleX(),	getScaleY(), getRotation());
		}

		@Override
		public void act(float delta) {
			super.act(delta);
		}
		public void pbar(float progress){
			// progress is a fraction from 0 to 1; with wscreen 800, 0.25 gives a fill 200 pixels
			// wide.
			xprogress=(int) (wscreen * progress);
		}
		public void dispose(){
			ProgressBar.getTexture().dispose();
		}
}
