/*
 * Plays a full-screen looping animation of eight 800x480 frames from flash.png, stretched to
 * 1280x800 when drawn.
 */
package wdg.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;

public class FlashActor extends Actor {
	private Animation animation;
	private TextureRegion show_frame;
	private TextureRegion[] region_frames;
	private float state_time;
    
	public FlashActor(){
		TextureRegion[][] temp_region = TextureRegion.split(BubblesGame.MANAGER.get("data/animation/flash.png", Texture.class) , 800, 480);
		int index = 0, i , j;
		region_frames = new TextureRegion[8];
		// Frames are read row by row from a 4x2 grid, so frame order is (0,0), (0,1), (1,0) and so
		// on.
		for(i=0 ; i < 4; i++)
			for(j=0 ;j < 2; j++)
				region_frames[index++] = temp_region[i][j];
		
		setSize(1280 , 800);
		animation = new Animation(0.11f, region_frames);
		state_time = 0f;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		// The clock advances on every draw with no pause check, and looping is on, so the flash
		// never stops while the actor is on stage.
		state_time += Gdx.graphics.getDeltaTime();
		show_frame = animation.getKeyFrame(state_time, true);
		batch.draw(show_frame, getX(), getY(), getOriginX(), getOriginY(),
				1280, 800, getScaleX(), getScaleY(), getRotation());
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}	
}
