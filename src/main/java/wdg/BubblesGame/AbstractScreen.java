/*
 * Base for the game's screens, holding state they share statically: the game, one looping Music
 * track and its file name. setMusic swaps the track only when the file changes and then plays or
 * pauses it from the stored mute preference, while setSound plays preloaded effects unless sounds
 * are muted. targetScreenSet acts on the back target kept in BubblesGame.targetScreen[0], and
 * datagame reads the level list from JSON.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;
import java.util.Locale;

public abstract class AbstractScreen implements Screen {

	

	protected static BubblesGame game;
	static String fMusic;
	static Music music;
	static LevelData Levels;


	public AbstractScreen(BubblesGame game) {
		AbstractScreen.game = game;
		fMusic = null;
		
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	public void setMusic(String filemusic,float vol) {

		Levels=new LevelData();
		
		// Passing the same file as before keeps the current Music, so the volume argument only
		// takes effect when a new track is created.
		if (!filemusic.equals(fMusic)) {
			if (fMusic!=null) {
				music.dispose();
			}
			music = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/music/"+filemusic, Files.FileType.Internal));
			fMusic=filemusic;
			music.setVolume(vol);
			music.setLooping(true);
		}
		if (Levels.musicMute()) {
			setMute();
		}else{
			setPlay();
		}
	}

	public static void setSound(String filesound,float vol){
		
		Levels=new LevelData();
		if(!Levels.soundMute()){
	        BubblesGame.MANAGER.get("data/song/"+filesound,Sound.class).play(vol);
		}
	}

	/**
	 * setMute and setPlay need setMusic to have run first, since music stays null until then.
	 */
	public static void setMute() {
		music.pause();
	}

	public static void setPlay() {
		music.play();
	}

	public void targetScreenSet(){
		
		switch (BubblesGame.targetScreen[0]) {
		case LOADING:
			Gdx.app.exit();
		  break;
		case PLAYSCREEN:
			game.setScreen(game.GAMEPLAY);
		  break;
		case MAINSCREEN:
			game.setScreen(game.MAIN);
		  break;
		case MAPSCREEN:
		  game.setScreen(game.MAP);
		  break;

		case EXIT:
		  Gdx.app.exit();
		 break;
		}
	}

	public static class Config {
		public String name;
		public ArrayList<?> levelsgame;
	  }
	
	public static class Position {
		public int x;
		public int y;
		public int level;
		public int time;
		public int enabled;
		public int succeed;
		public String name;
		public int points;
		public String nameimg;
		public String music;
		public int efigures;
		public int n_figures;
		public float output_speed;
		public int bg_pos_x;
		public int bg_pos_y;
		public int timg_pos_x;
		public int timg_pos_y;
	}
	   
	public static Config datagame() {

		FileHandle handle = Gdx.files.internal("data/info_bg_data.json");
		String fileContent = handle.readString();
		
		Json json = new Json();
		
	    // Without this, Json could not tell that levelsgame entries should be built as Position
	    // objects.
	    json.setElementType(Config.class, "levelsgame", Position.class);
		
		Config data = json.fromJson(Config.class,fileContent);
		
		return data;
		}	
	
	public static enum screenTarget{
		LOADING, PLAYSCREEN, MAINSCREEN, MAPSCREEN, EXIT
	}

	public static String lang(){
		String lang=Locale.getDefault().toString();	
		// With LANGDEFAULT "es_US" the prefix is "es_": locale es_ES gives "(ES)", while en_US or
		// a bare "es" gives "(EN)".
		return lang.startsWith(BubblesGame.LANGDEFAULT.substring(0,3))?"(ES)":"(EN)";
	}
	
}
