/*
 * Mute toggle for music or for sound effects, chosen by the type string. It reads the saved mute
 * flag through LevelData when built and draws the off image while muted. Each touch flips the flag
 * and saves it; for music it also stops or restarts playback through AbstractScreen.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import wdg.BubblesGame.AbstractScreen;
import wdg.BubblesGame.BubblesGame;
import wdg.BubblesGame.LevelData;

/**
 * MUSIC or SOUND toggle. It shows the saved mute state, and a touch flips and saves it.
 */
public class ButtonSoundActor extends Actor {
	private TextureRegion On, Off;
	/**
	 * True for the music toggle; any type other than "MUSIC" makes a sound-effects toggle.
	 */
	private final boolean music;
	/**
	 * Kept in the actor after the constructor reads it; the toggle built for the next pause panel
	 * reads the saved value again.
	 */
	private boolean mute;

	public ButtonSoundActor(Stage stage, String type) {
		music = type.equals("MUSIC");
		// On and off images sit side by side on init.png, 60x60 each.
		int x = music ? 460 : 600;
		On = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), x, 830, 60, 60);
		// The off image sits 70 pixels right of the on image, leaving a 10-pixel gap between the
		// two 60-pixel regions.
		Off = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), x + 70, 830, 60, 60);
		setSize(On.getRegionWidth(), On.getRegionHeight());

		LevelData Levels = new LevelData();
		mute = music ? Levels.musicMute() : Levels.soundMute();

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				toggle();
				return true;
			}
		});
	}

	private void toggle() {
		// The flag is flipped before saving, so the stored value matches what draw() shows.
		mute = !mute;
		LevelData Levels = new LevelData();
		if (music) {
			Levels.SaveMusicMute(mute);
			if (mute) {
				AbstractScreen.setMute();
			} else {
				AbstractScreen.setPlay();
			}
		} else {
			// The sound mute is only saved; no playback is touched here.
			Levels.SaveSoundMute(mute);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(mute ? Off : On, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
