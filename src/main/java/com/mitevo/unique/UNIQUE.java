/*
 * Collects the program's shared constants into nested static classes: display strings and file
 * names, gradient colour arrays, integer IDs for chords, bitmaps and files, text sizes, offsets,
 * and state codes. Other classes read these directly, for example S_POSITION reads bitmap IDs and
 * text sizes.
 */
package com.mitevo.unique;

/**********************************************************************
 *                       UNIQUE
 *       
 *        1.程序界面层、处理层和数据抽象上共同确定的唯一数据对象
 *		    2.确定了UNIQUE中的全部属性，一改则全变
 **********************************************************************/
public class UNIQUE {
	
	public static final class STRINGS{//字符部分
		
		public static final String APP_NAME = "示例吉他";
		public static final String CHINCHILLA = "©示例工作室(Example Studio)";
		
		/**
		 * The order matches the CHORD_* IDs in ID, so CHORDS[ID.CHORD_GM] is "Gm" and
		 * CHORDS[ID.CHORD_AM] is "Am".
		 */
		public static final String[] CHORDS = {"Am","Bm","Bm7","C","D","E","Em","F","G","Gm"};//和弦名称
		public static final String[] PLAY_CONTROL = {"上一首","播放","停止","下一首","暂停"};
		/**
		 * Has four entries, one for each countdown state from STATE.PS_CD_1 through
		 * STATE.PS_CD_START.
		 */
		public static final String[] COUNT_DOWN = {"3","2","1","开始"};		
		public static final String[] OPTIONS_LIST = 
			{"和弦自动切换","显示滚动提示","在吉他弦上显示提示","自动播放"};//设置列表
		
		public static final String LOADING = "loading......";//加载文字
		
		public static final String GUITAR_FILES_SD_ROOT_PATH = "/sdcard/CCLGuitar/";//吉他文件SD卡存放的绝对路径
		public static final String GUITAR_FILES_HEAD_MARK = "ccl_g_";//吉他谱文件的头标识符
		public static final String GUITAR_FILES_EXTENSION = ".txt";//吉他文件的后缀符
		
		/**
		 * Each name is built from GUITAR_FILES_HEAD_MARK with ".txt" written out literally, which
		 * is the same text as GUITAR_FILES_EXTENSION; there are three entries, the same count as
		 * ID.GUITAR_FILE_IDS.
		 */
		public static final String[] GUITAR_FILE_NAMES = {//吉他谱名称
			GUITAR_FILES_HEAD_MARK + "那些花儿.txt",
			GUITAR_FILES_HEAD_MARK + "月亮代表我的心.txt",
			GUITAR_FILES_HEAD_MARK + "你知道我在等你吗.txt",	
		};
		
		public static final String GUITAR_FILES_LOAD_SUCCESS = "加载完毕";
		public static final String GUITAR_FILES_LOAD_ERROR = "格式错误";
		
	}
	
	public static final class STYLE{//样式处理部分
		
		/**************************************
		 * 背景渐变色的数据存放
		 **************************************/
		public static final int[] SHADER_STYLE =
			{0xFFFF0000,0xFFFFE4C4,0xFFFFFF00,0xFF00FF00,0xFF00FFFF,0xFF0000FF,0xFF800080};
		/**
		 * Each style holds seven ARGB colours with alpha in the high byte; only SHADER_STYLE1
		 * mixes in partly transparent values such as 0x33 and 0xCC.
		 */
		public static final int[] SHADER_STYLE1 =
			{0x33FFFFFF,0x66FF00FF,0xCCFFFFFF,0xFF00FFFF,0xCCFFFFFF,0x6600FF00,0x33FFFFFF};
		public static final int[] SHADER_STYLE2 =
			{0xFFFFFFFF,0xFF00FF00,0xFFFFFFFF,0xFF00FFFF,0xFFFFFFFF,0xFFFF00FF,0xFFFFFFFF};
		public static final int[] SHADER_STYLE3 =
			{0xFFFFFFFF,0xFF00FF00,0xFFFFFFFF,0xFF00FFFF,0xFFFFFFFF,0xFF00FF00,0xFFFFFFFF};
		
		public static final int ALPHA = 170;
		
	}
	
