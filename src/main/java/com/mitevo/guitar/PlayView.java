/*
 * Runs a guitar practice screen. It loads a song file into static fields and lays out ten chord
 * buttons, six string touch areas and four play-control buttons. On each logic tick it advances
 * chords, notes, lyrics and tip text. Touch handlers map a finger point to a button or area
 * through a binary-search helper built from the same rectangles as the drawn items, then play a
 * sound or change the play state. DRAW reads the same static items and paints the layer for the
 * current states. Every field is static, so INIT_AS_LOADING must finish before any AS_PLAY touch
 * or draw, and destroyAll nulls the items for the next view.
 */
package com.mitevo.guitar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.view.MotionEvent;
import android.view.View;

import com.mitevo.unique.UNIQUE;

import java.util.ArrayList;

/**
 * Guitar play screen. AppThread runs LOGIC, sleeps, then requests a redraw. TOUCH and DRAW run on
 * the UI thread and read and write the same static fields; LOGIC, TOUCH, DRAW and destroyAll hold
 * the class lock, so none of them runs during another. appState (UNIQUE.STATE.AS_*): the two
 * logo states show a text for 20 ticks each, AS_LOADING loads, AS_PLAY plays, AS_PAUSE is set by
 * APP_PAUSE. playState (UNIQUE.STATE.PS_*): PS_PLAY advances notes, PS_PAUSE holds them, PS_STOP
 * is the idle state after loading or a song change, and PS_CD_3, PS_CD_2, PS_CD_1, PS_CD_START are
 * countdown steps.
 */
public class PlayView extends View
{
	/**
	 * Set by each constructor and used for Toasts and by the loaders in INIT_AS_LOADING, so the
	 * most recently built view's context is the one in use.
	 */
	private static Context context;// 当前上下文
	/**
	 * The loop's owner. AppThread.run keeps looping only while this still points to itself, and
	 * the constructor starts a new thread only when it is null.
	 */
	private static AppThread appThread;// 逻辑线程
	/**
	 * Set by the constructor and cleared by destroyAll; the loop ends at its next check once it is
	 * false.
	 */
	private static boolean isRun;// 逻辑线程执行标识位
	/**
	 * Incremented at the start of each LOGIC call and reset to 0 by changeAppState, so it counts
	 * the ticks spent in the current app state.
	 */
	public static int appTick;// 程序自变量
	/**
	 * Advanced only in PS_PLAY and the countdown states, and set to -1 by most play-state changes.
	 * The modulo tests in LOGIC_AS_PLAY_main use it to decide when a chord, note, lyric line or
	 * countdown step is due.
	 */
	public static int playTick;// 播放自变量
	/**
	 * Advanced together with playTick, but changePlayState sets it to -1 on every change, pause
	 * included.
	 */
	public static int noteTipTick;// 提示自变量
	/**
	 * Counts the ticks since the touch effect was last started; LOGIC_AS_PLAY_other hides the
	 * effect once the count passes 3.
	 */
	public static int noteAreaTouchTick;
	/**
	 * Font size of the countdown text, stepped up from 50 by 10 each time a step is redrawn;
	 * reaching 100 ends the step.
	 */
	public static int countDownTextSize;// 倒计时X号字体大小
	public static int countDownTextIndex;
	/**
	 * Read by LOGIC, TOUCH, DRAW and SLEEP to pick their case; destroyAll sets it to -1.
	 */
	public static int appState;// 程序状态
	public static int playState;// 播放状态
	/**
	 * Written by changeAppState before each change; APP_RESUME returns to this value.
	 */
	public static int appStateLast;// 程序上一状态
	/**
	 * Written by changePlayState; it tells whether PS_PLAY is being entered from PS_PAUSE, which
	 * decides whether playTick is kept.
	 */
	public static int playStateLast;// 播放上一状态
	/**
	 * A null text means the current countdown step has not drawn yet; each step clears the text
	 * again before handing on.
	 */
	public static com.mitevo.mytool.ItemShow countDown;
	/**
	 * Non-null from INIT_AS_APP_START until INIT_AS_LOADING calls destroy.
	 */
	public static com.mitevo.mytool.ItemShow logo;

	/**
	 * Ten chord buttons in the order of UNIQUE.STRINGS.CHORDS. Bitmap id 2 marks the selected one
	 * and id 1 the others.
	 */
	public static ArrayList<com.mitevo.mytool.ItemShow> chordTips;// 和弦提示
	/**
	 * Built from the same rectangles as chordTips and in the same order, so a search result
	 * doubles as a list index; a result equal to the list size means no hit.
	 */
	public static com.mitevo.mytool.MyBinarySearch chordTipsBS;
	/**
	 * The last chord hit by a touch, or -1 after init_item_shows_indexs.
	 */
	public static int chordTipsIndex;
	public static com.mitevo.mytool.ItemShow musicName;// 曲名
	public static com.mitevo.mytool.ItemShow lyricsTipCur;// 当前歌词
	public static com.mitevo.mytool.ItemShow lyricsTipNext;// 下一句歌词
	public static com.mitevo.mytool.ItemShow noteTipPre;// 上一段指引谱
	public static com.mitevo.mytool.ItemShow noteTipCur;// 当前指引谱
	public static com.mitevo.mytool.ItemShow noteTipNext;// 下一段指引谱
	/**
	 * Cycles from 1 to 8 on each scroll step and picks which character after the ']' in the
	 * current tip is enlarged.
	 */
	public static int indexLight;// 点亮索引
	/**
	 * indexLight plus the position of ']' in the current tip text, which is the absolute index of
	 * the character drawn large.
	 */
	public static int absIndexLight;
	/**
	 * One row per character of the current tip, holding its x and y. It is rebuilt on each scroll
	 * step and is null until the first one.
	 */
	public static int[][] noteTipCurP;// 指引谱位置

	/**
	 * Four control buttons whose roles are set by their index in TOUCH_AS_PLAY_action_down. Alpha
	 * 170 is the idle look and 255 the pressed one.
	 */
	public static ArrayList<com.mitevo.mytool.ItemShow> playControl;// 播放控制
	public static com.mitevo.mytool.MyBinarySearch playControlBS;
	/**
	 * The last control hit by a touch, or -1 after a reset.
	 */
	public static int playControlIndex;

	/**
	 * Six string areas side by side; index 0 is the leftmost.
	 */
	public static ArrayList<com.mitevo.mytool.ItemShow> noteTouchArea;// 音符触摸区域
	public static com.mitevo.mytool.MyBinarySearch noteTouchAreaBS;
	/**
	 * Area of the note most recently read from the song, used for auto play and for the
	 * highlighted area; -1 after a reset.
	 */
	public static int noteTouchAreaIndex;
	/**
	 * Flash drawn where a string area is touched. Each touch moves it to the touched column at the
	 * finger's height.
	 */
	public static com.mitevo.mytool.ItemShow noteAreaTouchEffects;// 音符区域点击特效
	/**
	 * Cleared by LOGIC_AS_PLAY_other after a few ticks, by ACTION_UP, or by destroyAll.
	 */
	public static boolean isShowNoteAreaTouchEffects;

	/**
	 * Written on the logic thread each tick and read by SLEEP on the same thread.
	 */
	private static long startTime;// 计时开始时间
	private static long endTime;// 计时结束时间

	/**
	 * Each new view resets appState to the start, so the logo and loading sequence runs again and
	 * loading rebuilds every static item.
	 */
	public PlayView(Context context)
	{
		super(context);
		PlayView.context = context;
		setBackgroundResource(R.drawable.guitar);
		setFocusable(true);
		// Set before any thread is started, so the first LOGIC call, which builds the logo, sees
		// AS_APP_START. appStateLast takes whatever state was left, which is -1 after destroyAll.
		changeAppState(UNIQUE.STATE.AS_APP_START);
		isRun = true;
		// A second view built while a loop runs shares that loop. The thread is an inner object,
		// so its postInvalidate redraws the view that created it.
		if (appThread == null)
		{
			appThread = new PlayView.AppThread();
			new Thread(appThread).start();
		}
	}

	/**
	 * One pass is one tick: LOGIC under the class lock, then SLEEP without the lock, then a redraw
	 * request. The SLEEP gap is when touches and draws can take the lock.
	 */
	class AppThread implements Runnable
	{
		@Override
		public void run()
		{
			try
			{
				// isRun is checked once per pass, so clearing it ends the loop after the current
				// tick. A thread that destroyAll dropped also ends there, even if a new PlayView has
				// set isRun again. An interrupt during SLEEP ends it at once.
				while (isRun && appThread == this)
				{
					// startTime and endTime bracket LOGIC only, so SLEEP can subtract the cost of
					// the logic from the PS_PLAY period.
					startTime = System.currentTimeMillis();
					LOGIC();
					endTime = System.currentTimeMillis();
					SLEEP();
					// postInvalidate may be called from this non-UI thread. It queues onDraw on
					// the UI thread, and DRAW runs there once the lock is free.
					postInvalidate();
				}
			} catch (InterruptedException e)
			{
			}
		}
	}

