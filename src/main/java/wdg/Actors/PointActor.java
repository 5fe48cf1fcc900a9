/*
 * Draws a 30x29 marker cut from the shared init atlas and, once newPoint has switched it on, plays
 * a five-frame overlay animation on top of it. The constructor builds both regions from textures
 * that BubblesGame.MANAGER must already have loaded, and draw picks plain or animated output from
 * the isPoint flag.
 */
package wdg.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.AbstractScreen;
import wdg.BubblesGame.BubblesGame;

public class PointActor extends Actor {

		private TextureRegion Point, show_frame;
		private TextureRegion[] region_frames;
		private Animation animation;
		
	    public boolean isPoint = false;
		private float state_time;


		public PointActor() {
			
			Point = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 2003, 0, 30, 29);
			setSize(Point.getRegionWidth(), Point.getRegionHeight());

			TextureRegion[][] temp_region;
			// The 150x29 strip splits into one row of five 30x29 cells, so the loops below copy
			// temp_region[0][0..4] in order.
			temp_region = new TextureRegion(BubblesGame.MANAGER.get("data/animation/animations.png", Texture.class), 804, 0, 150,29).split(30, 29);
			
			region_frames = new TextureRegion[5];
			int index = 0;
			for (int i = 0; i < 1; i++) {
				for (int j = 0; j < 5; j++) {
					region_frames[index++] = temp_region[i][j];
				}
			}

			// At 0.11 s per frame the non-looping animation lasts 0.55 s, after which getKeyFrame
			// keeps returning the last frame.
			animation = new Animation(0.11f, region_frames);
			state_time = 0f;
		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			if (isPoint) {

				// state_time only grows and is never reset here, so the overlay plays once from
				// the first newPoint call onward and then holds its last frame.
				state_time += Gdx.graphics.getDeltaTime();
				show_frame = animation.getKeyFrame(state_time, false);

				batch.draw(Point, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),	getScaleY(), getRotation());
				batch.draw(show_frame, getX(), getY(), getOriginX(), getOriginY(), 30, 29, getScaleX(),getScaleY(), getRotation());
	
			}else{
				batch.draw(Point, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),	getScaleY(), getRotation());
			}
		}

		@Override
		public void act(float delta) {
			super.act(delta);
		}
		public void newPoint(Integer point){
		      isPoint=true;
		      AbstractScreen.setSound("newpoint.mp3", 1);
		}
}
