/*
 * Runs one level of the bubble game as a libGDX screen. show builds the stage with the background,
 * time bar, score points and panel of target figures, then starts a single-thread scheduler that
 * posts BubblesCreate to the render thread at a fixed delay. render advances state_time, stretches
 * the progress bar and sets the shared BubblesGame.GAMEOVER, PAUSE and END flags when time runs
 * out or all points are earned; it also starts a looping tick sound in the last ten seconds. Most
 * state is static, so newPanel, b_pause, b_resume, showInfoGame and CloseInfoGame work on it
 * without an instance.
 */
package wdg.BubblesGame;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import wdg.Actors.BubbleActor;
import wdg.Actors.ButtonActor;
import wdg.Actors.ButtonInfo;
import wdg.Actors.ButtonSoundActor;
import wdg.Actors.DFigureActor;
import wdg.Actors.FigureActor;
import wdg.Actors.FlashActor;
import wdg.Actors.InfoActor;
import wdg.Actors.MessagePanelActor;
import wdg.Actors.PanelActor;
import wdg.Actors.PointActor;
import wdg.Actors.SentenceActor;

public class PlayScreen extends AbstractScreen {
	
	public PlayScreen(final BubblesGame game) {
		super(game);
	}

	/**
	 * Points earned this level, reset in show and raised by newPanel; reaching BubblesGame.POINTS
	 * before the time limit ends the level as won.
	 */
	public static Integer epoints = 0;
	/**
	 * render calls gameOver or endgame on every frame while its flag is set, so these one-shot
	 * guards make each panel appear only once.
	 */
	private boolean gameoverOp = true, endgameOp = true;
	/**
	 * One PointActor per point slot, lit in order by newPoint at index epoints-1.
	 */
	private static List<PointActor> points;
	
	public static BubbleActor Bubble;
	/**
	 * Indexed by idBubbleList: each addNewBubble inserts at that index and idBubbleList then rises
	 * by exactly one, which keeps the index equal to the list size as List.add(index, e) requires.
	 */
	public static List<BubbleActor> Bubbles;
	public static DFigureActor DFigure;
	public static List<DFigureActor> dfigures;
	public static List<Integer> okdfigures;
	/**
	 * Count of completed panel figures; newPanel awards a point when it equals
	 * BubblesGame.EFIGURES.
	 */
	public static Integer FIGURE_OK = 0;
	
	// Control timer bubbles
	private ScheduledExecutorService scheduler;
	/**
	 * Tick counts for BubblesCreate: every timeFigureOk ticks a panel figure is forced, and every
	 * timeFigureExp ticks a type 2 bubble is made.
	 */
	private Integer timeFigureOk = 15, timeFigureExp = 4;
	private Integer t_bubble = 0, t_figure = 0;
	/**
	 * Next dfigures slot whose figure is forced; wraps to 0 in BubblesCreate.
	 */
	private Integer item_figure = 0;
	private Integer idBubbleList = 0;
	
	private Texture screenPS;
	private TextureRegion bgPS;
	private static Stage stage;
	private Image bar;
	private static Image BG;
	private Image borderprogress;
	private static ButtonActor bpause;
	/**
	 * Seconds played, accumulated only while neither paused nor over, so the pause panel freezes
	 * the clock.
	 */
	private float state_time;
	/**
	 * Pixels per second on the time bar; for example, TIME_LEVEL 60 gives a 120 px track.
	 */
	private Integer barScale = 2;
	
	private static PanelActor panel;
	public static MessagePanelActor PanelMessage;
	
	// Control Info Game
	private static InfoActor InfoGame;
	private static SentenceActor Sen1, Sen2, Sen3, Time, Point, Figure, GPlay;
	
	// Button Music Sound
	public static ButtonSoundActor BMusic;
	public static ButtonSoundActor BSound;

	public static ButtonInfo BInfo;
	
	// Control sound tictac
	private static Music tictacM;
	/**
	 * Set once the tick sound has started, so that pause and resume only touch tictacM after that
	 * point; tictac is the one-shot guard that starts it.
	 */
	private static Boolean playtictac;
	private Boolean tictac;
	
