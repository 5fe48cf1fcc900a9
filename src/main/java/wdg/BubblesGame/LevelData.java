/*
 * Wraps the "LevelsGame" preferences store holding level progress and audio settings. Enabled
 * levels, succeeded levels and best times are each kept as one comma-separated string, readable
 * raw or split into an array, and flags are plain booleans. Every Save method flushes at once, so
 * values persist without a separate call.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class LevelData {
	
	  private Preferences Levels ;
	  
	  public LevelData(){
		  Levels= Gdx.app.getPreferences("LevelsGame");
	  }
	
	  public String[] LevelEnabled(){
		  // A missing key reads as an empty string, which splits into a one-element array holding
		  // an empty entry.
		  String[] arrEnabled=Levels.getString("enabled").split(",");
		  return arrEnabled;
	  }
	  
	  public String[] SucceedLevel(){
		  String[] arrSucceed=Levels.getString("succeed").split(",");
		  return arrSucceed;
	  }
	  
	  public void SaveSucceed(String value){
		  Levels.putString("succeed", value);
		  Levels.flush();
	  }
	  
	  public void SaveEnabled(String value){
		  Levels.putString("enabled", value);
		  Levels.flush();
	  }
	  
	  public String strEnabled(){
		  return Levels.getString("enabled");
	  }
	  
	  public String strSucceed(){
		  return Levels.getString("succeed");
	  }
	  
	  public String strBestTime(){
		  return Levels.getString("besttime");
	  }
	  
	  public String[] BestTime(){
		  String[] arrBTime=Levels.getString("besttime").split(",");
		  return arrBTime;
	  }
	  
	  public void SaveBestTime(String value){
		  Levels.putString("besttime", value);
		  Levels.flush();
	  }
	  
	  public Boolean musicMute(){
		  // Flags never saved read as false, so music and sound start unmuted.
		  return Levels.getBoolean("musicMute");
	  }
	  
	  public Boolean soundMute(){
		  return Levels.getBoolean("soundMute");
	  }

	  public Boolean showInfo(){
		  return Levels.getBoolean("showInfo");
	  }
	  
	  public void SaveShowInfo(Boolean value){
		  Levels.putBoolean("showInfo", value);
		  Levels.flush();
	  }
	  
	  public void SaveMusicMute(Boolean value){
		  Levels.putBoolean("musicMute", value);
		  Levels.flush();
	  }

	  public void SaveSoundMute(Boolean value){
		  Levels.putBoolean("soundMute", value);
		  Levels.flush();
	  }
}
