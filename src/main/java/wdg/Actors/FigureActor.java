/*
 * Shows one static tile from init.png and keeps its id and type for callers to query through
 * IDACTOR and TYPEFIGURE. The type chosen in the constructor decides both the image and the id,
 * and demodraw can later swap the image.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;

public class FigureActor extends Actor {

	private Integer idFigure;
	private Integer typeFigure;
	private TextureRegion Figure;


	public FigureActor(final Integer posx, final Integer posy, final Integer typeFigure, final Integer idfigure){
		
		this.idFigure = idfigure;
		// Type 2 always reports id -2, whatever idfigure was passed.
		if(typeFigure == 2){
			this.idFigure = -2;
		}
		this.typeFigure = typeFigure; 
		
		// Only type 1 uses the caller's posx/posy as a 46x46 cell; every other type uses one fixed
		// 51x46 region and ignores posx/posy.
		if(typeFigure == 1)
		Figure = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), posx, posy, 46, 46	);
		else
		Figure = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1997, 167, 51, 46	);
		
		
		setSize(Figure.getRegionWidth(), Figure.getRegionHeight());
		
	      
	}
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(Figure, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
	}
	
	public Integer IDACTOR(){
		return idFigure;
	}
	
	public Integer TYPEFIGURE(){
		return typeFigure;
	}
	
	/**
	 * Swaps in a fixed 46x46 image and resizes to it; id and type stay unchanged.
	 */
	public void demodraw()
	{		
		Figure = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 1022, 233, 46, 46);
		setSize(Figure.getRegionWidth(), Figure.getRegionHeight());
	}

}