	@Override
	public void show() {
		// Ads are hidden while playing; b_pause shows them and b_resume hides them again.
		Hdl.getActivity().trackerPage("/" + BubblesGame.NAMELEVEL);
		Hdl.getActivity().showAds(false);
		
		// Sound
		tictacM = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/song/tictac.mp3", Files.FileType.Internal));
		// The tick loop is prepared paused and only starts in render during the final ten seconds.
		tictacM.setVolume(0.4f);
        tictacM.setLooping(true);
        tictacM.pause();
        tictac = true;
        playtictac = false;
        
        // Slot 0 keeps the previous screen and slot 1 the current one; they shift only when
        // arriving from another screen, so showing this screen again leaves the previous one
        // intact.
        if(game.targetScreen[1] != screenTarget.PLAYSCREEN) {
			game.targetScreen[0] = game.targetScreen[1];
			game.targetScreen[1] = screenTarget.PLAYSCREEN;
		}
        
		// A fresh list goes with idBubbleList reset to 0 below, keeping list indexes and ids
		// aligned.
		Bubbles = new ArrayList<BubbleActor>();
		
		// Control window GameOver & Endgame
		BubblesGame.GAMEOVER = false;
		BubblesGame.PAUSE = false;
		BubblesGame.END = false;
		
		epoints = 0;
		idBubbleList = 0;
		gameoverOp = true;
		endgameOp = true;
		
		FIGURE_OK = 0;
		
		// BACK triggers targetScreenSet; returning false leaves the key unconsumed.
		stage = new Stage(BubblesGame.WIDTH_SCREEN, BubblesGame.HEIGHT_SCREEN, true, game.SB) {
			public boolean keyDown (int keyCode) {
				if (keyCode == Keys.BACK) targetScreenSet();
				return false;
			}
		};
		
		Gdx.input.setInputProcessor(stage);
		
		screenPS = new Texture(Gdx.files.internal("data/bg/" + BubblesGame.NAMEFILE));
		screenPS.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bgPS = new TextureRegion(screenPS, 0, 0, BubblesGame.WIDTH_BG, BubblesGame.HEIGHT_BG);
		Image background = new Image(bgPS);
		background.setFillParent(true);
		stage.addActor(background);
		
		
		// Time bar
		Image timeGame = new Image(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1921,363,1,30));
		// Full-length track, TIME_LEVEL * barScale wide; bar grows over it from the same x of 55.
		timeGame.setBounds(55,stage.getHeight() - 46, BubblesGame.TIME_LEVEL * barScale, 30);
		stage.addActor(timeGame);
		
