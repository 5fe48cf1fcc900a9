/*
 * Lays out a line of text as one stage Image per character, cutting each glyph from font.png with
 * the x offset and width that FFont maps to the character's byte value. The images sit on the
 * stage directly, so this actor draws nothing itself, and Dispose takes them off again.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wdg.BubblesGame.BubblesGame;
import wdg.BubblesGame.FFont;

public class SentenceActor extends Actor {

	private Integer px;
	private List<Image> Chract;
	
	public SentenceActor(String line,Stage stage,Integer x,Integer y) {
		
		px=x;
		Chract= new ArrayList<Image>();
		
		FFont font = new FFont();
		Map<String, Integer[]> MFont = font.LFont();
		
        try {
        	
			byte[] bytes = line.getBytes("US-ASCII");
			
			for (int i = 0; i < bytes.length; i++){
				
				// Keys are the byte's decimal value as text; a character without an FFont entry
				// makes MFont.get return null, and the lookup below throws.
				String ltt=""+(int) bytes[i];
				
				TextureRegion tch=new TextureRegion(BubblesGame.MANAGER.get("data/font/font.png", Texture.class),MFont.get(ltt)[0],0,MFont.get(ltt)[1],23);
				Image ich=new Image(tch);
				ich.setPosition(px, y);
				stage.addActor(ich);
				Chract.add(ich);
				// Advancing by the glyph width packs letters edge to edge: starting at x 100, a
				// 9-wide glyph puts the next one at 109.
				px=px+MFont.get(ltt)[1];
			}
			
        	
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}	
	public void Dispose (){
		
		for(int j=0;j<Chract.size();j++){
			Chract.get(j).remove();
		}
		Chract.removeAll(Chract);
		
	}


}
