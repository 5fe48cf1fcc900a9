/*
 * Lazily loads data/languages.json once and answers text lookups. The language block is chosen by
 * AbstractScreen.lang() at each call, and the entry by key within it.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Texts of data/languages.json, one block for each value of AbstractScreen.lang().
 */
public class LanguagesManager {

	private static LanguagesManager instance;
	private JsonValue texts;

	private LanguagesManager() {
		texts = new JsonReader().parse(Gdx.files.internal("data/languages.json").readString());
	}

	public static LanguagesManager getInstance() {
		// Created on first use without locking, so the first call must come after Gdx.files is
		// available.
		if (instance == null) {
			instance = new LanguagesManager();
		}
		return instance;
	}

	/**
	 * The language is read on every call, so a change of the device's language shows at once.
	 */
	public String getString(String key) {
		// Only the parsed tree is kept, so both the language block and the key must exist in the
		// file for every language lang() can return.
		return texts.get(AbstractScreen.lang()).getString(key);
	}
}
