/*
 * Tests of the main screen, the level map and the saved level lists. They drive the app by taps,
 * swipes and back presses at fixed screen points. They then check the screen name, BubblesGame's
 * static level fields and what LevelData has saved. Two tests call MapScreen.updateLevel or
 * re-show the main screen directly to check how saved lists are updated and padded.
 */
package wdg.BubblesGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import wdg.Actors.LevelMapActor;

public class MenuTest extends GameCase {

	@Test
	public void mainScreenPlaysMusicOpensMapAndExits() {
		until("MainScreen");
		// The main screen starts default.mp3 and it is already playing.
		assertEquals("default.mp3", AbstractScreen.fMusic);
		assertTrue(AbstractScreen.music.isPlaying());
		// This point opens the map; the one at (700, 134) exits.
		device.tap(700, 64);
		until("MapScreen");
		device.back();
		until("MainScreen");
		device.tap(700, 134);
		assertTrue(device.exited());
	}

	@Test
	public void backOnTheFirstScreenExits() {
		until("MainScreen");
		device.back();
		assertTrue(device.exited());
	}

	@Test
	public void resetHotspotClearsProgressAndMapSeedsItAgain() {
		until("MainScreen");
		LevelData levels = new LevelData();
		// Progress is saved before the tap so the reset has something to clear.
		levels.SaveEnabled(list(1, 2, 3));
		levels.SaveSucceed(list(1, 2));
		device.tap(8, 472);
		until("MapScreen");
		// After the reset the map saves level 1 as the only open level, no level as won, and 24
		// best times.
		assertEquals(list(1), levels.strEnabled());
		assertEquals(list(), levels.strSucceed());
		assertEquals(24, levels.BestTime().length);
	}

	@Test
	public void mapPagesOpenLevelsAndGoesHome() {
		until("MainScreen");
		device.tap(700, 64);
		until("MapScreen");
		assertEquals(list(1), new LevelData().strEnabled());
		assertEquals(24, actors(LevelMapActor.class).size());
		// Of the 24 map entries only the first is open at the start.
		assertEquals(1, (int)actors(LevelMapActor.class).get(0).getEnabled());
		assertEquals(0, (int)actors(LevelMapActor.class).get(1).getEnabled());

		// Tapping the second level's place while it is locked must leave the map showing.
		device.tap(298, 100);
		device.waitFor(0.2);
		assertEquals("a locked level does not open", "MapScreen", device.screenName());

		// Opening level 13, then going home and back, makes the map reload the list and take its
		// last open level as CURRENTLEVEL.
		new LevelData().SaveEnabled(list(1, 13));
		device.tap(70, 436);
		until("MainScreen");
		device.tap(700, 64);
		until("MapScreen");
		assertEquals("the last open level", 13, BubblesGame.CURRENTLEVEL);
		// A right-to-left swipe turns to the second page, where the same tap point holds level 13.
		device.swipe(600, 240, 200, 240);
		device.waitFor(0.6);
		device.tap(103, 100);
		until("PlayScreen");
		assertEquals(13, BubblesGame.CURRENTLEVEL);
		// Level 13 gives a 120-second level on page 2.
		assertEquals(120, BubblesGame.TIME_LEVEL);
		assertEquals(2, BubblesGame.PAGELEVEL);

		device.back();
		until("MapScreen");
		// Swiping back to page 1 and tapping the same place opens level 1 again.
		device.swipe(200, 240, 600, 240);
		device.waitFor(0.6);
		device.tap(103, 100);
		until("PlayScreen");
		assertEquals(1, BubblesGame.CURRENTLEVEL);
		assertEquals(1, BubblesGame.PAGELEVEL);
	}

	@Test
	public void savedDataSurvivesARestart() {
		playLevel1();
		// Opens the pause panel and mutes the music there.
		device.tap(750, 444);
		device.waitFor(0.4);
		device.tap(40, 440);
		assertTrue(new LevelData().musicMute());
		String enabled = new LevelData().strEnabled();

		device.restart();
		until("MainScreen");
		LevelData levels = new LevelData();
		assertTrue(levels.musicMute());
		// The info panel seen in level 1 is remembered as well.
		assertTrue(levels.showInfo());
		assertEquals(enabled, levels.strEnabled());
		// Music stays off after the restart because the saved mute is read.
		assertFalse(AbstractScreen.music.isPlaying());
	}

	@Test
	public void updateLevelMarksThePlayedLevelAndOpensTheNext() {
		LevelData levels = new LevelData();
		// Short four-level lists: with CURRENTLEVEL 2, the second entry of the won list and the
		// third entry of the open list become 1.
		levels.SaveEnabled("1,1,0,0,");
		levels.SaveSucceed("1,0,0,0,");
		BubblesGame.CURRENTLEVEL = 2;
		MapScreen.updateLevel();
		assertEquals("1,1,1,0,", levels.strEnabled());
		assertEquals("1,1,0,0,", levels.strSucceed());

		// For the fourth and last entry only the won list changes.
		BubblesGame.CURRENTLEVEL = 4;
		MapScreen.updateLevel();
		assertEquals("the last level opens nothing", "1,1,1,0,", levels.strEnabled());
		assertEquals("1,1,0,1,", levels.strSucceed());
	}

	@Test
	public void mainScreenPadsSavedListsForNewLevels() {
		until("MainScreen");
		LevelData levels = new LevelData();
		// Lists saved with 12 levels are padded to 24 when the main screen shows; the best time
		// list also gains a trailing comma.
		levels.SaveEnabled("1,0,0,0,0,0,0,0,0,0,0,0,");
		levels.SaveSucceed("0,0,0,0,0,0,0,0,0,0,0,0,");
		levels.SaveBestTime("30,0,0,0,0,0,0,0,0,0,0,0");
		device.between(() -> AbstractScreen.game.setScreen(AbstractScreen.game.MAIN));
		assertEquals(24, levels.LevelEnabled().length);
		assertEquals(24, levels.SucceedLevel().length);
		assertEquals("30,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,", levels.strBestTime());

		// A bare "0" counts as a list not saved yet and is left for the map to seed.
		levels.SaveEnabled("0");
		device.between(() -> AbstractScreen.game.setScreen(AbstractScreen.game.MAIN));
		assertEquals("a list not saved yet is left to the map", "0", levels.strEnabled());
	}
}
