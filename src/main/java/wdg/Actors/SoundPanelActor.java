/*
 * Shows a 155x89 panel from the init atlas holding music and sound toggle buttons, which are added
 * to the stage as separate actors. Each draw call moves the buttons to fixed offsets inside the
 * panel, so they follow wherever the panel is placed.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import wdg.BubblesGame.BubblesGame;

public class SoundPanelActor extends Actor {
	
	private TextureRegion panel=new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 1831,439,155,89);
	private ButtonSoundActor BMusic,BSound;
	
	public SoundPanelActor(Stage stage) {
		
		setSize(panel.getRegionWidth(),panel.getRegionHeight()); 
		
		//Add button for music
	    BMusic = new ButtonSoundActor(stage,"MUSIC");
	    BMusic.setPosition(30,24);
	    stage.addActor(BMusic);
	    
	    //Add button for sound
	    BSound = new ButtonSoundActor(stage,"SOUND");
	    BSound.setPosition(85,24);
	    stage.addActor(BSound);
	    
	    setZIndex(100);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		batch.draw(panel, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		
		// Offsets (30,24) and (85,24) are relative to the panel's corner, so the positions set in
		// the constructor are overwritten on the first draw.
		BMusic.setPosition(getX()+30,getY()+24);
	    BSound.setPosition(getX()+85,getY()+24);
	}

	/**
	 * Leaving act empty skips super.act, so actions added to this panel never run.
	 */
	@Override
	public void act(float delta) {
	
	}
	public void zIndexButton(){
		BMusic.setZIndex(205);
		BSound.setZIndex(206);
	}
	public void deleteButton(){
		BMusic.remove();
		BSound.remove();
	}
}
