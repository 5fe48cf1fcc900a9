/*
 * Tests of the pause panel, the info panel and the language texts in level 1. Play is paused with
 * the button at (750, 444). The tests count the panel's actors, check that bubbles stop, and tap
 * the music toggle at (40, 440) and the sound toggle at (110, 440). They resume through the
 * panel's private BResume button, read by reflection. The info tests check that the panel shows by
 * itself only on the first entry and can be reopened from the pause panel; the language test
 * switches the default locale.
 */
package wdg.BubblesGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

import wdg.Actors.BubbleActor;
import wdg.Actors.ButtonActor;
import wdg.Actors.ButtonInfo;
import wdg.Actors.ButtonSoundActor;
import wdg.Actors.InfoActor;
import wdg.Actors.MessagePanelActor;
import wdg.Actors.SentenceActor;

public class PauseTest extends GameCase {

	@Test
	public void pausePanelStopsPlayTogglesSoundAndResumes() {
		playLevel1();
		// Waits for a bubble so there is something to watch stand still.
		waitUntil(() -> !actors(BubbleActor.class).isEmpty(), 3);
		device.tap(750, 444);
		device.waitFor(0.4);
		assertTrue(BubblesGame.PAUSE);
		assertEquals(1, actors(MessagePanelActor.class).size());
		assertEquals(2, actors(ButtonSoundActor.class).size());
		assertEquals(1, actors(ButtonInfo.class).size());
		BubbleActor bubble = actors(BubbleActor.class).get(0);
		float x = bubble.getX();
		device.waitFor(0.3);
		// Zero tolerance: x must not change at all while paused.
		assertEquals("bubbles stand still", x, bubble.getX(), 0f);

		// Each tap flips the saved music mute and stops or restarts the music.
		device.tap(40, 440);
		assertTrue(new LevelData().musicMute());
		assertFalse(AbstractScreen.music.isPlaying());
		device.tap(40, 440);
		assertFalse(new LevelData().musicMute());
		assertTrue(AbstractScreen.music.isPlaying());
		device.tap(110, 440);
		assertTrue(new LevelData().soundMute());

		tap((ButtonActor)field(PlayScreen.PanelMessage, "BResume"));
		device.waitFor(0.4);
		assertFalse(BubblesGame.PAUSE);
		assertEquals(0, actors(MessagePanelActor.class).size());
		// The pause panel's buttons were removed with it, leaving one ButtonActor on stage.
		assertEquals("the panels' buttons left with them", 1, actors(ButtonActor.class).size());
		// The same bubble moves again after resuming.
		assertTrue(bubble.getX() > x);

		// Pausing the app, not just the game, must also pause play and show the panel.
		device.pause();
		device.resume();
		assertTrue("the app pausing pauses the game", BubblesGame.PAUSE);
		assertEquals(1, actors(MessagePanelActor.class).size());
	}

	@Test
	public void aToggleShowsTheSavedStateOnTheNextPausePanel() {
		playLevel1();
		device.tap(750, 444);
		device.waitFor(0.4);
		// Sound is muted, the panel closed and a fresh one opened; its toggle must start from the
		// saved true, so one tap unmutes.
		device.tap(110, 440);
		assertTrue(new LevelData().soundMute());
		tap((ButtonActor)field(PlayScreen.PanelMessage, "BResume"));
		device.waitFor(0.4);
		device.tap(750, 444);
		device.waitFor(0.4);
		device.tap(110, 440);
		assertFalse("the new toggle read the saved mute", new LevelData().soundMute());
	}

	@Test
	public void infoOpensOnceByItselfAndFromThePausePanel() {
		until("MainScreen");
		device.tap(700, 64);
		until("MapScreen");
		device.tap(103, 100);
		until("PlayScreen");
		waitUntil(() -> !actors(InfoActor.class).isEmpty(), 2);
		// The info panel pauses play while it shows and carries seven sentence actors.
		assertTrue(BubblesGame.PAUSE);
		assertEquals(7, actors(SentenceActor.class).size());
		device.tap(400, 240);
		assertFalse(BubblesGame.PAUSE);
		assertEquals(0, actors(InfoActor.class).size());
		// Closing it saves that the info has been shown.
		assertTrue(new LevelData().showInfo());

		device.back();
		until("MapScreen");
		device.tap(103, 100);
		until("PlayScreen");
		device.waitFor(0.4);
		// A second entry into the level shows no info panel.
		assertEquals("shown once only", 0, actors(InfoActor.class).size());

		device.tap(750, 444);
		device.waitFor(0.4);
		// Opening info from the pause panel hides the panel and its retry button until the info
		// closes, while play stays paused.
		tap(actors(ButtonInfo.class).get(0));
		assertEquals(1, actors(InfoActor.class).size());
		assertFalse(PlayScreen.PanelMessage.isVisible());
		ButtonActor retry = field(PlayScreen.PanelMessage, "BRetry");
		assertFalse(retry.isVisible());
		device.tap(400, 240);
		assertEquals(0, actors(InfoActor.class).size());
		assertTrue(PlayScreen.PanelMessage.isVisible());
		assertTrue(retry.isVisible());
		assertTrue(BubblesGame.PAUSE);
	}

	@Test
	public void infoTextsFollowTheDeviceLanguage() {
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(new Locale("es", "ES"));
			// A Spanish locale with a country gives the Spanish texts.
			assertEquals("Tiempo", LanguagesManager.getInstance().getString("Tiempo"));
			assertEquals("Toca para empezar.", LanguagesManager.getInstance().getString("Empezar juego"));
			Locale.setDefault(Locale.US);
			assertEquals("Time", LanguagesManager.getInstance().getString("Tiempo"));
			Locale.setDefault(new Locale("es"));
			// A bare "es" locale with no country gives the English text.
			assertEquals("Points", LanguagesManager.getInstance().getString("Puntos"));
		} finally {
			// The default locale is restored so other tests see the one they started with.
			Locale.setDefault(locale);
		}
	}
}