	public static final class ID {//ID部分
		
		/**
		 * Negative, so it lies outside both the chord ID range 0–9 and the bitmap ID range 0–9.
		 */
		public static final int NONE = -9999;//无对象
		
		/**************************************
		 * 和弦名称ID
		 **************************************/
		public static final int CHORD_AM = 0;
		public static final int CHORD_BM = 1;
		public static final int CHORD_BM7 = 2;
		public static final int CHORD_C = 3;
		public static final int CHORD_D = 4;
		public static final int CHORD_E = 5;
		public static final int CHORD_EM = 6;
		public static final int CHORD_F = 7;
		public static final int CHORD_G = 8;
		public static final int CHORD_GM = 9;
		
		/**************************************
		 * 记录外部资源文件的ID集合
		 **************************************/
		public static final int[] GUITAR_FILE_IDS = {
			2130837504,
			2130837505,
			2130837506
		};
		
		/**************************************
		 * 图片记录ID
		 **************************************/
		public static final int BITMAP_BACKGROUND = 0;
		/**
		 * Bitmap IDs run from 0 to 9 and are the keys that S_POSITION.init passes to
		 * S_DATA.bitmaps, which must already hold BITMAP_CHORD1 and BITMAP_PC_PLAY.
		 */
		public static final int BITMAP_CHORD1 = 1;
		public static final int BITMAP_CHORD2 = 2;
		public static final int BITMAP_PC_PRE = 3;
		public static final int BITMAP_PC_PLAY = 4;
		public static final int BITMAP_PC_NEXT = 5;
		public static final int BITMAP_PC_STOP = 6;
		public static final int BITMAP_PC_PAUSE = 7;
		public static final int BITMAP_TOUCH_EFFECT1 = 8;
		public static final int BITMAP_TOUCH_EFFECT2 = 9;
	}
	
	public static final class TEXT_SIZE {//字大小部分
		
		/**
		 * These sizes are passed to MyTool for text measuring; S_POSITION lays out lyric and note
		 * tips with LYRICS_TIP1/2 and NOTE_TIP1/2.
		 */
		public static final int CHORD_TIP = 20;
		public static final int LYRICS_TIP1 = 18;
		public static final int LYRICS_TIP2 = 15;
		public static final int NOTE_TIP1 = 25;
		public static final int NOTE_TIP2 = 18;
		public static final int NOTE_TIP_SPECIAL = 55;
	}
	
	public static final class OFF_SET {//偏移处理部分
		
		public static final int LYRICS = 20;
		public static final int CHORD_ID = 6;
	}
	
	public static final class STATE {//所有模块状态	
		
		/**
		 * The only field in STATE that is not final, so the play rate can be changed while the
		 * program runs.
		 */
		public static int LOGIC_TIME = 550;//不同播放速率
		
		public static final int AS_TICK_INTERVAL = 20;//应用状态刷新频率
		
		/**************************************
		 * 播放处理部分状态
		 **************************************/
		public static final int PS_PLAY = 0;
		/**
		 * Play states 0–2 and countdown states 3–6 form one numbering, with the countdown running
		 * from PS_CD_1 up to PS_CD_START.
		 */
		public static final int PS_PAUSE = 1;
		public static final int PS_STOP = 2;
		public static final int PS_CD_1 = 3;
		public static final int PS_CD_2 = 4;
		public static final int PS_CD_3 = 5;
		public static final int PS_CD_START = 6;
		public static final int PS_CD_INTERVAL = 1;//PS_CD_1,2,3,start
		public static final int PS_PLAY_INTERVAL = 8;
		public static final int PS_PLAY_TICK_INTERVAL = 1;
		
		/**************************************
		 * 应用SignAndSpect状态
		 **************************************/
		public static final int AS_APP_START = 0;
		/**
		 * The AS_* values also start at 0 and overlap the PS_* values, so a state number only has
		 * meaning within its own group.
		 */
		public static final int AS_LOGO_APP = 1;
		public static final int AS_LOGO_CHINCHILLA = 2;
		public static final int AS_LOADING = 3;
		public static final int AS_PLAY = 4;
		public static final int AS_PAUSE = 5;		
		public static final int AS_FINISH = 6;
	}	
	
}
