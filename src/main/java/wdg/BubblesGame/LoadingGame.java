/*
 * Loading screen that shows a background and a progress bar while BubblesGame.MANAGER finishes the
 * queued assets, then switches to the main screen. show builds the stage, render advances loading
 * one step per frame and feeds its progress to the bar, and hide releases what show created.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import wdg.Actors.ProgressbarActor;

public class LoadingGame extends AbstractScreen {


	Stage stage;
	TextureRegion rbg;
	ProgressbarActor progressbar;
	Texture bgscreen;

	public LoadingGame(BubblesGame game) {
		super(game);

	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		stage.act();
		stage.draw();
		

		// Progress is read before update, so the bar shows the previous frame's value.
		progressbar.pbar(BubblesGame.MANAGER.getProgress());
		
		 // update loads a slice of the queue and returns true only once everything is loaded.
		 if(BubblesGame.MANAGER.update()){
			game.setScreen(game.MAIN);
		}
	}


	public void show() {

		// Shifts the current screen into the back slot before marking this screen as current, so
		// targetScreenSet leads back to the screen shown before.
		BubblesGame.targetScreen[0]=BubblesGame.targetScreen[1];
		BubblesGame.targetScreen[1]=AbstractScreen.screenTarget.LOADING;
		stage = new Stage(BubblesGame.WIDTH_SCREEN, BubblesGame.HEIGHT_SCREEN, true, game.SB) {

			@Override
			public boolean keyDown(int keyCode) {

				if (keyCode == Keys.BACK) {
					targetScreenSet();
				}
				return false;
			}
		};
		
		bgscreen = new Texture(Gdx.files.internal("data/bg/bgloading.png"));
		bgscreen.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		rbg = new TextureRegion(bgscreen,0,0,BubblesGame.WIDTH_BG,BubblesGame.HEIGHT_BG);
		Image background = new Image(rbg);
		background.setFillParent(true);
		stage.addActor(background);
		
		progressbar = new ProgressbarActor(stage.getWidth());
		progressbar.setPosition(0,0);
		stage.addActor(progressbar);
	
	}

	@Override
	public void hide() {

		  // Runs on leaving for MAIN and releases the textures loaded in show.
		  bgscreen.dispose();
		  rbg.getTexture().dispose();
		  progressbar.dispose();
		  dispose();

	}

	@Override
	public void dispose() {

	}

	@Override
	public void resize(int width, int height) {
		
	}
}
