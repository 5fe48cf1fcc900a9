/*
 * Runs the level-selection map: level buttons sit on a wide panel split into 800-pixel pages of 12
 * levels, with one pager dot per page. show rebuilds the stage, background, panel, home button and
 * dots, then restores the page stored in BubblesGame.PAGELEVEL. A horizontal swipe slides the
 * panel one page; a tap on an enabled level passes its Position to playLevel. The static members
 * let other screens start a level, record a win or reorder the panel.
 */
package wdg.BubblesGame;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.List;

import wdg.Actors.ButtonActor;
import wdg.Actors.LevelMapActor;
import wdg.Actors.PagerMapActor;
import wdg.Actors.PanelMapActor;

public class MapScreen extends AbstractScreen{
	public static List<PagerMapActor> PagerMap;	
	private static Stage stage;
	private Texture bgscreenMP;
	private TextureRegion rbgMP;
	private Integer Page;
	private Integer Items;
	private Integer Pages;
	private String[] a_enabled;
	private Config data;
	
	public MapScreen(BubblesGame game) {
		super(game);
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor( 1, 1, 1, 1 );
		Gdx.gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
		
		stage.act();
		stage.draw();
	}

	@Override
	public void show() {
		Hdl.getActivity().trackerPage("/MapScreen");
		Hdl.getActivity().showAds(true);
		
		 Page = 1; 
		//Back Key
		BubblesGame.targetScreen[0] = BubblesGame.targetScreen[1];
        BubblesGame.targetScreen[1] = screenTarget.MAPSCREEN;
        PagerMap = new ArrayList<PagerMapActor>();
		stage = new Stage(BubblesGame.WIDTH_SCREEN, BubblesGame.HEIGHT_SCREEN, false, game.SB) {
			
			 @Override
			 public boolean keyDown (int keyCode) {
				 if (keyCode == Keys.BACK){
					  targetScreenSet();					 
				 }
				 return false;
			 }
			 
			 @Override
			  public boolean touchDragged(int x, int y, int pointer) {
				// touchUp reads this flag to tell a swipe from a tap.
				dragged = true;
			    return false;

			  }
		};	
		stage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				ox = (int) x;
				oy = (int) y;
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				fx = (int) x;
				fy = (int) y;	
				// A swipe needs more than 70 px sideways and under 400 px vertically. Example:
				// down at (100,200), up at (300,220) gives hx = 200, hy = 20, and ox < fx calls
				// movRight, the previous page.
				int hy = 	Math.abs(oy - fy);
				int hx = 	Math.abs(ox - fx);
				if (dragged ){
					if (hy<400&& hx > 70){
						if (ox < fx) {  
							movRight();
						} else {
							movLeft();
						}
					}
					dragged = false;
				} 
				// A tap moves under 60 px on both axes. The level's page-local number becomes a
				// global id: item 3 on page 2 is id 15, read at index 14 of levelsgame and
				// a_enabled, and only a 1 there starts it.
				if (hx < 60 && hy < 60){
					Actor Item = stage.hit(x, y,true);	
					if (Item.toString() == "itemLevel"){
						LevelMapActor itemLevel = (LevelMapActor) Item;
						Integer id = itemLevel.getLevel()+(Page-1)*12;
						if (id<=Items){
							Position p = (Position) data.levelsgame.get(id-1);
	
							if (Integer.parseInt(a_enabled[id-1])==1){
								playLevel(p, Page);
							}
						}
					}
					
				}

			}
		});

		Gdx.input.setInputProcessor(stage);
		
		bgscreenMP = new Texture(Gdx.files.internal("data/bg/escenas.png")); 
		bgscreenMP.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		rbgMP = new TextureRegion(bgscreenMP, 0, 0, BubblesGame.WIDTH_BG, BubblesGame.HEIGHT_BG);
		
		Image background = new Image(rbgMP);
		background.setFillParent(true);
		stage.addActor(background);
		
		panelMap = new PanelMapActor(stage);
		panelMap.setPosition(0,0);
		stage.addActor(panelMap);
		Items = panelMap.itemLevels();
		// Math.rint yields a double, so the division keeps its fraction: 30 levels give 2.5,
		// rounded up to 3 pages.
		Pages = (int)Math.ceil(Math.rint(Items) / 12);
		a_enabled = panelMap.a_enabled();
		data = panelMap.data();
		ButtonActor buttonHome = new ButtonActor(1832,170,80,60,"HOME",game);
		buttonHome.setPosition(30, 14);
		stage.addActor(buttonHome);
		
		// With 3 pages lx is centre minus 45, so the dots, 30 px apart and starting one step right
		// of lx, land at centre -15, +15 and +45.
		Integer lx = BubblesGame.WIDTH_SCREEN/2-Pages*30/2;
		for (Integer i=0;i<Pages;i++)
		{	
			PagerMapActor PageMap = new PagerMapActor();
			PageMap.setPosition(lx+(i+1)*30, stage.getHeight()-23);
			stage.addActor(PageMap);
			PagerMap.add(i,PageMap);
		}
		PagerMap.get(0).iPageSel();
		setMusic("default.mp3",1f);
		
		movePage();
		
	}

	@Override
	public void hide() {
		bgscreenMP.dispose();
		rbgMP.getTexture().dispose();
		panelMap.dispose();
		dispose();
	}
	
	@Override
	public void dispose() {
	}
	
	/**
	 * Copies level p's settings into BubblesGame for the gameplay screen and starts it. page is the
	 * map page the level sits on, so the map reopens there.
	 */
	public static void playLevel(Position p, Integer page) {
		BubblesGame.BGPOS_X = p.bg_pos_x;
		BubblesGame.BGPOS_Y = p.bg_pos_y;
		BubblesGame.TYPEIMG_POS_X = p.timg_pos_x;
		BubblesGame.TYPEIMG_POS_Y = p.timg_pos_y;
		BubblesGame.N_FIGURES = p.n_figures;
		BubblesGame.TIME_LEVEL = p.time;
		BubblesGame.EFIGURES =p.efigures;
		BubblesGame.POINTS =p.points;
		BubblesGame.CURRENTLEVEL =p.level;
		BubblesGame.NAMEFILE = p.nameimg;
		BubblesGame.OUTPUT_SPEED = p.output_speed;
		BubblesGame.MUSICLEVEL = p.music;
		BubblesGame.PAGELEVEL = page;
		BubblesGame.NAMELEVEL = p.name;
		game.setScreen(game.GAMEPLAY); 
	}
	
	/**
	 * Copies both comma lists, marking CURRENTLEVEL as succeeded and enabling the entry after it.
	 * Example: enabled 1,0,0 and succeeded 0,0,0 with level 1 give 1,1,0, and 1,0,0,. After the
	 * last level nothing further is enabled.
	 */
	public static void updateLevel() {
		LevelData Levels = new LevelData();
		String[] u_enabled = Levels.LevelEnabled();
		String[] u_succeed = Levels.SucceedLevel();
		String l ="";
		String s ="";
		Boolean activenext = false;
		for (int i=0;i<u_enabled.length;i++)
		{
			if (activenext) {
				l = l+"1,";
				activenext = false;
			} else {
				l = l+u_enabled[i]+",";
			}
			if (BubblesGame.CURRENTLEVEL - 1 == i){ 
				s = s + "1,";
				activenext = true;
			} else {
				s = s +u_succeed[i] + ",";
			}
			
			
		}
		Levels.SaveSucceed(s);
		Levels.SaveEnabled(l);
	}
	
	@Override
	public void resize(int width, int height) {
		stage.setViewport(BubblesGame.WIDTH_SCREEN,
						  BubblesGame.HEIGHT_SCREEN, false);
		stage.getCamera().position.set(BubblesGame.WIDTH_SCREEN/2, BubblesGame.HEIGHT_SCREEN/2, 0);
	}
	
    /** Is touch dragged */
    private static boolean dragged = false;
	Integer ox = 0;
	Integer fx = 0;
	Integer oy = 0;
	Integer fy = 0;
	static PanelMapActor panelMap;
	public static boolean fromWinner = false;
	
	/**
	 * The background was added first, so index 1 puts the panel just above it and under the later
	 * home button and dots.
	 */
	public static void zIndex() {
		panelMap.setZIndex(1);
	}

	private void movLeft()
	{
		if (Page < Pages){
			// Each page is 800 px wide, so page n sits at x = -(n-1)*800. Page changes as the
			// 0.4 s slide starts, so a second swipe during it slides on to the page after, and
			// Page stays between 1 and Pages.
			Page++;
			panelMap.addAction(sequence(moveTo(-((Page-1)*800),0,.4f), run(new Runnable(){
							public void run(){		
								clPager();
								PagerMap.get(Page-1).iPageSel();
							}
				})));
		}
	}

	private void movRight()
	{
		// Mirrors movLeft, sliding back one page and stopping at page 1.
		if (Page > 1){
			Page--;
			panelMap.addAction(sequence(moveTo(-(Page-1)*800,0,.4f), run(new Runnable(){
							public void run(){		
								clPager();
								PagerMap.get(Page-1).iPageSel();
							}
				})));
		}
	}
	
	private void clPager()
	{
		
		for (Integer i=0;i<Pages;i++)
		{
			PagerMap.get(i).iPage();
		}
	}
	
	private void movePage(){
		// playLevel sets PAGELEVEL, so returning from a level reopens its page without animation.
		if (BubblesGame.PAGELEVEL > 1){
			Page = BubblesGame.PAGELEVEL;
			panelMap.setPosition(-((Page-1)*800),0);
		    clPager();
			PagerMap.get(Page - 1).iPageSel();
		}
	}
	
}
