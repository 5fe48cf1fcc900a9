/*
 * Draws one randomly picked figure tile and, once other code sets isFigure, plays an 11-frame
 * 70x70 effect over it a single time. The constructor picks the tile through drawfigure, cuts the
 * frames from animations.png and starts the clock through initAnimation. When the effect ends,
 * draw sets completionAnimate and calls PlayScreen.newPanel once.
 */
package wdg.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;
import wdg.BubblesGame.PlayScreen;

public class DFigureActor extends Actor {
	private Animation animation;
	private TextureRegion Figure;
	private TextureRegion[] region_frames;
	private TextureRegion show_frame;
	private float state_time;
	
	public boolean isFigure = false;

	private Integer idFigure;
	public boolean completionAnimate = false;
	
	public DFigureActor(){
		drawfigure();
		
		// A 770x70 strip split into 70x70 cells gives one row of 770/70 = 11 frames, which fills
		// region_frames exactly.
		TextureRegion trisfigure = new TextureRegion(BubblesGame.MANAGER.get("data/animation/animations.png", Texture.class),0, 60, 770, 70);
		TextureRegion[][] temp_region = trisfigure.split(70, 70);
		int index = 0, i, j;
		region_frames = new TextureRegion[11];
		
		for(i=0 ; i < 1 ; i++)
			for(j=0; j < 11; j++ )
				region_frames[index++] = temp_region[i][j];
		
		initAnimation();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		if(isFigure){
			if(!BubblesGame.PAUSE){
				// Time advances only while the game is not paused, so a pause freezes the effect;
				// the -12/-13 offset centres the 70x70 frame over the 46x46 tile, since (70-46)/2
				// = 12.
				state_time += Gdx.graphics.getDeltaTime();
				show_frame = animation.getKeyFrame(state_time, false);
				batch.draw(show_frame, getX() - 12, getY() - 13, getOriginX(), getOriginY(),
						70, 70, getScaleX(), getScaleY(), getRotation());
			}
			batch.draw(Figure, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
			
			// The animation does not loop and lasts 11 x 0.0814 ≈ 0.9 s; the completionAnimate
			// guard stops newPanel being called again on every later frame.
			if(!completionAnimate && animation.isAnimationFinished(state_time)){
				completionAnimate = true;
				PlayScreen.newPanel();
			}
		}else{
			batch.draw(Figure, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);

	}

	public Integer IDACTOR()
	{
		return idFigure;
	}
	
	public void drawfigure()
	{		
		// Math.random is in [0,1), so the truncated index runs from 0 to N_FIGURES-1; the tile x
		// is index*46, e.g. index 3 reads x = 138.
		double f_figure = Math.random()*BubblesGame.N_FIGURES ;
		idFigure = (int)f_figure;
		Figure = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), (int)f_figure * 46,
				BubblesGame.TYPEIMG_POS_Y, 46, 46	);

		setSize(Figure.getRegionWidth(), Figure.getRegionHeight());
	
	}
	
	public void initAnimation(){
		// Calling this again restarts the effect because state_time is reset, but
		// completionAnimate is left as it is.
		animation = new Animation(0.0814f, region_frames);
		state_time = 0f;
	}
}
