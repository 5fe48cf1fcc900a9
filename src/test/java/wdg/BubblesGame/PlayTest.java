/*
 * Tests of play in level 1 and its results. They match targets by tapping bubbles and fast-forward
 * time with device.speed. Private PlayScreen state (state_time, tictacM, bar, saveTime, the
 * panel's buttons) is reached by reflection. The checks cover points, the ticking sound, winning,
 * time running out, one bubble filling one target, and how best times are kept.
 */
package wdg.BubblesGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.lang.reflect.Method;

import org.junit.Test;

import wdg.Actors.BubbleActor;
import wdg.Actors.ButtonActor;
import wdg.Actors.DFigureActor;
import wdg.Actors.FigureActor;
import wdg.Actors.FlashActor;
import wdg.Actors.MessagePanelActor;
import wdg.Actors.PanelActor;
import wdg.Actors.PointActor;

public class PlayTest extends GameCase {

	@Test
	public void matchingEveryTargetGivesAPointAndNewTargets() {
		playLevel1();
		// The level starts with one panel, two point markers and two targets.
		assertEquals(1, actors(PanelActor.class).size());
		assertEquals(2, actors(PointActor.class).size());
		assertEquals(2, actors(DFigureActor.class).size());
		waitUntil(() -> !actors(BubbleActor.class).isEmpty(), 3);
		BubbleActor bubble = actors(BubbleActor.class).get(0);
		float x = bubble.getX();
		device.waitFor(0.3);
		assertTrue("bubbles move", bubble.getX() > x);

		matchTargets();
		// Filling both targets gives one point, after which both targets are open again.
		waitUntil(() -> PlayScreen.epoints == 1, 3);
		assertTrue(actors(PointActor.class).get(0).isPoint);
		assertEquals(0, (int)PlayScreen.okdfigures.get(0));
		assertEquals(0, (int)PlayScreen.okdfigures.get(1));

		device.back();
		until("MapScreen");
	}

	@Test
	public void ticTacPlaysInTheLastTenSecondsUnlessSoundIsMuted() {
		// Sound is muted before the level starts.
		new LevelData().SaveSoundMute(true);
		playLevel1();
		// Muted: no ticking even at 52 seconds.
		assertFalse(ticTacAfter(52));

		new LevelData().SaveSoundMute(false);
		device.speed = 1;
		// Re-showing the play screen starts state_time again, now with sound on.
		device.between(() -> AbstractScreen.game.setScreen(AbstractScreen.game.GAMEPLAY));
		assertFalse(ticTacAfter(45));
		// Unmuted, the ticking is off at 45 seconds and on at 52.
		assertTrue(ticTacAfter(52));
	}

	private boolean ticTacAfter(float seconds) {
		// Runs the game 30 times faster until state_time passes the mark, then at normal speed for
		// a moment before checking.
		device.speed = 30;
		waitUntil(() -> (float)field(AbstractScreen.game.GAMEPLAY, "state_time") > seconds, 5);
		device.speed = 1;
		device.waitFor(0.1);
		return ((Music)field(PlayScreen.class, "tictacM")).isPlaying();
	}

	@Test
	public void winningShowsNextLevelPanelAndOpensTheNextLevel() {
		playLevel1();
		matchTargets();
		// After the first round the targets reset; a second round ends the level.
		waitUntil(() -> PlayScreen.epoints == 1 && PlayScreen.okdfigures.get(0) == 0 && PlayScreen.okdfigures.get(1) == 0, 3);
		device.waitFor(0.5);
		matchTargets();
		waitUntil(() -> BubblesGame.END, 3);
		device.waitFor(0.5);
		assertEquals(1, actors(MessagePanelActor.class).size());
		assertEquals(1, actors(FlashActor.class).size());
		LevelData levels = new LevelData();
		// Level 1 is saved as won, level 2 is opened, and a best time above 0 is recorded.
		assertTrue(levels.strSucceed().startsWith("1,0,"));
		assertTrue(levels.strEnabled().startsWith("1,1,0,"));
		assertTrue(Integer.parseInt(levels.BestTime()[0]) > 0);

		// The next-level button starts level 2 at once.
		tap((ButtonActor)field(PlayScreen.PanelMessage, "BNextLevel"));
		until("PlayScreen");
		assertEquals(2, BubblesGame.CURRENTLEVEL);
		assertFalse(BubblesGame.END);
	}

