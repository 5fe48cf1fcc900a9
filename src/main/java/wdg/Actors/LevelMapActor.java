/*
 * Draws one level button on the scrolling map. It shows an enabled or disabled look, and for
 * completed levels it adds a badge, a score label and the best time, drawn digit by digit from
 * sprites. Every element is shifted by PanelMapActor.movScreen(), so the buttons follow the map
 * panel's x as it scrolls.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import wdg.BubblesGame.BubblesGame;
import wdg.BubblesGame.LevelData;
import wdg.BubblesGame.MapScreen;

public class LevelMapActor extends Actor{
	
	final Integer Enabled;
	final Integer Level;
	private Integer Succeed;
	private TextureRegion Levelbtn;
	private TextureRegion LevelSucceed;
	private String score;
	private TextureRegion Score;
	
	public LevelMapActor( final Integer enabled, final Integer level, final Integer succeed, final Integer bgbtn_x, final Integer bgbtn_y){
		Enabled = enabled;
		Level = level;
		Succeed = succeed;

		// The disabled look sits 168 px right of the enabled one on the sheet; each enabled button
		// also sets CURRENTLEVEL, so the last enabled button built wins.
		if(enabled == 1){
			Levelbtn = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), bgbtn_x, bgbtn_y , 167,100);
			BubblesGame.CURRENTLEVEL = Level;
		}
		else
			Levelbtn = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), bgbtn_x + 168, bgbtn_y, 167,100);
		
		if(Succeed == 1){
			LevelSucceed= new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 1973 , 95 ,50, 44);
			Score = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 1973, 140 , 53, 22);
			LevelData Levels = new LevelData();
			String[] a_Levels = Levels.BestTime();
			// Level numbers start at 1, so level 1 reads best-time entry 0.
			score = a_Levels[Level - 1 ];
			
		}
		
		setSize(Levelbtn.getRegionWidth(), Levelbtn.getRegionHeight());
		
		this.setName("itemLevel");
	}

	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	
		// movScreen returns the panel's x from its most recent draw, not necessarily this frame's.
		batch.draw(Levelbtn, getX() + PanelMapActor.movScreen() , getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
		
		// MapScreen.zIndex() runs on every draw of every level button.
		MapScreen.zIndex();
		
		if(Succeed == 1){
			batch.draw(LevelSucceed, getX() + PanelMapActor.movScreen() + 115 , getY() + 2 , getOriginX(), getOriginY(), 50, 44,
					getScaleX(), getScaleY(), getRotation());
			
			batch.draw(Score, getX() + PanelMapActor.movScreen() + 1 , getY() + 76 , getOriginX(), getOriginY(), 53, 22,
					getScaleX(), getScaleY(), getRotation());

			Integer Timepx = 1837;
			Integer i;
			 
			// draw the best time digit by digit
			for(i=0; i < score.length(); i++){
				
				int num = Character.digit(score.charAt(i), 10);
				// Digit glyphs are 7 px wide starting at x = 1837, so a 5 reads x = 1872; on
				// screen, digits are placed 6 px apart.
				batch.draw(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), (Timepx + num * 7), 425 , 7, 14), 
						PanelMapActor.movScreen() + 22 + getX() + i * 6, getY() + 79, getOriginX(), getOriginY(), 7, 14,
						getScaleX(), getScaleY(), getRotation());
			}

			// After the loop i equals the score length, so this glyph goes just past the last
			// digit; for "12" it sits at +24 + 14 = 38.
			batch.draw(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 1908, 431 , 7, 9), 
					PanelMapActor.movScreen() + 24 + getX() + i * 7, getY() + 80, getOriginX(), getOriginY(), 7, 9,
					getScaleX(), getScaleY(), getRotation());
			
			


		
		}
	
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	public final Integer getLevel() {
		return Level;
	}
	
	public final Integer getEnabled() {
		return Enabled;
	}
	
	
	
	
	
}
