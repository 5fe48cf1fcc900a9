/*
 * Draws the 2400x480 map background and builds one LevelMapActor for each entry in the game's
 * level list, in list order. When no progress has been saved yet, it first writes the starting
 * enabled, succeeded and best-time values from the level definitions. Each draw stores the panel's
 * x in the static oX, which the level buttons read through movScreen to scroll along with the map.
 */
package wdg.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import wdg.BubblesGame.AbstractScreen;
import wdg.BubblesGame.LevelData;

public class PanelMapActor extends Actor {
	private Texture Tpanel = new Texture(
			Gdx.files.internal("data/bg/bgmap.png"));
	private TextureRegion panel;
	/**
	 * oX is static, so every instance shares one value, set by whichever panel drew last.
	 */
	static float oX;
	private String[] a_enabled;
	private AbstractScreen.Config data;
	private String[] a_succeed;

	public PanelMapActor(Stage stage) {
		Tpanel.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		panel = new TextureRegion(Tpanel, 0, 0, 2400, 480);
		setSize(2400f, 480f);
		data = AbstractScreen.datagame();
		int k = 0;

		LevelData Levels = new LevelData();
		a_enabled = Levels.LevelEnabled();

		// no saved progress yet: initialise it from the level definitions
		if (a_enabled.length == 1) {
			String l = "", s = "", nt="";
			for (final Object e : data.levelsgame) {
				AbstractScreen.Position p = (AbstractScreen.Position) e;
				l += p.enabled + ",";
				s += p.succeed + ",";
				// Each level's best time starts as "0"; each list ends with a comma.
				nt  += "0,";
			}
			
			Levels.SaveEnabled(l);
			Levels.SaveSucceed(s);
			Levels.SaveBestTime(nt);
		}

		// The arrays are read again so they match what was just saved.
		a_enabled = Levels.LevelEnabled();
		a_succeed = Levels.SucceedLevel();

		for (final Object e : data.levelsgame) {
			// k indexes the saved arrays in the same order as levelsgame, so the saved lists need
			// at least one entry for each level.
			int enabled_g = Integer.parseInt(a_enabled[k]);
			AbstractScreen.Position p = (AbstractScreen.Position) e;

			LevelMapActor level = new LevelMapActor(enabled_g, p.level,
					Integer.parseInt(a_succeed[k]), p.bg_pos_x, p.bg_pos_y);
			level.setBounds(p.x, p.y, 167, 100);
			level.setZIndex(k + 100);
			stage.addActor(level);

			k++;
		}

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		batch.draw(panel, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

		// oX is set after the background is drawn, so level buttons drawn later in the same frame
		// use the current x.
		oX = getX();

	}

	@Override
	public void act(float delta) {

		super.act(delta);
	}

	public static float movScreen() {
		return oX;
	}

	public Integer itemLevels() {
		return this.a_enabled.length;
	}

	public String[] a_enabled() {
		return this.a_enabled;
	}

	public AbstractScreen.Config data() {
		return this.data;
	}

	public void dispose() {
		Tpanel.dispose();
		panel.getTexture().dispose();
	}
}
