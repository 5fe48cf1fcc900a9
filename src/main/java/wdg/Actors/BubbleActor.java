/*
 * A bubble actor that drifts across the stage carrying a FigureActor, and settles a touch against
 * PlayScreen's shared target lists. Each act() frame moves the bubble along vangle at v pixels a
 * second while the game is neither paused nor over. It then re-centres the figure on the bubble
 * and removes both once the bubble leaves the stage. pop() removes the bubble and then bursts the
 * figure, hands it to the first open matching DFigureActor (updating okdfigures and FIGURE_OK), or
 * shows it briefly as a miss.
 */
package wdg.Actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import wdg.BubblesGame.AbstractScreen;
import wdg.BubblesGame.BubblesGame;
import wdg.BubblesGame.PlayScreen;

/**
 * A bubble that carries a figure across the screen. PlayScreen picks vangle (degrees) from ang
 * and v (pixels a second) from vel after building it; a touch pops it.
 */
public class BubbleActor extends Actor {
	public FigureActor Figure;
	/**
	 * Candidate heading angles in degrees, from 15 below level to 15 above; 0 flies straight to
	 * the right.
	 */
	public float[] ang = {-15f, -8f, 0f, 8f, 15f};
	/**
	 * Candidate speeds in pixels a second; act() multiplies the picked one by delta.
	 */
	public double[] vel = {80, 100, 120, 140};
	public float vangle;
	public float v;

	private TextureRegion Bubble = new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class), 0, 830, 70, 70);
	private Integer pos_y_init;
	/**
	 * Set by the first act() that places the bubble, so the start position is applied once and
	 * later frames only add movement.
	 */
	private boolean entered = false;

	public BubbleActor(FigureActor figure, Integer idBubble, Integer pos_y_init) {
		Figure = figure;
		this.pos_y_init = pos_y_init;
		setSize(Bubble.getRegionWidth(), Bubble.getRegionHeight());

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false leaves the touch unhandled, so a paused or finished game ignores
				// taps on bubbles.
				if (BubblesGame.PAUSE || BubblesGame.GAMEOVER) return false;
				pop();
				return true;
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(Bubble, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The bubble enters from the left edge at its start height.
		if (!entered) {
			// x = -width puts the whole bubble just off the left edge; this placement happens in
			// the first act(), not in the constructor.
			setPosition(-getWidth(), pos_y_init);
			entered = true;
		}
		if (!BubblesGame.PAUSE && !BubblesGame.GAMEOVER) {
			double rad = Math.toRadians(vangle);
			// Example: v = 100, vangle = 8 and delta = 0.016 add about 100 × 0.990 × 0.016 = 1.58
			// to x and 100 × 0.139 × 0.016 = 0.22 to y.
			setPosition(getX() + (float)(v * Math.cos(rad) * delta), getY() + (float)(v * Math.sin(rad) * delta));
		}
		Figure.setPosition(getX() + (getWidth() - Figure.getWidth()) / 2, getY() + (getHeight() - Figure.getHeight()) / 2);

		// Only the right, top and bottom edges end a bubble; the left edge is not checked because
		// bubbles start there, and every angle in ang gives a positive x step.
		if (getX() > getStage().getWidth() || getY() > getStage().getHeight() || getY() < -getHeight()) {
			Figure.remove();
			remove();
		}
	}

	/**
	 * A figure marks the first open target with the same id. One that matches nothing shows the
	 * miss image for a moment; type 2 (id -2) only bursts.
	 */
	public void pop() {
		// The bubble goes in every case; what happens to the figure depends on its type and the
		// open targets.
		remove();
		if (Figure.TYPEFIGURE() == 2) {
			AbstractScreen.setSound("explotion.mp3", 1f);
			Figure.remove();
			return;
		}
		AbstractScreen.setSound("exp_bubble.mp3", 1f);
		for (int i = 0; i < PlayScreen.dfigures.size(); i++) {
			// A 0 in okdfigures marks an open target; the loop stops at the first open one with
			// the same IDACTOR, so one pop fills one target even when two targets share a figure.
			if (PlayScreen.okdfigures.get(i) == 0 && PlayScreen.dfigures.get(i).IDACTOR().equals(Figure.IDACTOR())) {
				PlayScreen.okdfigures.set(i, 1);
				PlayScreen.FIGURE_OK++;
				DFigureActor target = PlayScreen.dfigures.get(i);
				target.isFigure = true;
				target.completionAnimate = false;
				target.initAnimation();
				Figure.remove();
				return;
			}
		}
		// No open target matched, so the figure stays on stage for 0.4 s and is then removed.
		Figure.demodraw();
		Figure.addAction(Actions.sequence(Actions.delay(0.4f), Actions.removeActor()));
	}
}
