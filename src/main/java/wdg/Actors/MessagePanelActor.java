/*
 * Builds a modal panel of type PAUSE, GAMEOVER or NEXTLEVEL together with its buttons. The
 * constructor adds the buttons to the stage off-screen at y = -100, and each draw moves them into
 * place relative to the panel. Buttons therefore show up only once the panel has been drawn.
 * removeActors and statep act on the same set of buttons, which depends on the type.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import wdg.BubblesGame.AbstractScreen;
import wdg.BubblesGame.BubblesGame;

public class MessagePanelActor extends Actor {
	private ButtonActor BMap;
	private ButtonActor BHome;
	private ButtonActor BResume;
	private ButtonActor BRetry;
	private ButtonActor BNextLevel;
	private int mHome = 0, mRetry = 0;
	private TextureRegion panel = new TextureRegion(BubblesGame.MANAGER.get("data/panel.png", Texture.class), 0 , 764 , 405, 260);
	private TextureRegion face;
	private typePanel Tpanel;
			
	public MessagePanelActor(final String type, final BubblesGame game, final Stage stage){
		setSize(panel.getRegionWidth(), panel.getRegionHeight());
		
		// The type string is matched without regard to case; a name that is not PAUSE, GAMEOVER or
		// NEXTLEVEL makes valueOf throw IllegalArgumentException.
		Tpanel = typePanel.valueOf(type.toUpperCase());
		
		// y picks the face row in panel.png; NEXTLEVEL keeps it at 0.
		int y = 0;
		
		BHome = new ButtonActor(1832, 170 , 80,60,"HOME",game);
		BHome.setPosition(0, -100);
		stage.addActor(BHome);
		
		BMap = new ButtonActor(1914, 233 , 80,60,"MAP",game);
		BMap.setPosition(0, -100);
		stage.addActor(BMap);
		
		BRetry = new ButtonActor(1914, 296 , 80,60,"RETRY",game);
		BRetry.setPosition(0, -100);
		stage.addActor(BRetry);
		
		switch (Tpanel) {
		
		case PAUSE:
			BResume = new ButtonActor(1832, 296 , 80,60,"RESUME",game);
			BResume.setPosition(0, -100);
			stage.addActor(BResume);
			
			y= 470;
			break;
			
		// Game over has no Resume or Next button, so Home and Retry are pushed right by 48 and 95
		// px to spread over the space left free.
		case GAMEOVER:
			AbstractScreen.setSound("levelno.mp3", 1f);		
			y= 235;
			
			//destinar botones para game over
			mHome = 48;
			mRetry = 95;
			
			break;
			
		case NEXTLEVEL:
			BNextLevel = new ButtonActor(1832, 233 , 80,60,"NEXT",game);
			BNextLevel.setPosition(0, -100);
			stage.addActor(BNextLevel);
			
			AbstractScreen.setSound("levelok.mp3", 1f);
			break;

			
		}
		
		//pick the face image for the panel type
		face = new TextureRegion(BubblesGame.MANAGER.get("data/panel.png", Texture.class), 0 , y , 252, 235);
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		//draw panel image
		batch.draw(panel, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
		
		//draw panel face
		batch.draw(face, getX() + 73 , getY() + 40 , getOriginX(), getOriginY(), 252, 235,
				getScaleX(), getScaleY(), getRotation());
		
		//change the positions of the buttons 
		switch (Tpanel) {
		
		case PAUSE:
			BResume.setPosition(getX() + 305, getY() + 20);
			// The very large z index puts the buttons on top of other stage actors; it is set
			// again on every frame.
			BResume.setZIndex(898989);
		break;
	
		case NEXTLEVEL:
			BNextLevel.setPosition(getX() + 305, getY() + 20);
			BNextLevel.setZIndex(898989);
			
			break;

		}
		
		BMap.setPosition(getX() + 20, getY() + 20);
		BMap.setZIndex(898989);
		
		BHome.setPosition(getX() +  115 + mHome, getY() + 20);
		BHome.setZIndex(898989);
		
		BRetry.setPosition(getX() + 210 + mRetry, getY() + 20);
		BRetry.setZIndex(898989);

	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
	}
	
	/**
	 * BResume and BNextLevel exist only for their own type; the switch keeps these calls off the
	 * fields that stay null.
	 */
	public void removeActors(){
		BMap.remove();
		BHome.remove();
		BRetry.remove();
		
		switch (Tpanel) {
		
			case PAUSE:
				BResume.remove();
				break;
			case NEXTLEVEL:
				BNextLevel.remove();
				break;
		}
	}
	
	public void PHidden(){
		statep(false);
	}
	
	/**
	 * Shows or hides the panel together with every button that exists for its type.
	 */
	public void statep(Boolean val){
		BHome.setVisible(val);
		BMap.setVisible(val);
		BRetry.setVisible(val);
		
		switch (Tpanel) {
		
			case PAUSE:
				BResume.setVisible(val);
				break;
			case NEXTLEVEL:
				BNextLevel.setVisible(val);
				break;
		}
		
		setVisible(val);
	}
	
	public void PShow(){
		statep(true);
	}
	
	
	public enum typePanel{
        PAUSE,
        GAMEOVER,
        NEXTLEVEL;
	}
	
}
