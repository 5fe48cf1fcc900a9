// The start: plays a script of inputs on the stand-in device, as a player would, e.g.
//   mvn -q test -Dtest=Device -Dplay="wait 3; tap 700 60; wait 1; back"
// Commands: wait SECONDS, tap X Y, swipe X1 Y1 X2 Y2 (screen pixels, origin top-left, 800x480),
// back, pause, resume, restart. Not a test: a plain mvn test leaves it out.
package device;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wdg.BubblesGame.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Device {

	@Test
	public void play() throws Exception {
		GameDevice device = new GameDevice().start();
		String script = System.getProperty("play", "").trim();
		if (script.isEmpty()) {
			// With no script, this waits up to 100 steps of a tenth of a second for MainScreen,
			// about ten seconds of frames, before printing the start line.
			for (int i = 0; i < 100 && !device.screenName().equals("MainScreen"); i++) {
				device.waitFor(0.1);
			}
			print(device, "start");
		}
		for (String command : script.split(";")) {
			String[] words = command.trim().split("\\s+");
			if (words[0].isEmpty()) continue;
			switch (words[0]) {
			case "wait": device.waitFor(Double.parseDouble(words[1])); break;
			case "tap": device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
			case "swipe": device.swipe(Float.parseFloat(words[1]), Float.parseFloat(words[2]),
					Float.parseFloat(words[3]), Float.parseFloat(words[4])); break;
			case "back": device.back(); break;
			case "pause": device.pause(); break;
			case "resume": device.resume(); break;
			case "restart": device.restart(); device.waitFor(1); break;
			default: throw new IllegalArgumentException("unknown command: " + command.trim());
			}
			if (device.exited()) {
				System.out.println(command.trim() + " | exit");
				break;
			}
			print(device, command.trim());
		}
		System.out.println("LevelsGame: " + new TreeMap<String, Object>(
				device.activity.getSharedPreferences("LevelsGame", Context.MODE_PRIVATE).getAll()));
		device.stop();
	}

	private static void print(GameDevice device, String command) throws Exception {
		// The banner's visibility is read from MainActivity's private adView field by reflection.
		Field adView = MainActivity.class.getDeclaredField("adView");
		adView.setAccessible(true);
		boolean banner = ((View)adView.get(device.activity)).getVisibility() == View.VISIBLE;
		List<String> pages = GoogleAnalyticsTracker.getInstance().pages;
		System.out.println(command + " | " + device.screenName() + " | " + device.actors()
				+ " | banner " + (banner ? "shown" : "hidden") + " | page " + (pages.isEmpty() ? "-" : pages.get(pages.size() - 1)));
	}
}