		Image borderRight = new Image(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1928,363,17,30));
		borderRight.setBounds(timeGame.getWidth() + timeGame.getX(),timeGame.getY(), 17, 30);
		stage.addActor(borderRight);
		
		borderprogress = new Image(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1928,394,12,22));
		// Its position here is temporary; render moves it to the bar's right end on every frame.
		borderprogress.setBounds(10,0,12,22);
		stage.addActor(borderprogress);

		bar = new Image(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1928,394,1,22));
		bar.setBounds(55,stage.getHeight() - 41,1,22);
		stage.addActor(bar);
		
		// Border Left Game Play
		Image borderleftplay = new Image(new TextureRegion(BubblesGame.MANAGER.get("data/init.png", Texture.class),1911,94,58,72));
		borderleftplay.setBounds(10,timeGame.getY() - 22,58,72);
		stage.addActor(borderleftplay);
		
		state_time = 0;
		
		// Button Pause
		bpause = new ButtonActor(1914, 170, 80, 60, "PAUSE", game);
		// The pause button starts below the screen at y -70 and slides up to y 6 in 0.3 s;
		// showPanel slides it back down.
		bpause.setPosition(stage.getWidth() - 90, -70);
		bpause.addAction(Actions.moveTo(stage.getWidth() - 90, 6, 0.3f));
		stage.addActor(bpause);
		
		// Point 
		points = new ArrayList<PointActor>();
		// Left x of the right-aligned row of point slots, 35 px each with a 15 px margin; for
		// example, width 800 and POINTS 3 give 680, with slots at 680, 715 and 750.
		int wpoint = (int)stage.getWidth() - BubblesGame.POINTS * 35 - 15; 

		for (int i=1; i <= BubblesGame.POINTS; i++) {
			PointActor point = new PointActor();
			point.setPosition((i - 1) * 35 + wpoint, stage.getHeight() - 42);
			stage.addActor(point);
			points.add(point);
		}
				
		// Add panel
		panel = new PanelActor();
		panel.setPosition((stage.getWidth()/2f) - (panel.getWidth()/2f), 0);
		stage.addActor(panel);
		dfigures = new ArrayList<DFigureActor>();
		okdfigures = new ArrayList<Integer>();
		
		// Figure slots sit 70 px apart, starting 9 px (5 + 4) in from the panel's left edge.
		int pos_x_panel = (int)panel.getX() + 5;
		
		for (int i=1; i <= BubblesGame.EFIGURES; i++) {
			DFigureActor dfigure = new DFigureActor();
			dfigure.setPosition((i - 1) * 70 + pos_x_panel + 4, 20);
			stage.addActor(dfigure);
			dfigures.add(dfigure);
		}
		
		// Must run after okdfigures is created above, since it writes into that list.
		resetFigureok();
		
		// Start bubbles
		delayBubble();
		setMusic(BubblesGame.MUSICLEVEL, 1);
		
		// Start info game play
		final LevelData dataGame = new LevelData();
		// The info overlay appears only while LevelData reports it unseen; it opens after 0.1 s
		// and marks itself seen, and showInfoGame(1) also pauses the game.
		if (!dataGame.showInfo()) {
			Timer.schedule(new Timer.Task(){
			    @Override
			    public void run() {
			    	showInfoGame(1);
			    	dataGame.SaveShowInfo(true);
			    }
			}, 0.1f);
		}
		
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The stage acts and draws even while paused, so panels and buttons keep animating.
		stage.act();
		stage.draw();
		
		if (!BubblesGame.PAUSE && !BubblesGame.GAMEOVER) {
			
			state_time += Gdx.graphics.getDeltaTime();
			// Width uses whole seconds, so the bar grows in steps of barScale px once per second.
			bar.setBounds(55,stage.getHeight() - 41,(int)state_time * barScale,22);
			
			borderprogress.setBounds(bar.getX() + bar.getWidth(), bar.getY() , 12, 22);
			
			// Checked in order: loss only when the whole second equals TIME_LEVEL with points
			// short (TIME_LEVEL 60, 2 of 3 points at 60.4 s); a win when all points arrive
			// earlier; otherwise, past TIME_LEVEL - 10 (second 51 of 60), the tick starts once.
			if ((int)state_time == BubblesGame.TIME_LEVEL && epoints < BubblesGame.POINTS) {
				BubblesGame.GAMEOVER = true;
			} else if ((int)state_time < BubblesGame.TIME_LEVEL && BubblesGame.POINTS == epoints) {
				BubblesGame.PAUSE = true;
				BubblesGame.END = true;
			} else if ((int)state_time > BubblesGame.TIME_LEVEL - 10 && tictac) {
				if(!Levels.soundMute()) tictacM.play();
				playtictac = true;
				tictac = false;
			}
			
		}
		
		// These flags stay set on later frames; the op guards inside gameOver and endgame keep
		// their panels from repeating.
		if (BubblesGame.GAMEOVER) {
			gameOver();
			tictacM.dispose();
			tictac = true;
		}
		
		if (BubblesGame.END) {
			endgame();
			tictacM.dispose();
			tictac = true;
		}
		
	}
	
	@Override
	public void hide() {
		screenPS.dispose();
		bgPS.getTexture().dispose();
		dispose();
		tictacM.dispose();
		
		// This stops the background thread that keeps handing BubblesCreate to the render thread.
		scheduler.shutdown();
	}
	
	@Override
	public void dispose() {

	}
	
	/**
	 * The scheduler thread hands this to the render thread. Every timeFigureOk ticks, the next
	 * panel figure is forced, cycling through dfigures; every timeFigureExp ticks, the bubble gets
	 * type 2.
	 */
	private void BubblesCreate() {
		if (!BubblesGame.PAUSE && !BubblesGame.GAMEOVER) {
			// Random figure index in [0, N_FIGURES); the cast below binds before the
			// multiplication, so 3.7 gives index 3 and a first argument of 138.
			double f_figure = Math.random() * BubblesGame.N_FIGURES;
			Integer typeFigure = 1;
			boolean isfigure = false;
			
			if (t_figure == timeFigureOk) {
				
				// Wraps after the last slot, so with three slots the forced figures cycle through
				// 0, 1, 2, 0.
				if (item_figure >= dfigures.size()) {
					item_figure = 0;
				}
					
				// Replaces the random pick with the slot's own id, so that the needed figure
				// appears.
				f_figure = dfigures.get(item_figure).IDACTOR();
				
				t_figure = 0;
				isfigure = true;
				item_figure++;
			}
			
			// The counter is tested before it is incremented, so the first type 2 bubble comes on
			// the 5th unpaused tick and then every 4th; likewise the first forced figure comes on
			// the 16th tick and then every 15th.
			if (t_bubble == timeFigureExp) {
				typeFigure = 2;
				t_bubble =  0;
			}
			
			addNewBubble((int)f_figure*46, typeFigure, (int)f_figure);
			
			// idBubbleList is raised before the extra bubble so that it takes the next free index.
			if (isfigure) {
				++idBubbleList; // Increment id bubble
				addNewBubble(0, 2, 0);
			}
			
			t_bubble++;t_figure++;
			++idBubbleList;
		}
	}

	private void addNewBubble(Integer figure, Integer typeFigure, Integer idfigure) {
		FigureActor Figure = new FigureActor(figure, BubblesGame.TYPEIMG_POS_Y, typeFigure, idfigure);
		Figure.setPosition(stage.getWidth() + 100, 0);
		
		// Starts 40 to 240 px below BUBBLE_Y_INIT: random*5+1 lies in [1, 6), so 0.5 gives 3.5 *
		// 40 = 140.
		int pos_y_init = (int)(BubblesGame.BUBBLE_Y_INIT - (Math.random()*5 + 1) * 40);
		
		Bubble = new BubbleActor(Figure, idBubbleList, pos_y_init);
		Bubble.setPosition(-80, -80);
		
		stage.addActor(Figure);
		stage.addActor(Bubble);
		// Throws if idBubbleList differs from the list size; callers keep them equal.
		Bubbles.add(idBubbleList, Bubble);
		
		// Truncating random * length gives an index from 0 to length-1 into the speed and angle
		// tables.
		double pangle = Math.random() * Bubble.ang.length;
		double pvel = Math.random() * Bubble.vel.length;

		Bubble.vangle = Bubble.ang[(int)pangle];
		Bubble.v = (float)Bubble.vel[(int)pvel];
	}
	
	public static void newPoint() {
		// Requires epoints of at least 1; newPanel increments it just before calling.
		PointActor point = points.get(epoints-1);
		point.newPoint(epoints-1);
	}
	
	/**
	 * Inserts a 0 at each index from 0 to EFIGURES-1 with add(i, 0); okdfigures must already
	 * exist.
	 */
	public static void resetFigureok() {
		for (int i=0; i<BubblesGame.EFIGURES; i++) {
			okdfigures.add(i,0);
		}
	}
	
	public static void newPanel() {

		// Once all figures are done, the count resets and a point is lit; the slots and panel
		// slide down to y -100 in 0.4 s, then are reset, redrawn and slid back up.
		if (FIGURE_OK == BubblesGame.EFIGURES) {
			FIGURE_OK = 0;
			epoints++;
			newPoint();
			
			for (int i=0; i<dfigures.size(); i++) {
				dfigures.get(i).addAction (Actions.moveTo(dfigures.get(i).getX(), -100, 0.4f));
			}
			
			panel.addAction(Actions.sequence(
				Actions.moveTo((stage.getWidth()/2f) - (panel.getWidth()/2f), -100, 0.4f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						
						for (int i=0; i < dfigures.size(); i++) {
							dfigures.get(i).isFigure = false;
							dfigures.get(i).initAnimation();
							dfigures.get(i).drawfigure();
							dfigures.get(i).addAction (Actions.moveTo(dfigures.get(i).getX(), 19, 0.4f));
						}
						
						panel.addAction(Actions.moveTo((stage.getWidth()/2f) - (panel.getWidth()/2f), 0, 0.4f));
					}
				})
			));
			
			// Runs at once, not after the slide animation finishes.
			resetFigureok();
		}

	}
	
	
	
	private void gameOver() {
		if (gameoverOp) {
			showPanel("GAMEOVER", game);
			gameoverOp = false;
		}
	}
	
	private void endgame() {
		if (endgameOp) {
			// Runs while PAUSE is set, so the bar width it reads is frozen at the finishing
			// second.
			saveTime();
			MapScreen.updateLevel();
			showPanel("NEXTLEVEL", game);
			
			endgameOp = false;
		}
	}
	
	// Save time level
	private void saveTime() {
		
		// Dividing by barScale turns pixels back into seconds. For example, 74 px gives 37.
		Integer newTime = (int)bar.getWidth()/barScale;
		LevelData Levels = new LevelData();
		
		// Init array besttime
		String[] a_Levels = Levels.BestTime();
		
		// When BestTime gives a single entry, one "0," per level is saved and read back; three
		// levels give "0,0,0,".
		if (a_Levels.length == 1) {
			AbstractScreen.Config data = datagame();
			String nt = "";
			
			for (Integer i=0; i<data.levelsgame.size(); i++)
				nt += "0,";
			
			Levels.SaveBestTime(nt);
		}
		
		a_Levels = Levels.BestTime();
		
		// CURRENTLEVEL is 1-based, hence the -1.
		Integer btime = Integer.parseInt(a_Levels[BubblesGame.CURRENTLEVEL-1]);
		
		// Zero means no time is stored yet; otherwise the smaller time is kept, so a stored 40 and
		// a new 37 leave 37.
		if (newTime < btime || btime == 0) 
			a_Levels[BubblesGame.CURRENTLEVEL-1] = newTime.toString();
		
		// Arrays.toString gives "[37, 0, 0]", and stripping spaces and brackets leaves "37,0,0".
		String newTimes = Arrays.toString(a_Levels).replaceAll(" ", "").replace("[", "").replace("]", "");
		Levels.SaveBestTime(newTimes);
	}

	
	// Bubble Visible
	private static void figureV (boolean state) {
		// Hides or shows the figures of every bubble made this level, used while the pause panel
		// is up.
		for (int j=0; j<Bubbles.size();j++) {
			Bubbles.get(j).Figure.setVisible(state);
		}
	}
	
	// Bubbles timer
	private void delayBubble () {		
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// First run after 15 ms, then OUTPUT_SPEED seconds between runs (1.5 gives 1500 ms),
		// counted from the end of each run.
		scheduler.scheduleWithFixedDelay (new Runnable()
		{
			public void run()
			{
				// The stage and the bubble list belong to the render thread, so the bubble is made there.
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						BubblesCreate();
					}
				});
			}
		}, 15, (long)(BubblesGame.OUTPUT_SPEED * 1000), TimeUnit.MILLISECONDS);
	}
	
	public static void b_pause (BubblesGame game) {
		Hdl.getActivity().showAds(true);
		
		BubblesGame.PAUSE = true;
		// The tick is paused only if it has started and sound is not muted.
		if(playtictac && !Levels.soundMute()) tictacM.pause();
		figureV(false);
		showPanel("PAUSE", game);
	}
	
	public static void b_resume () {
		Hdl.getActivity().showAds(false);
		
		BubblesGame.PAUSE = false;
		if(playtictac && !Levels.soundMute()) tictacM.play();
		
		// These buttons are created by showPanel("PAUSE"), so resume assumes the pause panel was
		// shown.
		BMusic.remove();
		BSound.remove();
		BInfo.remove();
		
		bpause.addAction(Actions.moveTo(stage.getWidth() - 90, 6, 0.3f));
		figureV(true);
		// The message panel slides up to y -300, then is removed together with its actors.
		PanelMessage.addAction(Actions.sequence(
				Actions.moveTo((stage.getWidth()/2)-(PanelMessage.getWidth()/2), -300, 0.3f),
		Actions.run(new Runnable() {
			@Override
			public void run() {
				PanelMessage.remove();
				PanelMessage.removeActors();
			}
		})
		));
	}
	
	private static void showPanel (final String type, BubblesGame game) {
		bpause.addAction(Actions.moveTo(stage.getWidth() - 90, -70, 0.3f));
		PanelMessage = new MessagePanelActor(type, game, stage);
		PanelMessage.setPosition((stage.getWidth()/2)-(PanelMessage.getWidth()/2), -70);
		
		// The panel rises from y -70 to the centre; on arrival a next-level panel adds a flash at
		// z 987 just under the panel at z 988.
		PanelMessage.addAction(Actions.sequence(
				Actions.moveTo((stage.getWidth()/2)-(PanelMessage.getWidth()/2), (stage.getHeight()/2)-(PanelMessage.getHeight()/2), 0.3f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						if (type == "NEXTLEVEL") {
							FlashActor f = new FlashActor();
							f.setPosition(-200, -150);
							stage.addActor(f);
							f.setZIndex(987);
							PanelMessage.setZIndex(988);
						}
					}
				})
		));
		stage.addActor(PanelMessage);
		
		// Only the pause panel gets the music, sound and info buttons; info opens showInfoGame(2).
		if (type == "PAUSE") {
			BMusic = new ButtonSoundActor(stage, "MUSIC");
			BMusic.setPosition(10,10);
			stage.addActor(BMusic);
			
			BSound = new ButtonSoundActor(stage, "SOUND");
			BSound.setPosition(80,10);
			stage.addActor(BSound);
			
			BInfo = new ButtonInfo();
			BInfo.setPosition(stage.getWidth() - 70,10);
			BInfo.addListener(new InputListener(){
				public boolean touchDown (InputEvent keycode, float x, float y, int pointer, int button) {
						showInfoGame(2);
		        return true;
		      }
			});	
			stage.addActor(BInfo);
		}
		
	}
	
	public static void showInfoGame(Integer esc) {
		// With esc 1 the game is paused first, creating the pause panel and buttons that are then
		// hidden or removed below, so only the overlay shows.
		if (esc == 1) touchPause();
		
		PanelMessage.PHidden();
		
		Integer px = (int)(stage.getWidth()/2 - 207);
		Integer py = (int)(stage.getHeight()/2 - 155);
		
		InfoGame = new InfoActor();
		InfoGame.setPosition( px, py);
		stage.addActor(InfoGame);

		LanguagesManager lang = LanguagesManager.getInstance();
		String Line1 = lang.getString("Line1");
		String Line2 = lang.getString("Line2");
		String Line3 = lang.getString("Line3");
		
		String time = lang.getString("Tiempo");
		String figure = lang.getString("Figuras");
		String point = lang.getString("Puntos");
		
		String gplay = lang.getString("Empezar juego");
		
		Sen1 = new SentenceActor(Line1, stage, px + 50, py + 140);
		stage.addActor(Sen1);
		
		Sen2 = new SentenceActor(Line2, stage, px + 50, py + 115);
		stage.addActor(Sen2);
		
		Sen3 = new SentenceActor(Line3, stage, px + 50, py + 88);
		stage.addActor(Sen3);
		
		Time = new SentenceActor(time, stage, px + 70, py + 177);
		stage.addActor(Time);
		
		Point = new SentenceActor(point, stage, px + 185, py + 177);
		stage.addActor(Point);
		
		Figure = new SentenceActor(figure, stage, px + 284, py + 177);
		stage.addActor(Figure);
		
		GPlay = new SentenceActor(gplay, stage, px + 60, py + 50);
		stage.addActor(GPlay);
		
		BG = new Image(new TextureRegion(BubblesGame.MANAGER.get("data/info.png", Texture.class),0,0,1,1));
		BG.setFillParent(true);
		// Added last so it lies on top of the sentences; any touch on it closes the overlay.
		stage.addActor(BG);
		
		// Close Info
		BG.addListener(new InputListener(){
			public boolean touchDown (InputEvent keycode, float x, float y, int pointer, int button) {
				CloseInfoGame(esc);
		        return true;
		      }
		});	
		
		if (esc == 1) {
			BMusic.remove();
			BSound.remove();
			BInfo.remove();
		}
		
		if (esc == 1) PanelMessage.removeActors();
	}
	
	public static void touchPause () {
		// Only pauses a running game; the lifecycle pause below uses it too.
		if (!BubblesGame.PAUSE && !BubblesGame.GAMEOVER) b_pause(game);	
	}
	
	@Override
	public void pause() {
		touchPause();
	}
	
	public static void CloseInfoGame(Integer esc) {
		// esc 1 resumes play; esc 2 brings back the hidden pause panel.
		if (esc == 1) {
			b_resume();
		} else {
			PanelMessage.PShow();
		}
		
		Sen1.Dispose();
		Sen2.Dispose();
		Sen3.Dispose();
		
		Time.Dispose();
		Point.Dispose();
		Figure.Dispose();
		
		GPlay.Dispose();
		
		BG.remove();
		InfoGame.remove();
	}
	
}
