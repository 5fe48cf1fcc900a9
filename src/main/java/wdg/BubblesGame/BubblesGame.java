/*
 * Sets up an 800x480 virtual screen, queues the textures and sounds the screens use into a shared
 * AssetManager, and starts on the loading screen, which completes the loading. The four screens
 * are built as fields when the game object is constructed, before create runs, and they reach
 * shared state through these static fields. LoadingGame.show shifts targetScreen[1] into
 * targetScreen[0] and writes LOADING into [1], and targetScreenSet reads [0] when back is pressed.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BubblesGame extends Game {
	
	//LANGUAGE DEFAULT
	public static String LANGDEFAULT="es_US";

	// GAME FLAG
	public static boolean PAUSE = false;
	public static boolean GAMEOVER = false;
	public static boolean END = false;
	public static boolean SONG = true;

	// MANAGE LEVEL GAME
	public static int CURRENTLEVEL,EFIGURES,N_FIGURES,TIME_LEVEL;
	public static int POINTS,PLAYLEVEL,PAGELEVEL=0,TYPEIMG_POS_X,TYPEIMG_POS_Y,BGPOS_X,BGPOS_Y;
	public static float OUTPUT_SPEED;
	public static String NAMEFILE, NAMELEVEL, MUSICLEVEL;
	
	public static float BUBBLE_Y_INIT;

	// LOCATION SCREEN
	static final int HEIGHT_BG = 480;
	static final int WIDTH_BG = 800;
	public static int HEIGHT_SCREEN;
	public static int WIDTH_SCREEN;

	public static AssetManager MANAGER;

	// CONDITION OF THE SCREEN TARGET
	public static AbstractScreen.screenTarget[] targetScreen;

	public SpriteBatch SB;
	public final AbstractScreen LOADING = new LoadingGame(this);
	public final AbstractScreen MAIN = new MainScreen(this);
	public final AbstractScreen MAP = new MapScreen(this);
	public final AbstractScreen GAMEPLAY = new PlayScreen(this);
	
	@Override
	public void create() {

		// Both slots start as EXIT, so pressing back on the first loading screen reaches
		// targetScreenSet with EXIT and quits.
		targetScreen = new AbstractScreen.screenTarget[2];
		targetScreen[0] = AbstractScreen.screenTarget.EXIT;
		targetScreen[1] = AbstractScreen.screenTarget.EXIT;

		WIDTH_SCREEN = WIDTH_BG;
		HEIGHT_SCREEN = HEIGHT_BG;
		Gdx.input.setCatchBackKey(true);

		TextureLoader.TextureParameter texpar = new TextureLoader.TextureParameter();
		texpar.magFilter = Texture.TextureFilter.Linear;
		texpar.minFilter = Texture.TextureFilter.Linear;
		MANAGER = new AssetManager();
		SB = new SpriteBatch();

		// Bubbles start 80 pixels below the top: 480 - 80 = 400.
		BUBBLE_Y_INIT=HEIGHT_SCREEN-80;
		
		
		// load only queues assets; LoadingGame.render drives MANAGER.update until they are ready,
		// so none of these can be fetched with get before then.
		MANAGER.load("data/init.png", Texture.class, texpar);
		MANAGER.load("data/panel.png", Texture.class, texpar);
		MANAGER.load("data/animation/animations.png", Texture.class, texpar);
		MANAGER.load("data/animation/flash.png", Texture.class, texpar);
		MANAGER.load("data/font/font.png", Texture.class, texpar);
		MANAGER.load("data/info.png", Texture.class, texpar);
		MANAGER.load("data/song/tictac.mp3", Sound.class);
		MANAGER.load("data/song/explotion.mp3", Sound.class);
		MANAGER.load("data/song/exp_bubble.mp3", Sound.class);
		MANAGER.load("data/song/newpoint.mp3", Sound.class);
		MANAGER.load("data/song/levelno.mp3", Sound.class);
		MANAGER.load("data/song/levelok.mp3", Sound.class);

		setScreen(LOADING);

	}

	@Override
	public void dispose() {

		// Game.dispose hides the current screen first, so its hide cleanup runs before the shared
		// assets are released.
		super.dispose();
		MANAGER.dispose();
		SB.dispose();
		// music is only created once a screen starts playing it
		if (AbstractScreen.music != null) {
			AbstractScreen.music.dispose();
		}

	}

}