	/**
	 * initializing
	 */
	public static void INIT()
	{
		// Runs inside LOGIC and so holds the class lock. The whole load in AS_LOADING therefore
		// finishes before any touch or draw can run.
		switch (appState)
		{
			case UNIQUE.STATE.AS_APP_START:
			{
				INIT_AS_APP_START();
			}
				break;
			case UNIQUE.STATE.AS_LOADING:
			{
				INIT_AS_LOADING();
				// INIT_AS_LOADING already switches to AS_PLAY. This second call also sets
				// appStateLast to AS_PLAY.
				changeAppState(UNIQUE.STATE.AS_PLAY);
			}
				break;
		}
	}

	/**
	 * init AS to APP_START(AS=as state)
	 */
	public static void INIT_AS_APP_START()
	{
		// Centres the text vertically with y = (screenHeight - font height at size 30) / 2; for
		// example (800 - 40) >> 1 = 380. The colour -1 is the int value of Color.WHITE, which the
		// later logo texts pass by name.
		PlayView.logo = new com.mitevo.mytool.ItemShow();
		PlayView.logo.initText(
				com.mitevo.unique.UNIQUE.STRINGS.APP_NAME, 0,
				(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
						.getFontUtterHeight(30)) >> 1, 30,
				android.graphics.Paint.Align.CENTER, -1);
		PlayView.logo
				.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE2);
	}

	/**
	 * init AS to app loading
	 */
	public static void INIT_AS_LOADING()
	{
		// The loaders run in this order before any song data is read, and the search below reads
		// allGuitarFile only after init_getAllGuitarFiles has run.
		com.mitevo.unique.S_DATA.createGuitarFile(context);
		com.mitevo.unique.S_DATA.initLoadPicture(context);
		com.mitevo.unique.S_PLAY_CONTROL.initLoadMusic(context);
		com.mitevo.unique.S_PLAY_CONTROL.initOptions();
		com.mitevo.unique.S_GUITAR.initObject();
		com.mitevo.unique.S_GUITAR.initIndex();
		com.mitevo.unique.S_GUITAR.init_getAllGuitarFiles();
		// Finds the first listed file equal to GUITAR_FILE_NAMES[0]; for example, files [a, b, c]
		// with b sought give index 1. With no match, the index keeps the value initIndex left.
		for (int i = 0; i < com.mitevo.unique.S_GUITAR.allGuitarFile.size(); i++)
		{
			if (com.mitevo.unique.S_GUITAR.allGuitarFile.get(i).equals(
					com.mitevo.unique.UNIQUE.STRINGS.GUITAR_FILE_NAMES[0]))
			{
				com.mitevo.unique.S_GUITAR.allGuitarFileIndex = i;
				break;
			}
		}
		// The item shows are filled only when that file passes isPatternCorrect; otherwise they
		// are built empty and the play screen opens with no song.
		if (com.mitevo.unique.S_GUITAR
				.isPatternCorrect(com.mitevo.unique.S_GUITAR.allGuitarFileIndex))
		{
			com.mitevo.unique.S_GUITAR.init_curGuitarALL_DATA();
			// init_create_item_shows must come first, because the two fills after it write into
			// the objects it creates.
			init_create_item_shows();
			init_item_shows();
			init_item_shows_indexs();
		} else
		{
			init_create_item_shows();
		}
		// The song starts stopped, so playing it takes a press of button 1 and then the countdown.
		changePlayState(UNIQUE.STATE.PS_STOP);
		changeAppState(UNIQUE.STATE.AS_PLAY);
		// Only the logo and loading states draw the logo, so it is dropped here.
		destroy();
	}

	/**
	 * Builds every item object and lays out the three button groups, each row of position being
	 * {x, y, width, height}. Each group's rectangles go to its search helper in list order, so a
	 * touch hit maps straight to a list index. Both load branches call it, so after loading the
	 * draw and touch code finds non-null lists.
	 */
	public static void init_create_item_shows()
	{
		// S_POSITION.init runs first because every layout step below reads its arrays.
		com.mitevo.unique.S_POSITION.init();
		PlayView.chordTips = new ArrayList<com.mitevo.mytool.ItemShow>();
		PlayView.chordTipsBS = new com.mitevo.mytool.MyBinarySearch();
		PlayView.musicName = new com.mitevo.mytool.ItemShow();
		PlayView.lyricsTipCur = new com.mitevo.mytool.ItemShow();
		PlayView.lyricsTipNext = new com.mitevo.mytool.ItemShow();
		PlayView.noteTipPre = new com.mitevo.mytool.ItemShow();
		PlayView.noteTipCur = new com.mitevo.mytool.ItemShow();
		PlayView.noteTipNext = new com.mitevo.mytool.ItemShow();
		PlayView.playControl = new ArrayList<com.mitevo.mytool.ItemShow>();
		PlayView.playControlBS = new com.mitevo.mytool.MyBinarySearch();
		PlayView.noteTouchArea = new ArrayList<com.mitevo.mytool.ItemShow>();
		PlayView.noteTouchAreaBS = new com.mitevo.mytool.MyBinarySearch();
		PlayView.noteAreaTouchEffects = new com.mitevo.mytool.ItemShow();
		PlayView.countDown = new com.mitevo.mytool.ItemShow();
		int position[][] = new int[10][4];
		for (int i = 0; i < position.length; i++)
		{
			// Two rows of five. Column i % 5 steps by the width plus chordTips[4], and row i / 5
			// steps by the height. For example, i = 7 is column 2, row 1: x = x0 + 2 * (w +
			// chordTips[4]) and y = y0 + h.
			position[i][0] = com.mitevo.unique.S_POSITION.chordTips[0]
					+ i
					% 5
					* (com.mitevo.unique.S_POSITION.chordTips[2] + com.mitevo.unique.S_POSITION.chordTips[4]);
			position[i][1] = com.mitevo.unique.S_POSITION.chordTips[1] + i
					/ 5
					* com.mitevo.unique.S_POSITION.chordTips[3];
			position[i][2] = com.mitevo.unique.S_POSITION.chordTips[2];
			position[i][3] = com.mitevo.unique.S_POSITION.chordTips[3];
			com.mitevo.mytool.ItemShow is = new com.mitevo.mytool.ItemShow();
			// Starts on bitmap id 1, the unselected look, labelled with CHORDS[i] at size 20 in
			// green.
			is.initTextBitmap(
					com.mitevo.unique.UNIQUE.STRINGS.CHORDS[i],
					1,
					position[i][0],
					position[i][1],
					position[i][2],
					position[i][3],
					20,
					Color.GREEN);
			is.setTouched(false);
			is.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE3);
			PlayView.chordTips.add(is);
		}
		// Must get the rectangles in the same order the buttons were added, since search results
		// are used as list indexes.
		PlayView.chordTipsBS.init(position);
		position = new int[6][4];
		for (int i = 0; i < position.length; i++)
		{
			// Six equal areas in one row with no spacing, so area i starts at x0 + i * width; for
			// example, i = 3 starts at x0 + 3w.
			position[i][0] = com.mitevo.unique.S_POSITION.noteTouchArea[0]
					+ com.mitevo.unique.S_POSITION.noteTouchArea[2]
					* i;
			position[i][1] = com.mitevo.unique.S_POSITION.noteTouchArea[1];
			position[i][2] = com.mitevo.unique.S_POSITION.noteTouchArea[2];
			position[i][3] = com.mitevo.unique.S_POSITION.noteTouchArea[3];
			com.mitevo.mytool.ItemShow is = new com.mitevo.mytool.ItemShow();
			// Bitmap id 8 is the same one the touch effect starts with.
			is.initBitmap(8,
					position[i][0], position[i][1], position[i][2],
					position[i][3]);
			is.setTouched(false);
			PlayView.noteTouchArea.add(is);
		}
		PlayView.noteTouchAreaBS.init(position);
		position = new int[4][4];
		for (int i = 0; i < position.length; i++)
		{
			// Four buttons in a row spaced by playControl[4]. Bitmap ids are i + 3, so 3 to 6, and
			// button 1 starts on 4, the id the play toggle swaps with 7.
			position[i][0] = com.mitevo.unique.S_POSITION.playControl[0]
					+ (com.mitevo.unique.S_POSITION.playControl[2] + com.mitevo.unique.S_POSITION.playControl[4])
					* i;
			position[i][1] = com.mitevo.unique.S_POSITION.playControl[1];
			position[i][2] = com.mitevo.unique.S_POSITION.playControl[2];
			position[i][3] = com.mitevo.unique.S_POSITION.playControl[3];
			com.mitevo.mytool.ItemShow is = new com.mitevo.mytool.ItemShow();
			is.initBitmap(i + 3, position[i][0], position[i][1],
					position[i][2], position[i][3]);
			// 170 is the idle alpha that ACTION_UP restores; a press raises it to 255.
			is.setAlpha(170);
			is.setTouched(false);
			PlayView.playControl.add(is);
		}
		PlayView.playControlBS.init(position);
		// Default placement; each touch on a string area re-initializes it at that area.
		PlayView.noteAreaTouchEffects.initBitmap(8,
				com.mitevo.unique.S_POSITION.noteAreaTouchEffects[0],
				com.mitevo.unique.S_POSITION.noteAreaTouchEffects[1],
				com.mitevo.unique.S_POSITION.noteAreaTouchEffects[2],
				com.mitevo.unique.S_POSITION.noteAreaTouchEffects[3]);
		PlayView.isShowNoteAreaTouchEffects = false;
		position = null;
	}

	/**
	 * Refills the text items from the current song in S_GUITAR without touching the button layout,
	 * so it follows init_curGuitarALL_DATA on every song change. It reads the lyric and tip lines
	 * at the current index and the one after, so each list needs at least index + 2 entries.
	 */
	public static void init_item_shows()
	{
		PlayView.musicName
				.initText(
						com.mitevo.unique.S_GUITAR.curGuitarNameAndSinger[0]
								+ " - "
								+ com.mitevo.unique.S_GUITAR.curGuitarNameAndSinger[1],
						com.mitevo.unique.S_POSITION.musicName[0],
						com.mitevo.unique.S_POSITION.musicName[1], 18,
						Align.LEFT, Color.WHITE);
		PlayView.musicName
				.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE1);
		PlayView.lyricsTipCur
				.initText(
						com.mitevo.unique.S_GUITAR.curGuitarLyrics
								.get(com.mitevo.unique.S_GUITAR.curGuitarLyricsIndex),
						com.mitevo.unique.S_POSITION.lyricsTipCur[0],
						com.mitevo.unique.S_POSITION.lyricsTipCur[1], 18,
						Align.CENTER, Color.WHITE);
		PlayView.lyricsTipCur
				.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE1);
		PlayView.lyricsTipNext
				.initText(
						com.mitevo.unique.S_GUITAR.curGuitarLyrics
								.get(com.mitevo.unique.S_GUITAR.curGuitarLyricsIndex + 1),
						com.mitevo.unique.S_POSITION.lyricsTipNext[0],
						com.mitevo.unique.S_POSITION.lyricsTipNext[1], 15,
						Align.CENTER, Color.LTGRAY);
		// Starts empty at x 0 on the y of noteTipNext; its x is set beside the current tip during
		// scrolling.
		PlayView.noteTipPre.initText(null, 0,
				com.mitevo.unique.S_POSITION.noteTipNext[1], 18,
				Align.LEFT, Color.LTGRAY);
		PlayView.noteTipPre
				.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE1);
		PlayView.noteTipCur
				.initText(
						com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
								.get(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex),
						com.mitevo.unique.S_POSITION.noteTipCur[0],
						com.mitevo.unique.S_POSITION.noteTipCur[1], 25,
						Align.LEFT, Color.GREEN);
		PlayView.noteTipCur
				.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE1);
		PlayView.noteTipNext
				.initText(
						com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
								.get(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex + 1),
						com.mitevo.unique.S_POSITION.noteTipNext[0],
						com.mitevo.unique.S_POSITION.noteTipNext[1], 18,
						Align.LEFT, Color.LTGRAY);
		PlayView.noteTipNext
				.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE1);
		// The countdown cases read this null text as a step that has not started yet.
		PlayView.countDown.initText(null, 0, 0, 0, Align.CENTER, Color.WHITE);
		PlayView.countDown
				.setTextShader(com.mitevo.unique.UNIQUE.STYLE.SHADER_STYLE1);
		// Cleared so no character layout from the previous song is reused; the next scroll step
		// rebuilds it.
		PlayView.noteTipCurP = null;
	}

	/**
	 * Resets the highlight and hit indexes, -1 meaning no hit, and turns a selected chord (id 2)
	 * back to 1, leaving S_PLAY_CONTROL.chordId as it is. The loop is bounded by CHORDS.length, so
	 * CHORDS must have exactly the ten entries the grid was built from.
	 */
	public static void init_item_shows_indexs()
	{
		PlayView.indexLight = 0;
		PlayView.absIndexLight = 0;
		PlayView.chordTipsIndex = -1;
		PlayView.playControlIndex = -1;
		PlayView.noteTouchAreaIndex = -1;
		for (int i = 0; i < com.mitevo.unique.UNIQUE.STRINGS.CHORDS.length; i++)
		{
			if (PlayView.chordTips.get(i).getBitmapId() == 2)
			{
				PlayView.chordTips.get(i).setBitmapId(1);
			}
		}
	}

	public static void INIT_AS_PLAY()
	{
	}

	/**
	 * user touch screen
	 */
	public static synchronized void TOUCH(MotionEvent me)
	{
		// getRawX and getRawY give screen coordinates, not view coordinates. y is shifted by 48
		// before every hit test below.
		int x = (int) (me.getRawX());
		int y = (int) (me.getRawY()) - 48;
		int action = me.getAction();
		// Touches in any other app state, including the logo, loading and pause states, are
		// ignored.
		switch (appState)
		{
			case UNIQUE.STATE.AS_PLAY:
			{
				TOUCH_AS_PLAY(x, y, action);
			}
				break;
		}
	}

	/**
	 * user touch screen on app play
	 */
	public static void TOUCH_AS_PLAY(int x, int y, int action)
	{
		// Other actions, such as cancel or a second finger going down, match no case and change
		// nothing.
		switch (action)
		{
			case android.view.MotionEvent.ACTION_DOWN:
			{
				TOUCH_AS_PLAY_action_down(x, y);
			}
				break;
			case android.view.MotionEvent.ACTION_UP:
			{
				TOUCH_AS_PLAY_action_up(x, y);
			}
				break;
			case android.view.MotionEvent.ACTION_MOVE:
			{
				TOUCH_AS_PLAY_action_move(x, y);
			}
				break;
		}
	}

	/**
	 * Tests three regions in order: the chord strip, the control row and the string areas. Only a
	 * chord hit returns early, so a point inside more than one region can act in each later one
	 * too.
	 */
	public static void TOUCH_AS_PLAY_action_down(int x, int y)
	{
		// 和弦区域
		if (com.mitevo.mytool.MyTool.isPointPressedLocation(
				x,
				y,
				0,
				0,
				com.mitevo.unique.S_POSITION.screenWidth,
				(com.mitevo.unique.S_POSITION.screenWidth / 5) << 1))
		{
			// Reached when the point is in the chord strip, which spans the full width and is 2 *
			// (screenWidth / 5) high, for example 192 on a 480-wide screen. The search below picks
			// the exact button.
			if (com.mitevo.unique.S_PLAY_CONTROL.isAutoChangeChord)
			{
				// With automatic chord change on, a manual pick is accepted only in PS_STOP.
				if (PlayView.playState == UNIQUE.STATE.PS_STOP)
				{
					PlayView.chordTipsIndex = PlayView.chordTipsBS
							.doBinarySearch(new int[] { x, y });
					// A result equal to the list size is a miss, and the touch falls through to
					// the next regions.
					if (PlayView.chordTipsIndex != PlayView.chordTips.size())
					{
						for (int i = 0; i < PlayView.chordTips.size(); i++)
						{
							if (i == PlayView.chordTipsIndex)
							{
								// The selected chord gets id 2 at full alpha. ACTION_UP later
								// lowers its alpha to 170 but keeps the selection.
								PlayView.chordTips.get(i).setBitmapId(2);
								PlayView.chordTips.get(i).setAlphaBitmap(255);
							} else
							{
								PlayView.chordTips.get(i).setBitmapId(1);
							}
						}
						// The pick is stored in S_PLAY_CONTROL.chordId, the same field that
						// automatic chord change writes.
						com.mitevo.unique.S_PLAY_CONTROL.chordId = PlayView.chordTipsIndex;
						return;
					}
				} else
				{
					// Outside PS_STOP the pick is refused and a short Toast says chords are
					// switching automatically. TOUCH runs on the UI thread, where the Toast is
					// shown.
					android.widget.Toast.makeText(PlayView.context,
							"现在和弦是自动切换状态",
							android.widget.Toast.LENGTH_SHORT).show();
				}
			} else
			{
				// With automatic change off, a chord can be picked in any play state.
				PlayView.chordTipsIndex = PlayView.chordTipsBS
						.doBinarySearch(new int[] { x, y });
				if (PlayView.chordTipsIndex != PlayView.chordTips.size())
				{
					for (int i = 0; i < PlayView.chordTips.size(); i++)
					{
						if (i == PlayView.chordTipsIndex)
						{
							PlayView.chordTips.get(i).setBitmapId(2);
							PlayView.chordTips.get(i).setAlphaBitmap(255);
						} else
						{
							PlayView.chordTips.get(i).setBitmapId(1);
						}
					}
					com.mitevo.unique.S_PLAY_CONTROL.chordId = PlayView.chordTipsIndex;
					return;
				}
			}
		}
		// 播放控制区域
		if (com.mitevo.mytool.MyTool.isPointPressedLocation(
				x,
				y,
				com.mitevo.unique.S_POSITION.playControl[0],
				com.mitevo.unique.S_POSITION.playControl[1],
				com.mitevo.unique.S_POSITION.playControl[2] * 4
						+ com.mitevo.unique.S_POSITION.playControl[4] * 3,
				com.mitevo.unique.S_POSITION.playControl[3]))
		{
			// The row tested above spans four button widths plus three gaps, for example 4 * 80 +
			// 3 * 20 = 380. The search picks the button, and a result equal to the size is a miss.
			PlayView.playControlIndex = PlayView.playControlBS
					.doBinarySearch(new int[] { x, y });
			if (PlayView.playControlIndex != PlayView.playControl.size())
			{
				// 0 loads the previous song and 2 the next, both only in PS_STOP. 1 toggles between
				// PS_PLAY and PS_PAUSE, or starts the countdown from PS_STOP. 3 reloads the current
				// song from the start in any state, if its file still passes. Button 1 shows bitmap
				// 7 while playing or counting down and 4 otherwise.
				switch (PlayView.playControlIndex)
				{
					case 0:
					{
						// Previous song only while stopped; other states ignore the press without
						// highlighting the button.
						if (PlayView.playState == UNIQUE.STATE.PS_STOP)
						{
							PlayView.playControl.get(PlayView.playControlIndex)
									.setAlpha(255);
							// Index 0 has no previous song, so a Toast is shown instead.
							if (com.mitevo.unique.S_GUITAR.allGuitarFileIndex > 0)
							{
								// The neighbour is checked before the index moves, so a failing
								// file is reported by name and the current song stays loaded.
								if (com.mitevo.unique.S_GUITAR
										.isPatternCorrect(com.mitevo.unique.S_GUITAR.allGuitarFileIndex - 1))
								{
									com.mitevo.unique.S_GUITAR.allGuitarFileIndex--;
									// Reload order: reset the indexes, clear the old data, load
									// the new data, then refill the texts and reset the
									// highlights.
									com.mitevo.unique.S_GUITAR.initIndex();
									com.mitevo.unique.S_GUITAR.initClear();
									com.mitevo.unique.S_GUITAR.init_curGuitarALL_DATA();
									init_item_shows();
									init_item_shows_indexs();
									// The state is already PS_STOP, but the call still resets
									// playTick to -1 and the touch-effect tick.
									changePlayState(UNIQUE.STATE.PS_STOP);
									android.widget.Toast
											.makeText(
													PlayView.context,
													"文件：\""
															+ com.mitevo.unique.S_GUITAR.allGuitarFile
																	.get(com.mitevo.unique.S_GUITAR.allGuitarFileIndex)
															+ "\"加载完毕",
													android.widget.Toast.LENGTH_SHORT)
											.show();
								} else
								{
									android.widget.Toast
											.makeText(
													PlayView.context,
													"文件：\""
															+ com.mitevo.unique.S_GUITAR.allGuitarFile
																	.get(com.mitevo.unique.S_GUITAR.allGuitarFileIndex - 1)
															+ "\"格式错误",
													android.widget.Toast.LENGTH_SHORT)
											.show();
								}
							} else
							{
								android.widget.Toast.makeText(
										PlayView.context,
										"已经是第一首了！！",
										android.widget.Toast.LENGTH_SHORT)
										.show();
							}
						}
					}
						break;
					case 1:
					{
						// The countdown states have no case here, so pressing button 1 during a
						// countdown does nothing.
						switch (PlayView.playState)
						{
							case UNIQUE.STATE.PS_PLAY:
							{
								PlayView.playControl.get(PlayView.playControlIndex)
										.setAlpha(255);
								// Going from PS_PAUSE to PS_PLAY keeps playTick, so playback
								// continues where it stopped.
								changePlayState(UNIQUE.STATE.PS_PAUSE);
								PlayView.playControl.get(1).setBitmapId(4);
							}
								break;
							case UNIQUE.STATE.PS_PAUSE:
							{
								PlayView.playControl.get(PlayView.playControlIndex)
										.setAlpha(255);
								changePlayState(UNIQUE.STATE.PS_PLAY);
								PlayView.playControl.get(1).setBitmapId(7);
							}
								break;
							case UNIQUE.STATE.PS_STOP:
							{
								PlayView.playControl.get(PlayView.playControlIndex)
										.setAlpha(255);
								// Starting from PS_STOP goes through the countdown and first
								// clears the chord highlight and the indexes.
								changePlayState(UNIQUE.STATE.PS_CD_3);
								PlayView.playControl.get(1).setBitmapId(7);
								init_item_shows_indexs();
							}
								break;
						}
					}
						break;
					case 2:
					{
						// Mirror of button 0: loads the next song, only while stopped, and refuses
						// at the last index.
						if (PlayView.playState == UNIQUE.STATE.PS_STOP)
						{
							PlayView.playControl.get(PlayView.playControlIndex)
									.setAlpha(255);
							// size() - 1 is the last valid index; for example, with 5 files, index
							// 4 shows the last-song Toast.
							if (com.mitevo.unique.S_GUITAR.allGuitarFileIndex < com.mitevo.unique.S_GUITAR.allGuitarFile
									.size() - 1)
							{
								if (com.mitevo.unique.S_GUITAR
										.isPatternCorrect(com.mitevo.unique.S_GUITAR.allGuitarFileIndex + 1))
								{
									com.mitevo.unique.S_GUITAR.allGuitarFileIndex++;
									com.mitevo.unique.S_GUITAR.initIndex();
									com.mitevo.unique.S_GUITAR.initClear();
									com.mitevo.unique.S_GUITAR.init_curGuitarALL_DATA();
									init_item_shows();
									init_item_shows_indexs();
									changePlayState(UNIQUE.STATE.PS_STOP);
									android.widget.Toast
											.makeText(
													PlayView.context,
													"文件：\""
															+ com.mitevo.unique.S_GUITAR.allGuitarFile
																	.get(com.mitevo.unique.S_GUITAR.allGuitarFileIndex)
															+ "\"加载完毕",
													android.widget.Toast.LENGTH_SHORT)
											.show();
								} else
								{
									android.widget.Toast
											.makeText(
													PlayView.context,
													"文件：\""
															+ com.mitevo.unique.S_GUITAR.allGuitarFile
																	.get(com.mitevo.unique.S_GUITAR.allGuitarFileIndex + 1)
															+ "\"格式错误",
													android.widget.Toast.LENGTH_SHORT)
											.show();
								}
							} else
							{
								android.widget.Toast.makeText(
										PlayView.context,
										"已经是最后一首了！！",
										android.widget.Toast.LENGTH_SHORT)
										.show();
							}
						}
					}
						break;
					case 3:
					{
						PlayView.playControl.get(PlayView.playControlIndex)
								.setAlpha(255);
						// Button 1 shows the play image again, since this press always ends in
						// PS_STOP.
						PlayView.playControl.get(1).setBitmapId(4);
						if (com.mitevo.unique.S_GUITAR
								.isPatternCorrect(com.mitevo.unique.S_GUITAR.allGuitarFileIndex))
						{
							com.mitevo.unique.S_GUITAR.initIndex();
							com.mitevo.unique.S_GUITAR.initClear();
							com.mitevo.unique.S_GUITAR.init_curGuitarALL_DATA();
							init_item_shows();
							init_item_shows_indexs();
						}
						// Runs even when the file fails, so the old texts stay but playback stops
						// with playTick at -1.
						changePlayState(UNIQUE.STATE.PS_STOP);
					}
						break;
				}
			}
		}
		// 播放音符区域
		if (com.mitevo.mytool.MyTool
				.isPointPressedLocation(
						x,
						y,
						0,
						com.mitevo.unique.S_POSITION.touchNoteAreaTipsY,
						com.mitevo.unique.S_POSITION.screenWidth,
						com.mitevo.unique.S_POSITION.screenHeight
								- com.mitevo.unique.S_POSITION.touchNoteAreaTipsY))
		{
			// The region tested above runs from touchNoteAreaTipsY to the bottom of the screen
			// across the full width.
			int noteAreaTipsIndexTmp = PlayView.noteTouchAreaBS
					.doBinarySearch(new int[] { x, y });
			// Any result at or past the list size is a miss.
			if (noteAreaTipsIndexTmp < PlayView.noteTouchArea.size())
			{
				// Down marks the area touched, so a later move inside it does not replay the
				// sound. The other areas keep their flags until a move or ACTION_UP.
				PlayView.noteTouchArea.get(noteAreaTipsIndexTmp).setTouched(
						true);
				com.mitevo.unique.S_PLAY_CONTROL
						.setSoundID(noteAreaTipsIndexTmp);
				com.mitevo.unique.S_PLAY_CONTROL.playSound();
				PlayView.isShowNoteAreaTouchEffects = true;
				// Restarting the count gives the effect its full run of flashes.
				PlayView.noteAreaTouchTick = 0;
				// The effect sits in the touched column and is centred on the finger: top = y -
				// bitmap height / 2, for example 500 - (60 >> 1) = 470.
				PlayView.noteAreaTouchEffects
						.initBitmap(
								8,
								com.mitevo.unique.S_POSITION.noteAreaTouchEffects[0]
										+ noteAreaTipsIndexTmp
										* com.mitevo.unique.S_POSITION.noteAreaTouchEffects[2],
								y
										- (com.mitevo.unique.S_DATA.bitmaps
												.get(8).getHeight() >> 1),
								com.mitevo.unique.S_POSITION.noteAreaTouchEffects[2],
								com.mitevo.unique.S_POSITION.noteAreaTouchEffects[3]);
			}
		}
	}

	/**
	 * Plays a string only when the finger slides into an area not already marked touched, then
	 * marks only that one. A drag across the strings therefore plays each once, and resting in one
	 * area plays nothing. noteAreaTouchTick is not reset here, so the effect keeps its current
	 * count.
	 */
	public static void TOUCH_AS_PLAY_action_move(int x, int y)
	{
		// 播放音符区域
		if (com.mitevo.mytool.MyTool
				.isPointPressedLocation(
						x,
						y,
						0,
						com.mitevo.unique.S_POSITION.touchNoteAreaTipsY,
						com.mitevo.unique.S_POSITION.screenWidth,
						com.mitevo.unique.S_POSITION.screenHeight
								- com.mitevo.unique.S_POSITION.touchNoteAreaTipsY))
		{
			int noteAreaTipsIndexTmp = PlayView.noteTouchAreaBS
					.doBinarySearch(new int[] { x, y });
			if (noteAreaTipsIndexTmp != PlayView.noteTouchArea.size()
					&& !PlayView.noteTouchArea.get(noteAreaTipsIndexTmp)
							.isTouched())
			{
				for (int i = 0; i < PlayView.noteTouchArea.size(); i++)
				{
					if (i == noteAreaTipsIndexTmp)
					{
						PlayView.noteTouchArea.get(i).setTouched(true);
					} else
					{
						PlayView.noteTouchArea.get(i).setTouched(false);
					}
				}
				com.mitevo.unique.S_PLAY_CONTROL
						.setSoundID(noteAreaTipsIndexTmp);
				com.mitevo.unique.S_PLAY_CONTROL.playSound();
				PlayView.isShowNoteAreaTouchEffects = true;
				PlayView.noteAreaTouchEffects
						.initBitmap(
								8,
								com.mitevo.unique.S_POSITION.noteAreaTouchEffects[0]
										+ noteAreaTipsIndexTmp
										* com.mitevo.unique.S_POSITION.noteAreaTouchEffects[2],
								y
										- (com.mitevo.unique.S_DATA.bitmaps
												.get(8).getHeight() >> 1),
								com.mitevo.unique.S_POSITION.noteAreaTouchEffects[2],
								com.mitevo.unique.S_POSITION.noteAreaTouchEffects[3]);
			}
		}
	}

	/**
	 * Restores the idle look of all three groups wherever the finger lifts, hides the effect and
	 * clears the sound id. The selected chord keeps bitmap id 2.
	 */
	public static void TOUCH_AS_PLAY_action_up(int x, int y)
	{
		for (int i = 0; i < PlayView.chordTips.size(); i++)
		{
			PlayView.chordTips.get(i).setAlphaBitmap(170);
		}
		for (int i = 0; i < PlayView.noteTouchArea.size(); i++)
		{
			PlayView.noteTouchArea.get(i).setTouched(false);
		}
		for (int i = 0; i < PlayView.playControl.size(); i++)
		{
			PlayView.playControl.get(i).setAlpha(170);
		}
		PlayView.isShowNoteAreaTouchEffects = false;
		PlayView.noteAreaTouchTick = 0;
		com.mitevo.unique.S_PLAY_CONTROL.soundId = UNIQUE.ID.NONE;
	}

	/**
	 * logic
	 */
	public static synchronized void LOGIC()
	{
		// logic tick
		PlayView.appTick++;
		// appTick was incremented just above, so after changeAppState it reads 1, 2 and so on
		// here, and a test appTick % n == 0 first passes on the nth tick.
		switch (appState)
		{
			case UNIQUE.STATE.AS_APP_START:
			{
				// INIT acts only in AS_APP_START and AS_LOADING, so its calls in the logo states
				// do nothing.
				INIT();
				// AS_APP_START lasts one tick: INIT builds the logo and the state moves straight
				// on.
				changeAppState(UNIQUE.STATE.AS_LOGO_APP);
			}
				break;
			case UNIQUE.STATE.AS_LOGO_APP:
			{
				INIT();
				if (PlayView.appTick % UNIQUE.STATE.AS_TICK_INTERVAL == 0)
				{
					// The switch also swaps the logo text, so the next text shows from the first
					// tick of the new state.
					changeAppState(UNIQUE.STATE.AS_LOGO_CHINCHILLA);
					PlayView.logo
							.initText(
									com.mitevo.unique.UNIQUE.STRINGS.CHINCHILLA,
									0,
									(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
											.getFontUtterHeight(30)) >> 1, 30,
									android.graphics.Paint.Align.CENTER,
									android.graphics.Color.WHITE);
				}
			}
				break;
			case UNIQUE.STATE.AS_LOGO_CHINCHILLA:
			{
				INIT();
				if (PlayView.appTick % UNIQUE.STATE.AS_TICK_INTERVAL == 0)
				{
					// The loading text set here is drawn between this tick and the next one, whose
					// INIT performs the whole load and drops the logo.
					changeAppState(UNIQUE.STATE.AS_LOADING);
					PlayView.logo
							.initText(
									UNIQUE.STRINGS.LOADING,
									0,
									(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
											.getFontUtterHeight(30)) >> 1, 30,
									android.graphics.Paint.Align.CENTER,
									android.graphics.Color.WHITE);
				}
			}
				break;
			case UNIQUE.STATE.AS_LOADING:
			{
				INIT();
			}
				break;
			case UNIQUE.STATE.AS_PLAY:
			{
				LOGIC_AS_PLAY();
			}
				break;
		}
	}

	/**
	 * logic PlayView.AS_PLAY
	 */
	public static void LOGIC_AS_PLAY()
	{
		// The tick step runs first so the modulo tests in the main step see the new playTick; the
		// last step then runs the touch effect and the title scroll.
		LOGIC_AS_PLAY_tick();
		LOGIC_AS_PLAY_main();
		LOGIC_AS_PLAY_other();
	}

	/**
	 * logic time tick
	 */
	public static void LOGIC_AS_PLAY_tick()
	{
		// PS_STOP and PS_PAUSE do not advance, which is how a pause keeps its place.
		switch (PlayView.playState)
		{
			case UNIQUE.STATE.PS_PLAY:
			case UNIQUE.STATE.PS_CD_1:
			case UNIQUE.STATE.PS_CD_2:
			case UNIQUE.STATE.PS_CD_3:
			case UNIQUE.STATE.PS_CD_START:
			{
				PlayView.playTick++;
				PlayView.noteTipTick++;
			}
				break;
		}
	}

	/**
	 * logic AS_PLAY main
	 */
	public static void LOGIC_AS_PLAY_main()
	{
		switch (PlayView.playState)
		{
			case UNIQUE.STATE.PS_PLAY:
			{
				if (com.mitevo.unique.S_GUITAR.curGuitarNotesIndex > com.mitevo.unique.S_GUITAR.curGuitarNotes
						.length())
				{
					PlayView.playControl.get(1).setBitmapId(4);
					if (com.mitevo.unique.S_GUITAR
							.isPatternCorrect(com.mitevo.unique.S_GUITAR.allGuitarFileIndex))
					{
						com.mitevo.unique.S_GUITAR.initIndex();
						com.mitevo.unique.S_GUITAR.initClear();
						com.mitevo.unique.S_GUITAR.init_curGuitarALL_DATA();
						init_item_shows();
						init_item_shows_indexs();
					}
					changePlayState(UNIQUE.STATE.PS_STOP);
					// break leaves the switch, so the reloading tick does no chord, note or lyric
					// work.
					break;
				} else
				{
					// On reaching the end the index is set one past the length. This tick then
					// plays no note. The next tick takes the branch above, reloads the song and
					// returns to PS_STOP, so the song ends one tick after its last note.
					if (com.mitevo.unique.S_GUITAR.curGuitarNotesIndex == com.mitevo.unique.S_GUITAR.curGuitarNotes
							.length())
					{
						com.mitevo.unique.S_GUITAR.curGuitarNotesIndex = com.mitevo.unique.S_GUITAR.curGuitarNotes
								.length() + 1;
					}
				}
				{
					// Every PS_PLAY_INTERVAL ticks, the next chord name from the song is matched
					// against CHORDS, ignoring case, and its button is selected while the rest are
					// set to 1. A name that matches none leaves every button unselected and
					// chordId unchanged. Once the song's chords run out, nothing changes here.
					if (com.mitevo.unique.S_PLAY_CONTROL.isAutoChangeChord && PlayView.playTick % UNIQUE.STATE.PS_PLAY_INTERVAL == 0
							&& com.mitevo.unique.S_GUITAR.curGuitarChordsIndex < com.mitevo.unique.S_GUITAR.curGuitarChords
									.size())
					{
						String tmp = com.mitevo.unique.S_GUITAR.curGuitarChords
								.get(com.mitevo.unique.S_GUITAR.curGuitarChordsIndex++);
						for (int i = com.mitevo.unique.UNIQUE.STRINGS.CHORDS.length - 1; i >= 0; i--)
						{
							if (com.mitevo.unique.UNIQUE.STRINGS.CHORDS[i]
									.equalsIgnoreCase(tmp))
							{
								com.mitevo.unique.S_PLAY_CONTROL.chordId = i;
								PlayView.chordTips.get(i).setBitmapId(2);
							} else
							{
								PlayView.chordTips.get(i).setBitmapId(1);
							}
						}
					}
					// PS_PLAY_TICK_INTERVAL is 1, so this runs every tick: one note per tick against
					// one lyric and tip line per PS_PLAY_INTERVAL (eight) ticks.
					if (PlayView.playTick % UNIQUE.STATE.PS_PLAY_TICK_INTERVAL == 0
							&& com.mitevo.unique.S_GUITAR.curGuitarNotesIndex < com.mitevo.unique.S_GUITAR.curGuitarNotes
									.length())
					{
						// Subtracting 48, the char code of '0', turns a digit into its value, and
						// the size minus that value picks the area from the right: with six areas,
						// '1' gives 5 and '6' gives 0. The index advances as the note is read.
						PlayView.noteTouchAreaIndex = PlayView.noteTouchArea.size()
								- ((com.mitevo.unique.S_GUITAR.curGuitarNotes
										.charAt(com.mitevo.unique.S_GUITAR.curGuitarNotesIndex++)) - 48);
						// Without isAutoPlay no sound plays; the index still drives the
						// highlighted area in DRAW_AS_PLAY_ps_play.
						if (com.mitevo.unique.S_PLAY_CONTROL.isAutoPlay)
						{
							com.mitevo.unique.S_PLAY_CONTROL
									.setSoundID(PlayView.noteTouchAreaIndex);
							com.mitevo.unique.S_PLAY_CONTROL.playSound();
						}
					}
					if (PlayView.playTick % UNIQUE.STATE.PS_PLAY_INTERVAL == 0)
					{
						if (com.mitevo.unique.S_GUITAR.curGuitarLyricsIndex < com.mitevo.unique.S_GUITAR.curGuitarLyrics
								.size())
						{
							PlayView.lyricsTipCur
									.setText(com.mitevo.unique.S_GUITAR.curGuitarLyrics
											.get(com.mitevo.unique.S_GUITAR.curGuitarLyricsIndex++));
						} else
						{
							PlayView.lyricsTipCur.setText(null);
						}
						if (com.mitevo.unique.S_GUITAR.curGuitarLyricsIndex < com.mitevo.unique.S_GUITAR.curGuitarLyrics
								.size())
						{
							PlayView.lyricsTipNext
									.setText(com.mitevo.unique.S_GUITAR.curGuitarLyrics
											.get(com.mitevo.unique.S_GUITAR.curGuitarLyricsIndex));
						} else
						{
							PlayView.lyricsTipNext.setText(null);
						}

						if (com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex > 0
								&& com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex < com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
										.size())
						{
							PlayView.noteTipPre
									.setText(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
											.get(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex - 1));
						} else
						{
							PlayView.noteTipPre.setText(null);
						}
						if (com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex < com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
								.size())
						{
							PlayView.noteTipCur
									.setText(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
											.get(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex++));
						} else
						{
							PlayView.noteTipCur.setText(null);
						}
						if (com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex < com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
								.size())
						{
							PlayView.noteTipNext
									.setText(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotes
											.get(com.mitevo.unique.S_GUITAR.curGuitarChordAndNotesIndex));
						} else
						{
							PlayView.noteTipNext.setText(null);
						}
					}
					if (PlayView.playTick % UNIQUE.STATE.PS_PLAY_TICK_INTERVAL == 0
							&& com.mitevo.unique.S_PLAY_CONTROL.isShowScrollNotes)
					{
						// Skipped on the tick that set the end marker, since the index is then
						// past the length.
						if (com.mitevo.unique.S_GUITAR.curGuitarNotesIndex <= com.mitevo.unique.S_GUITAR.curGuitarNotes
								.length())
						{
							{
								// indexLight runs 1, 2 and so on up to 8, then back to 1, one step
								// per layout tick.
								PlayView.indexLight++;
								PlayView.indexLight = PlayView.indexLight > 8 ? 1
										: PlayView.indexLight;
								// With the text "[C]123", ']' is at 2, so indexLight 1 gives
								// absIndexLight 3, the character '1'. Without a ']', indexOf gives
								// -1 and the count starts one character earlier.
								int index = PlayView.noteTipCur.getText()
										.indexOf("]");
								PlayView.absIndexLight = PlayView.indexLight
										+ index;
								// A new array each step, sized to the current tip text.
								PlayView.noteTipCurP = new int[PlayView.noteTipCur
										.getText().length()][2];
								// 6 - noteTouchAreaIndex turns the area index back into the note
								// digit (area 5 gives "1"). lightwidth is the width of that digit
								// string at size 55, and the enlarged character is centred on the
								// screen by it.
								int lightwidth = com.mitevo.mytool.MyTool
										.getStringWidth(
												(6 - PlayView.noteTouchAreaIndex)
														+ "", 55);
								for (int i = 0; i < PlayView.noteTipCur
										.getText().length(); i++)
								{
									// The enlarged character is centred at x = screenWidth / 2 -
									// lightwidth / 2. Characters before it sit at that x minus the
									// width getStringOffWidth measures from them up to it.
									// Characters after it start at the centre plus half of
									// lightwidth plus the width from the next character. For
									// example, a width of 480 and a lightwidth of 30 place it at
									// 225 and the next character at 255.
									if (i < PlayView.absIndexLight)
									{
										int tmp = com.mitevo.mytool.MyTool
												.getStringOffWidth(
														PlayView.noteTipCur
																.getText(),
														PlayView.noteTipCur
																.getTextSize(),
														i,
														PlayView.absIndexLight);
										PlayView.noteTipCurP[i][0] = (com.mitevo.unique.S_POSITION.screenWidth >> 1)
												- (lightwidth >> 1) - tmp;
									} else if (i == PlayView.absIndexLight)
									{
										PlayView.noteTipCurP[i][0] = (com.mitevo.unique.S_POSITION.screenWidth >> 1)
												- (lightwidth >> 1);
									} else if (i > PlayView.absIndexLight)
									{
										int tmp = com.mitevo.mytool.MyTool
												.getStringOffWidth(
														PlayView.noteTipCur
																.getText(),
														PlayView.noteTipCur
																.getTextSize(),
														PlayView.absIndexLight + 1,
														i);
										PlayView.noteTipCurP[i][0] = (com.mitevo.unique.S_POSITION.screenWidth >> 1)
												+ (lightwidth >> 1) + tmp;
									}
									// Only the enlarged character drops, by half the difference
									// between the font heights at 55 and 25, 25 being the size
									// noteTipCur was given; for example, heights of 70 and 32 move
									// it down 19.
									PlayView.noteTipCurP[i][1] = i == PlayView.absIndexLight ? (PlayView.noteTipCur
											.getTextY() + ((com.mitevo.mytool.MyTool
											.getFontUtterHeight(55) - com.mitevo.mytool.MyTool
											.getFontUtterHeight(25)) >> 1))
											: PlayView.noteTipCur.getTextY();
								}
								// Total width of the tip with the enlarged character measured at
								// 55, used to place the next tip.
								int curNoteTipWidth = com.mitevo.mytool.MyTool
										.getStringWidthSpecialOne(
												PlayView.noteTipCur.getText(),
												PlayView.noteTipCur
														.getTextSize(),
												PlayView.absIndexLight, 55);
								if (PlayView.noteTipPre.getText() != null)
								{
									// The previous tip ends 15 pixels left of the current tip's
									// first character, and the next tip starts 15 pixels after the
									// current tip's end; for example, a first x of 100 and a width
									// of 300 put the next tip at 415.
									PlayView.noteTipPre
											.setTextX(PlayView.noteTipCurP[0][0]
													- 15
													- com.mitevo.mytool.MyTool
															.getStringWidth(
																	PlayView.noteTipPre
																			.getText(),
																	PlayView.noteTipPre
																			.getTextSize()));
								}
								if (PlayView.noteTipNext.getText() != null)
								{
									PlayView.noteTipNext.setTextX(PlayView.noteTipCurP[0][0]
											+ 15
											+ curNoteTipWidth);
								}
							}
						}
					}
				}
			}
				break;
			case UNIQUE.STATE.PS_CD_1:
			{
				// Entering any countdown state sets playTick to -1 and the tick step makes it 0,
				// so the first interval test of each step passes.
				if (PlayView.playTick % UNIQUE.STATE.PS_CD_INTERVAL == 0)
				{
					// A null text marks a step's first tick. Each redraw recomputes y from the new
					// size so the growing text stays vertically centred, for example (800 - 60) >>
					// 1 = 370.
					if (PlayView.countDown.getText() == null)
					{
						// Each countdown step takes six ticks. The first draws at size 50, four
						// more grow it by 10 up to 90, and the sixth sees 100, clears the text and
						// moves on. At the 100 ms sleep used outside PS_PLAY that is about 0.6 s
						// per step.
						PlayView.countDownTextSize = 50;
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[2],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else if (PlayView.countDownTextSize < 100)
					{
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[2],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else
					{
						// Clearing the text makes the next step's first check take the null
						// branch.
						PlayView.countDown.setText(null);
						changePlayState(UNIQUE.STATE.PS_CD_START);
					}
				}
			}
				break;
			case UNIQUE.STATE.PS_CD_2:
			{
				if (PlayView.playTick % UNIQUE.STATE.PS_CD_INTERVAL == 0)
				{
					if (PlayView.countDown.getText() == null)
					{
						PlayView.countDownTextSize = 50;
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[1],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else if (PlayView.countDownTextSize < 100)
					{
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[1],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else
					{
						PlayView.countDown.setText(null);
						// Handing on through changePlayState resets playTick to -1, so the next
						// step counts its interval from the start.
						changePlayState(UNIQUE.STATE.PS_CD_1);
					}
				}
			}
				break;
			// Play pressed in PS_STOP enters here. The countdown runs through PS_CD_3, PS_CD_2,
			// PS_CD_1 and PS_CD_START, showing COUNT_DOWN[0], [1], [2] and [3], and ends in PS_PLAY.
			case UNIQUE.STATE.PS_CD_3:
			{
				if (PlayView.playTick % UNIQUE.STATE.PS_CD_INTERVAL == 0)
				{
					if (PlayView.countDown.getText() == null)
					{
						PlayView.countDownTextSize = 50;
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[0],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else if (PlayView.countDownTextSize < 100)
					{
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[0],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else
					{
						PlayView.countDown.setText(null);
						changePlayState(UNIQUE.STATE.PS_CD_2);
					}
				}
			}
				break;
			case UNIQUE.STATE.PS_CD_START:
			{
				if (PlayView.playTick % UNIQUE.STATE.PS_CD_INTERVAL == 0)
				{
					if (PlayView.countDown.getText() == null)
					{
						PlayView.countDownTextSize = 50;
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[3],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else if (PlayView.countDownTextSize < 100)
					{
						PlayView.countDown
								.initText(
										com.mitevo.unique.UNIQUE.STRINGS.COUNT_DOWN[3],
										0,
										(com.mitevo.unique.S_POSITION.screenHeight - com.mitevo.mytool.MyTool
												.getFontUtterHeight(PlayView.countDownTextSize)) >> 1,
										PlayView.countDownTextSize,
										Align.CENTER, Color.WHITE);
						PlayView.countDownTextSize += 10;
					} else
					{
						PlayView.countDown.setText(null);
						// PS_PLAY is entered from PS_CD_START rather than PS_PAUSE, so playTick
						// restarts at -1 and the first playing tick sees 0, which fires the first
						// chord, note and lyric line at once.
						changePlayState(UNIQUE.STATE.PS_PLAY);
					}
				}
			}
				break;
		}
	}

	/**
	 * logic AS_PLAY other
	 */
	public static void LOGIC_AS_PLAY_other()
	{
		// Runs in every AS_PLAY play state, so a touch effect started while stopped or paused
		// still flashes and ends.
		if (PlayView.isShowNoteAreaTouchEffects)
		{
			PlayView.noteAreaTouchTick++;
			// Modulo 1 is always 0, so the effect swaps between bitmaps 8 and 9 on every tick.
			if (PlayView.noteAreaTouchTick % 1 == 0)
			{
				if (PlayView.noteAreaTouchEffects.getBitmapId() == 8)
				{
					PlayView.noteAreaTouchEffects.setBitmapId(9);
				} else
				{
					PlayView.noteAreaTouchEffects.setBitmapId(8);
				}
			}
			// A touch sets the count to 0 and shows bitmap 8. The next three ticks show 9, 8 and
			// 9, and the fourth hides the effect.
			if (PlayView.noteAreaTouchTick > 3)
			{
				PlayView.isShowNoteAreaTouchEffects = false;
				PlayView.noteAreaTouchTick = 0;
			}
		}
		switch (PlayView.playState)
		{
			case UNIQUE.STATE.PS_STOP:
			case UNIQUE.STATE.PS_CD_1:
			case UNIQUE.STATE.PS_CD_2:
			case UNIQUE.STATE.PS_CD_3:
			case UNIQUE.STATE.PS_CD_START:
			{
				// The title scrolls 8 pixels left per tick in PS_STOP and the countdown. Once it is fully off
				// the left edge it restarts at the screen width. At 100 ms per tick that is 80
				// pixels per second.
				PlayView.musicName
						.setTextX(PlayView.musicName.getTextX() - 8);
				if (PlayView.musicName.getTextX() < -PlayView.musicName
						.getTextWidth())
				{
					PlayView.musicName
							.setTextX(com.mitevo.unique.S_POSITION.screenWidth);
				}
			}
				break;
		}
	}

	/**
	 * draw
	 */
	public static synchronized void DRAW(Canvas canvas)
	{
		// DRAW runs on the UI thread under the class lock, so it never sees a tick half done. The
		// app start and pause states draw nothing over the background.
		switch (appState)
		{
			case UNIQUE.STATE.AS_LOGO_APP:
			case UNIQUE.STATE.AS_LOGO_CHINCHILLA:
			case UNIQUE.STATE.AS_LOADING:
			{
				// The logo is built on the first tick and dropped at the end of loading, so it is
				// checked before use.
				if (PlayView.logo != null)
				{
					PlayView.logo.drawText(canvas);
				}
			}
				break;
			case UNIQUE.STATE.AS_PLAY:
			{
				DRAW_AS_PLAY(canvas);
			}
				break;
		}
	}

	/**
	 * draw AS_PLAY
	 */
	public static void DRAW_AS_PLAY(Canvas canvas)
	{
		// Painting order is stacking order: chord buttons, note tips, controls, the touch effect,
		// then the layer for the play state on top. Every item exists once INIT_AS_LOADING has
		// run, which happens before appState reaches AS_PLAY.
		for (int i = 0; i < PlayView.chordTips.size(); i++)
		{
			PlayView.chordTips.get(i).drawTextBitmap(canvas);
		}
		if (com.mitevo.unique.S_PLAY_CONTROL.isShowScrollNotes)
		{
			PlayView.noteTipPre.drawText(canvas);
			PlayView.noteTipCur.drawTextWithLightText(canvas,
					PlayView.noteTipCurP, PlayView.absIndexLight);
			PlayView.noteTipNext.drawText(canvas);
		}
		for (int i = 0; i < PlayView.playControl.size(); i++)
		{
			PlayView.playControl.get(i).drawBitmap(canvas);
		}
		if (PlayView.playState == UNIQUE.STATE.PS_PLAY)
		{
			// In PS_PLAY with isAutoShowNote on, the touch effect is not drawn.
			if (!com.mitevo.unique.S_PLAY_CONTROL.isAutoShowNote
					&& PlayView.isShowNoteAreaTouchEffects)
			{
				PlayView.noteAreaTouchEffects.drawBitmap(canvas);
			}
		} else
		{
			// Outside PS_PLAY the effect is drawn whenever it is active, whatever isAutoShowNote
			// says.
			if (PlayView.isShowNoteAreaTouchEffects)
			{
				PlayView.noteAreaTouchEffects.drawBitmap(canvas);
			}
		}
		// PS_PAUSE shares the PS_PLAY layer, so the lyrics and the current note stay visible while
		// paused. The stopped and countdown states show the scrolling title instead, with the
		// countdown text on top.
		switch (PlayView.playState)
		{
			case UNIQUE.STATE.PS_PLAY:
			case UNIQUE.STATE.PS_PAUSE:
			{
				DRAW_AS_PLAY_ps_play(canvas);
			}
				break;
			case UNIQUE.STATE.PS_STOP:
			{
				PlayView.musicName.drawText(canvas);
			}
				break;
			case UNIQUE.STATE.PS_CD_1:
			case UNIQUE.STATE.PS_CD_2:
			case UNIQUE.STATE.PS_CD_3:
			case UNIQUE.STATE.PS_CD_START:
			{
				PlayView.musicName.drawText(canvas);
				PlayView.countDown.drawText(canvas);
			}
				break;
		}
	}

	/**
	 * draw
	 */
	public static void DRAW_AS_PLAY_ps_play(Canvas canvas)
	{
		PlayView.lyricsTipCur.drawText(canvas);
		PlayView.lyricsTipNext.drawText(canvas);
		// The range check skips -1 after a reset and any index that comes from a note digit
		// outside 1 to 6.
		if (com.mitevo.unique.S_PLAY_CONTROL.isAutoShowNote
				&& PlayView.noteTouchAreaIndex >= 0
				&& PlayView.noteTouchAreaIndex < PlayView.noteTouchArea
						.size())
		{
			PlayView.noteTouchArea.get(PlayView.noteTouchAreaIndex).drawBitmap(
					canvas);
		}
		PlayView.countDown.drawText(canvas);
	}

	/**
	 * 挂起
	 */
	public static void APP_PAUSE()
	{
		// Playing becomes paused and keeps its position. Any other state, including a countdown,
		// drops to PS_STOP.
		if (PlayView.playState == UNIQUE.STATE.PS_PLAY)
		{
			changePlayState(UNIQUE.STATE.PS_PAUSE);
			// Reached only in PS_PLAY, where the controls exist; button 1 shows the play image
			// while paused.
			PlayView.playControl.get(1).setBitmapId(4);
		} else
		{
			changePlayState(UNIQUE.STATE.PS_STOP);
		}
		// LOGIC, TOUCH and DRAW have no case for AS_PAUSE. Until APP_RESUME the thread just sleeps 100 ms
		// per tick, touches are ignored and nothing is drawn.
		changeAppState(UNIQUE.STATE.AS_PAUSE);
	}

	/**
	 * 继续
	 */
	public static void APP_RESUME()
	{
		// Unless paused, the song is reloaded from the start if its file still passes. appState then returns to the value
		// it had before APP_PAUSE.
		if (PlayView.playState != UNIQUE.STATE.PS_PAUSE)
		{
			changePlayState(UNIQUE.STATE.PS_STOP);
			if (com.mitevo.unique.S_GUITAR
					.isPatternCorrect(com.mitevo.unique.S_GUITAR.allGuitarFileIndex))
			{
				com.mitevo.unique.S_GUITAR.initClear();
				com.mitevo.unique.S_GUITAR.init_curGuitarALL_DATA();
				com.mitevo.unique.S_GUITAR.initIndex();
				// Button 1 goes back to the play image because the song now starts stopped.
				PlayView.playControl.get(1).setBitmapId(4);
				init_item_shows();
				init_item_shows_indexs();
			}
		}
		// changeAppState also records AS_PAUSE as the last state and zeroes appTick, so a logo
		// state resumed here starts its timer over. If APP_PAUSE ran twice, appStateLast is
		// already AS_PAUSE and the app stays paused.
		changeAppState(appStateLast);
	}

	/**
	 * change appstate
	 */
	public static void changeAppState(int nextAppState)
	{
		// Resetting appTick makes the AS_TICK_INTERVAL (20) tests in LOGIC count from this change;
		// at 100 ms per tick that is about 2 s.
		PlayView.appStateLast = appState;
		PlayView.appState = nextAppState;
		PlayView.appTick = 0;
	}

	/**
	 * change playstate
	 */
	public static void changePlayState(int nextPlayState)
	{
		// playTick becomes -1 so its next increment yields 0. It is kept when entering PS_PAUSE
		// and when going from PS_PAUSE to PS_PLAY.
		PlayView.playStateLast = PlayView.playState;
		PlayView.playState = nextPlayState;
		switch (nextPlayState)
		{
			case UNIQUE.STATE.PS_PLAY:
			{
				if (PlayView.playStateLast != UNIQUE.STATE.PS_PAUSE)
				{
					PlayView.playTick = -1;
				}
			}
				break;
			case UNIQUE.STATE.PS_PAUSE:
				break;
			default:
			{
				PlayView.playTick = -1;
				break;
			}
		}
		// noteTipTick restarts on every change, pause included, and resetting noteAreaTouchTick
		// gives a showing touch effect its full run again.
		PlayView.noteTipTick = -1;
		PlayView.noteAreaTouchTick = 0;
	}

	/**
	 * destroy the logo once loading is done
	 */
	public static void destroy()
	{
		// Drops only the logo; every other item stays for the play screen.
		if (PlayView.logo != null)
		{
			PlayView.logo = null;
		}
	}

	/**
	 * destroy all
	 */
	public static synchronized void destroyAll()
	{
		// Runs under the class lock, so it cannot interleave with a tick, touch or draw. Clearing
		// appThread ends the running loop after its current pass and lets the next constructor
		// start a new one, since the constructor starts a thread only when appThread is null.
		PlayView.appState = -1;
		PlayView.playState = -1;
		PlayView.appThread = null;
		PlayView.isRun = false;
		PlayView.logo = null;
		if (PlayView.chordTips != null) PlayView.chordTips.clear();
		PlayView.chordTips = null;
		PlayView.chordTipsBS = null;
		PlayView.musicName = null;
		PlayView.lyricsTipCur = null;
		PlayView.lyricsTipNext = null;
		PlayView.noteTipPre = null;
		PlayView.noteTipCur = null;
		PlayView.noteTipNext = null;
		if (PlayView.playControl != null) PlayView.playControl.clear();
		PlayView.playControl = null;
		PlayView.playControlBS = null;
		if (PlayView.noteTouchArea != null) PlayView.noteTouchArea.clear();
		PlayView.noteTouchArea = null;
		PlayView.noteTouchAreaBS = null;
		PlayView.noteAreaTouchEffects = null;
		PlayView.isShowNoteAreaTouchEffects = false;
		PlayView.countDown = null;
		PlayView.noteTipCurP = null;
	}

	/**
	 * logic sleep
	 */
	public static void SLEEP() throws InterruptedException
	{
		// Called after LOGIC returns and without the class lock, so it reads the states LOGIC has
		// just set.
		switch (appState)
		{
			case UNIQUE.STATE.AS_PLAY:
			{
				switch (PlayView.playState)
				{
					case UNIQUE.STATE.PS_PLAY:
					{
						// Keeps a fixed period in PS_PLAY by subtracting the time LOGIC took: if
						// LOGIC_TIME were 150 and LOGIC took 20 ms, it sleeps 130. When LOGIC
						// overran the period, it does not sleep at all.
						long sleepTime = com.mitevo.unique.UNIQUE.STATE.LOGIC_TIME
								- (PlayView.endTime - PlayView.startTime);
						if (sleepTime > 0)
						{
							Thread.sleep(sleepTime);
						}
					}
						break;
					default:
					{
						// Every state other than PS_PLAY, the countdown included, ticks at a fixed
						// 100 ms sleep plus the time LOGIC takes.
						Thread.sleep(100);
					}
						break;
				}
			}
				break;
			default:
			{
				Thread.sleep(100);
			}
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// TOUCH runs under the class lock on the UI thread. postInvalidate asks for a redraw at
		// once instead of waiting for the logic thread's next request.
		TOUCH(event);
		postInvalidate();
		// Returning true claims the gesture, so the view keeps receiving the move and up events
		// that TOUCH_AS_PLAY handles.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// View.draw paints the background set in the constructor before it calls onDraw, so the
		// items DRAW paints land on top of it.
		DRAW(canvas);
		super.onDraw(canvas);
	}

}
