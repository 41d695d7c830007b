/*
 * Computes and stores the screen size and a top-to-bottom screen layout as public static int
 * arrays that drawing and touch code can read directly. initSystemProperties must run first, with
 * an Activity, to fill in the screen size. init then builds each region from the sizes of bitmaps
 * in S_DATA, from font heights and string widths given by MyTool, and from the current chord and
 * note list. Each block's y is built from the block above it. destroy clears only two of the
 * arrays, while destroyAll resets every field, so init must run again before the arrays are used.
 */
package com.mitevo.unique;

import android.app.Activity;
import android.content.Context;
import android.view.Display;

import com.mitevo.mytool.MyTool;

/**********************************************************************
 *                      SystemPosition
 **********************************************************************/
public class S_POSITION{
	
	/**************************************
	 * 屏幕大小
	 **************************************/
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	
	/**
	 * Set by init to 10 px below the play controls; both note touch arrays take it as their top y.
	 */
	public static int touchNoteAreaTipsY = 0;//触碰区域的起始高度
	
	/**************************************
	 * 坐标定义
	 **************************************/
	public static int[] chordTips = null;
	public static int[] musicName = null;//{x,y}
	public static int[] lyricsTipCur = null;//{x,y,h}
	public static int[] lyricsTipNext = null;//{x,y,h}
	public static int[] noteTipCur = null;//{x,y,w,h}
	public static int[] noteTipNext = null;//{x,y}
	public static int[] playControl = null;
	
	/**
	 * noteTouchArea is {x,y,w,h}, one sixth of the screen wide and running from touchNoteAreaTipsY
	 * down to screenHeight; noteAreaTouchEffects is a square of the same width at the same y.
	 */
	public static int[] noteTouchArea = null;
	public static int[] noteAreaTouchEffects = null;
	
	public static void initSystemProperties(Context context){
		// The cast means context must be an Activity; any other Context throws ClassCastException
		// here.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// The stored height is 48 less than the display reports, and init takes noteTouchArea's
		// height from this reduced value.
		screenHeight = screenHeight - 48;
	}
	
