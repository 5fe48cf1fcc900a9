/*
 * Shows the title screen: a background, play and exit buttons, and a tiny corner button that
 * resets saved progress. show builds a fresh Stage each time the screen appears, makes it the
 * input processor, records the screen for back-key handling and pads the stored level lists when
 * the config holds more levels. hide frees the background texture, and render clears to black
 * before the stage acts and draws.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import wdg.Actors.ButtonHomeActor;

public class MainScreen extends AbstractScreen{
	
	Texture bgscreen;
	private Stage stage;
	private TextureRegion rbg;
		
	public MainScreen(BubblesGame game) {
		super(game);
	}	
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor( 0, 0, 0, 0 );
		Gdx.gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
		
		stage.act();
		stage.draw();
	}

	@Override
	public void show() {
		
		Hdl.getActivity().trackerPage("/MainScreen");
		Hdl.getActivity().showAds(true);
		
        //Back Key
		BubblesGame.targetScreen[0] = BubblesGame.targetScreen[1];
        // Slot 0 now holds the screen shown before this one.
        BubblesGame.targetScreen[1] = screenTarget.MAINSCREEN;
		stage = new Stage(BubblesGame.WIDTH_SCREEN, BubblesGame.HEIGHT_SCREEN, true, game.SB) {
			 @Override
			 public boolean keyDown (int keyCode) {
				 if (keyCode == Keys.BACK){
					  targetScreenSet();					 
				 }
				 // The key stays unconsumed after targetScreenSet runs.
				 return false;
			 }
		};
		
		bgscreen = new Texture(Gdx.files.internal("data/bg/home.png")); 
		bgscreen.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		rbg = new TextureRegion(bgscreen, 0, 0, BubblesGame.WIDTH_BG, BubblesGame.HEIGHT_BG);
		
		Image background = new Image(rbg);
		background.setFillParent(true);
		stage.addActor(background);
		
		Gdx.input.setInputProcessor(stage);
		
		setMusic("default.mp3",1f);
		
		// Button Init
		Image btnRestart = new Image(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 0, 0, 16, 16));		
		// A 16x16 hit area at the bottom-left origin; touching it overwrites the enabled,
		// succeeded and best-time lists with "0" and opens the map.
		btnRestart.setBounds(0, 0, 16, 16);
		btnRestart.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				LevelData Levels = new LevelData();
				Levels.SaveEnabled("0");
				Levels.SaveSucceed("0");
				Levels.SaveBestTime("0");
				game.setScreen(game.MAP);
				return true;
			}
		});
		stage.addActor(btnRestart);
		ButtonHomeActor PlayGame = new ButtonHomeActor("playgame", game);
		PlayGame.setPosition(610, 386);
		stage.addActor(PlayGame);
		ButtonHomeActor ExitGame= new ButtonHomeActor("exit", game);
		ExitGame.setPosition(610, 316);
		stage.addActor(ExitGame);
		
		
		// Extend saved level data when the game has more levels than stored
		Config data = datagame();
		LevelData Levels = new LevelData();
		// Runs only when more than 10 entries are stored and the config lists more. Example: 12
		// stored, 15 configured gives dff = 3, so "0,0,0," goes onto the enabled and succeeded
		// lists and ",0,0,0," onto best times.
		if (Levels.LevelEnabled().length > 10 && data.levelsgame.size() > Levels.LevelEnabled().length) {
			int dff = data.levelsgame.size() - Levels.LevelEnabled().length;
			if (dff > 0){
				String newlevels = "";
				for (int i=0;i<dff;i++){
					newlevels = newlevels+"0,";
				}
				String LEnabled =Levels.strEnabled()+newlevels;
				String LSucceed =Levels.strSucceed()+newlevels;
				String LBestTime =Levels.strBestTime()+","+newlevels;
				Levels.SaveEnabled(LEnabled);
				Levels.SaveSucceed(LSucceed);
				Levels.SaveBestTime(LBestTime);
			}
		
		}
	}
	
	@Override
	public void hide() {
		// show loads a new texture on every appearance, so hiding has to release it each time.
		bgscreen.dispose();
		rbg.getTexture().dispose();
		dispose();
	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void resize(int width, int height) {
		// The stage keeps its fixed virtual size whatever the window size, with the camera centred
		// on it.
		stage.setViewport(BubblesGame.WIDTH_SCREEN,
						  BubblesGame.HEIGHT_SCREEN, false);
		stage.getCamera().position.set(BubblesGame.WIDTH_SCREEN/2, BubblesGame.HEIGHT_SCREEN/2, 0);
	}

}
