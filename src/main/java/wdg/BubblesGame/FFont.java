/*
 * Builds a lookup table for the bitmap font: each key is a character's byte value written in
 * decimal, and each value holds the glyph's x offset and width in font.png. SentenceActor creates
 * an FFont, fetches the table through LFont and cuts a 23-pixel-high region for each character
 * from those two numbers.
 */
package wdg.BubblesGame;

import java.util.HashMap;
import java.util.Map;

public class FFont {
/**
 * The map is static, so every FFont shares it, and each constructor call replaces it with a
 * freshly filled one.
 */
private static Map<String, Integer[]> mapFont;
	
    
    public FFont(){

        mapFont = new HashMap<String, Integer[]>();

        // Only the keys listed here exist; a lookup of any other byte value returns null.
        mapFont.put("32", new Integer[]{484,7});
        mapFont.put("44", new Integer[]{492,7});
        mapFont.put("46", new Integer[]{502,8});
    
      
        
        // Key "65" gives a region starting at x 1 and 9 pixels wide, and the next character is
        // placed 9 pixels further right.
        mapFont.put("65", new Integer[]{1,9});
        mapFont.put("66", new Integer[]{11,10});
        mapFont.put("67", new Integer[]{22,9});
        mapFont.put("68", new Integer[]{32,10});
        mapFont.put("69", new Integer[]{44,7});
        mapFont.put("70", new Integer[]{52,8});
        mapFont.put("71", new Integer[]{61,10});
        mapFont.put("72", new Integer[]{73,8});
        mapFont.put("73", new Integer[]{82,4});
        mapFont.put("74", new Integer[]{87,10});
        mapFont.put("75", new Integer[]{98,11});
        mapFont.put("76", new Integer[]{110,7});
        mapFont.put("77", new Integer[]{118,11});
        mapFont.put("78", new Integer[]{130,9});
        mapFont.put("79", new Integer[]{141,8});
        mapFont.put("80", new Integer[]{150,10});
        mapFont.put("81", new Integer[]{161,11});
        mapFont.put("82", new Integer[]{173, 10});
        mapFont.put("83", new Integer[]{184,9});
        mapFont.put("84", new Integer[]{194,10});
        mapFont.put("85", new Integer[]{206,8});
        mapFont.put("86", new Integer[]{215,10});
        mapFont.put("87", new Integer[]{226, 11});
        mapFont.put("88", new Integer[]{238,8});
        mapFont.put("89", new Integer[]{247,9});
        mapFont.put("90", new Integer[]{257,9});
        
        // Offsets increase with the key, so the glyphs sit left to right in one row of the image.
        mapFont.put("97", new Integer[]{269,7});
        mapFont.put("98", new Integer[]{277,7});
        mapFont.put("99", new Integer[]{285,7});
        mapFont.put("100", new Integer[]{293,7});
        mapFont.put("101", new Integer[]{301,7});
        mapFont.put("102", new Integer[]{309,7});
        mapFont.put("103", new Integer[]{317,6});
        mapFont.put("104", new Integer[]{325,8});
        mapFont.put("105", new Integer[]{334,3});
        mapFont.put("106", new Integer[]{338,5});
        mapFont.put("107", new Integer[]{344,7});
        mapFont.put("108", new Integer[]{353,4});
        mapFont.put("109", new Integer[]{358,11});
        mapFont.put("110", new Integer[]{370,7});
        mapFont.put("111", new Integer[]{378,9});
        mapFont.put("112", new Integer[]{387,8});
        mapFont.put("113", new Integer[]{396,8});
        mapFont.put("114", new Integer[]{406,6});
        mapFont.put("115", new Integer[]{413,7});
        mapFont.put("116", new Integer[]{422,6});
        mapFont.put("117", new Integer[]{429,8});
        mapFont.put("118", new Integer[]{438,7});
        mapFont.put("119", new Integer[]{446,9});
        mapFont.put("120", new Integer[]{457,7});
        mapFont.put("121", new Integer[]{465,7});
        mapFont.put("122", new Integer[]{473,9});
        
  }

  /**
   * Returns the shared map itself, so changes made through it reach every caller.
   */
  public Map<String, Integer[]> LFont() {
	    return mapFont;
}
}