	@Test
	public void timeOverShowsGameOverPanelAndRetryStartsAgain() {
		playLevel1();
		device.speed = 30;
		// At 30 times speed the level time runs out within 5 s of real time.
		waitUntil(() -> BubblesGame.GAMEOVER, 5);
		device.speed = 1;
		device.waitFor(0.5);
		MessagePanelActor panel = PlayScreen.PanelMessage;
		assertEquals(MessagePanelActor.typePanel.GAMEOVER, field(panel, "Tpanel"));
		// Losing opens nothing, so level 2 stays closed.
		assertEquals("1,0,", new LevelData().strEnabled().substring(0, 4));

		tap((ButtonActor)field(panel, "BRetry"));
		until("PlayScreen");
		assertFalse(BubblesGame.GAMEOVER);
		assertEquals(1, BubblesGame.CURRENTLEVEL);
		assertEquals(0, actors(MessagePanelActor.class).size());
	}

	@Test
	public void aBubbleMatchesOneOpenTargetOnly() {
		playLevel1();
		device.between(() -> {
			// Pausing keeps the level still while the test adds and pops its own bubbles; pop()
			// itself does not check PAUSE.
			BubblesGame.PAUSE = true;
			DFigureActor first = PlayScreen.dfigures.get(0), second = PlayScreen.dfigures.get(1);
			// The first pop fills the first target: okdfigures[0] becomes 1 and FIGURE_OK 1.
			pop(first.IDACTOR(), 1);
			assertEquals(1, (int)PlayScreen.okdfigures.get(0));
			assertEquals(1, (int)PlayScreen.FIGURE_OK);
			assertTrue(first.isFigure);

			// If the second target carries the same figure, the second pop fills it and the figure
			// is removed; otherwise it finds no open target and the figure stays as a miss.
			boolean sameFigure = second.IDACTOR().equals(first.IDACTOR());
			FigureActor again = pop(first.IDACTOR(), 1);
			assertEquals(sameFigure ? 2 : 1, (int)PlayScreen.FIGURE_OK);
			assertEquals(sameFigure, again.getStage() == null);

			int other = 0;
			while (other == first.IDACTOR() || other == second.IDACTOR()) other++;
			FigureActor wrong = pop(other, 1);
			assertNotNull("a wrong figure stays a moment", wrong.getStage());
			// A type 2 figure bursts even though its id fits the second target, leaving FIGURE_OK
			// unchanged.
			FigureActor burst = pop(second.IDACTOR(), 2);
			assertEquals(sameFigure ? 2 : 1, (int)PlayScreen.FIGURE_OK);
			assertEquals(null, burst.getStage());
		});
	}

	private FigureActor pop(int id, int type) {
		FigureActor figure = new FigureActor(id * 46, BubblesGame.TYPEIMG_POS_Y, type, id);
		BubbleActor bubble = new BubbleActor(figure, 0, 200);
		device.stage().addActor(figure);
		device.stage().addActor(bubble);
		// Called directly rather than by a touch, so the PAUSE set above does not stop it.
		bubble.pop();
		assertEquals(null, bubble.getStage());
		return figure;
	}

	@Test
	public void saveTimeKeepsTheLowestTime() throws Exception {
		playLevel1();
		// Level 2 saves into the second entry of the best time list.
		BubblesGame.CURRENTLEVEL = 2;
		// The bar is set to twice the seconds, so a width of 80 gives a saved "40".
		assertEquals("the first time is saved", "40", saveTime(40)[1]);
		assertEquals("a lower time wins", "25", saveTime(25)[1]);
		assertEquals("a higher time is kept out", "25", saveTime(31)[1]);
		// From an empty list, saveTime builds a 24-entry list before saving.
		new LevelData().SaveBestTime("");
		assertEquals("a missing list is made first", 24, saveTime(33).length);
	}

	private String[] saveTime(int seconds) throws Exception {
		PlayScreen play = (PlayScreen)AbstractScreen.game.GAMEPLAY;
		// saveTime is private, so it is called through reflection.
		Method saveTime = PlayScreen.class.getDeclaredMethod("saveTime");
		saveTime.setAccessible(true);
		device.between(() -> {
			BubblesGame.PAUSE = true;
			((Image)field(play, "bar")).setWidth(seconds * 2);
			try {
				saveTime.invoke(play);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		return new LevelData().BestTime();
	}
}