	/**
	 * Requires S_DATA.bitmaps to hold BITMAP_CHORD1 and BITMAP_PC_PLAY, and
	 * S_GUITAR.curGuitarChordAndNotes to be set; its element 0, if any, sets the tip line's width.
	 * The blocks stack top to bottom, each y built from the one above, so their order is fixed.
	 */
	public static void init(){
		
		/***********************************************************
		 * 初始化和弦位置
		 **********************************************************/
		chordTips = new int[5];		
		// Five chord bitmaps and six equal gaps share the width. At 480 px wide with 80 px
		// bitmaps, (480 - 400) / 6 = 13, so both x and the gap in element 4 are 13. Integer
		// division drops the remainder, and a bitmap wider than a fifth of the screen makes the
		// value negative.
		chordTips[0] = (screenWidth - 5 * S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_CHORD1).getWidth())/6 + 0;//x
		chordTips[1] = 0;//y
		chordTips[2] = S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_CHORD1).getWidth();//w
		chordTips[3] = S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_CHORD1).getHeight();//h
		chordTips[4] = (screenWidth - 5 * S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_CHORD1).getWidth())/6;//间距
		
		/***********************************************************
		 * 初始化乐曲名字的位置，居右
		 **********************************************************/
		musicName = new int[2];
		musicName[0] = screenWidth;//x
		// Placed below a band two chord-bitmap heights tall, and 5 px lower than the current lyric
		// line.
		musicName[1] = chordTips[1] + 2 * chordTips[3] + 10;//y
		
		/***********************************************************
		 * 初始化当前歌词的位置
		 **********************************************************/
		lyricsTipCur = new int[3];
		lyricsTipCur[0] = 0;//x
		lyricsTipCur[1] = chordTips[1] + 2 * chordTips[3] + 5;//y
		// Element 2 is the line height for that text size; the next lyric's y adds it plus 10 px.
		lyricsTipCur[2] = MyTool.getFontUtterHeight(UNIQUE.TEXT_SIZE.LYRICS_TIP1);
		
		/***********************************************************
		 * 初始化下一句歌词的位置
		 **********************************************************/
		lyricsTipNext = new int[3];
		lyricsTipNext[0] = 0;//x
		lyricsTipNext[1] = lyricsTipCur[1] + lyricsTipCur[2] + 10;//y
		lyricsTipNext[2] = MyTool.getFontUtterHeight(UNIQUE.TEXT_SIZE.LYRICS_TIP2);
		
		/***********************************************************
		 * 初始化当前弹奏指法的位置
		 **********************************************************/
		noteTipCur = new int[4];
		// The note tip starts at the horizontal centre, and its width in element 2 is what lets
		// noteTipNext sit 15 px to the right of it.
		noteTipCur[0] = screenWidth >> 1;//x
		noteTipCur[1] = lyricsTipNext[1] + lyricsTipNext[2] + 15;//y
		// 0 if the current chord and note list is empty.
		noteTipCur[2] = MyTool.getStringWidth(S_GUITAR.curGuitarChordAndNotes.isEmpty() ? null
					: S_GUITAR.curGuitarChordAndNotes.get(0),//w
					UNIQUE.TEXT_SIZE.NOTE_TIP1);
		noteTipCur[3] = MyTool.getFontUtterHeight(UNIQUE.TEXT_SIZE.NOTE_TIP1);//h
		
		/***********************************************************
		 * 初始化下一字符的位置
		 **********************************************************/
		noteTipNext = new int[2];
		noteTipNext[0] = noteTipCur[0] + noteTipCur[2] + 15;//x
		// Adds half the height difference between the two text sizes, so the smaller next tip is
		// vertically centred on the current one; the shift rounds down.
		noteTipNext[1] = noteTipCur[1] +
					((MyTool.getFontUtterHeight(UNIQUE.TEXT_SIZE.NOTE_TIP1) -
					MyTool.getFontUtterHeight(UNIQUE.TEXT_SIZE.NOTE_TIP2))>>1);//y
		
		/***********************************************************
		 * 初始化播放控制的位置
		 **********************************************************/
		playControl = new int[5];
		// Uses the same equal-gap rule as chordTips, with four buttons and five gaps: a 480 px
		// screen with 90 px bitmaps gives (480 - 360) / 5 = 24.
		playControl[0] = (screenWidth - 4 * S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_PC_PLAY).getWidth())/5 + 0;//x
		playControl[1] = noteTipCur[1] + noteTipCur[3] + 20;//y
		playControl[2] = S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_PC_PLAY).getWidth();//w
		playControl[3] = S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_PC_PLAY).getHeight();//h
		playControl[4] = (screenWidth - 4 * S_DATA.bitmaps.get(UNIQUE.ID.BITMAP_PC_PLAY).getWidth())/5;//间距
		
		/***********************************************************
		 * 触碰指示箭头的高度
		 **********************************************************/
		touchNoteAreaTipsY = playControl[1] + playControl[3] + 10;
		
		/***********************************************************
		 * 触碰效果的坐标
		 **********************************************************/
		noteAreaTouchEffects = new int[4];
		noteAreaTouchEffects[0] = 0;//x
		noteAreaTouchEffects[1] = touchNoteAreaTipsY;//y
		// One sixth of the screen width, for example 80 px at 480; element 3 copies it, so the
		// effect area is square.
		noteAreaTouchEffects[2] = screenWidth/6;//宽
		noteAreaTouchEffects[3] = noteAreaTouchEffects[2];
		
		/***********************************************************
		 * 触碰区域
		 **********************************************************/
		noteTouchArea = new int[4];
		noteTouchArea[0] = 0;//x
		noteTouchArea[1] = touchNoteAreaTipsY;//y
		noteTouchArea[2] = screenWidth/6;//宽
		// Reaches down to the reduced screenHeight, and becomes negative if the layout above is
		// taller than the screen.
		noteTouchArea[3] = screenHeight - noteTouchArea[1];//高
	}
	
	/**
	 * Clears only chordTips and playControl; the other arrays and the screen sizes keep their
	 * values until destroyAll or the next init.
	 */
	public static void destroy(){
		chordTips = null;
		playControl = null;
	}	
	
	/**
	 * Returns every field to its declared starting value, so initSystemProperties and init must
	 * both run again before any array is read.
	 */
	public static void destroyAll() {
		/**************************************
		 * 屏幕大小
		 **************************************/
		screenWidth = 0;
		screenHeight = 0;		
		touchNoteAreaTipsY = 0;//触碰区域的起始高度
		
		/**************************************
		 * 坐标定义
		 **************************************/
		chordTips = null;
		musicName = null;//{x,y}
		lyricsTipCur = null;//{x,y,h}
		lyricsTipNext = null;//{x,y,h}
		noteTipCur = null;//{x,y,w,h}
		noteTipNext = null;//{x,y}
		playControl = null;
		
		noteTouchArea = null;
		noteAreaTouchEffects = null;
	}

	
}
