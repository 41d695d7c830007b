/*
 * Holds the playback option flags and plays guitar string samples through one SoundPool.
 * initLoadMusic loads sixty samples, ten chords of six strings each, under keys 0 to 59 in load
 * order. setSoundID turns the current chordId and a string index into a pool sound id, and
 * playSound plays it. initLoadMusic must run before setSoundID, and destroy releases the pool and
 * clears the selection.
 */
package com.mitevo.unique;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mitevo.guitar.R;

import java.util.HashMap;

public class S_PLAY_CONTROL {
	public static boolean isAutoChangeChord;
	public static boolean isShowScrollNotes;
	public static boolean isAutoShowNote;
	public static boolean isAutoPlay;
	
	public static AudioManager audioManager;
	private static SoundPool soundPool;
	public static float streamVolume;
	private static HashMap<Integer, Integer> SOUND_IDs;
	/**
	 * Selects the chord row in setSoundID: 0 am, 1 bm, 2 bm7, 3 c, 4 d, 5 e, 6 em, 7 f, 8 g, 9 gm;
	 * any other value clears soundId.
	 */
	public static int chordId;
	/**
	 * A sound id returned by the pool's load, or UNIQUE.ID.NONE.
	 */
	public static int soundId;
	
	public static void initOptions(){
		isAutoChangeChord = true;
		isShowScrollNotes = true;
		isAutoShowNote = true;
		isAutoPlay = false;
		// UNIQUE.ID.NONE means no sound is selected; playSound does nothing while soundId holds it.
		soundId = UNIQUE.ID.NONE;
		}
	
	public static void initLoadMusic(Context context){
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Up to six streams can play at the same time on the music stream.
		soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 100);
		streamVolume = 8.0f;
		SOUND_IDs = new HashMap<Integer, Integer>();
		// Keys count up from 0 in the order of the load calls, six per chord with the _6 file
		// first, so reordering these lines changes which sample setSoundID picks.
		int count = 0;
		// load returns the pool's sound id at once while the sample is decoded in the background,
		// so a play before that finishes may stay silent.
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.am_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.am_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.am_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.am_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.am_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.am_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm7_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm7_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm7_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm7_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm7_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.bm7_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.c_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.c_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.c_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.c_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.c_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.c_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.d_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.d_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.d_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.d_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.d_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.d_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.e_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.e_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.e_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.e_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.e_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.e_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.em_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.em_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.em_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.em_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.em_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.em_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.f_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.f_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.f_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.f_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.f_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.f_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.g_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.g_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.g_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.g_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.g_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.g_1, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.gm_6, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.gm_5, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.gm_4, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.gm_3, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.gm_2, 0));
		SOUND_IDs.put(count++, soundPool.load(context, R.raw.gm_1, 0));
		}
	
	public static void playSound(){
		if(soundId != UNIQUE.ID.NONE){
			// Plays once at normal speed with priority 0, at streamVolume on both channels.
			soundPool.play(soundId, streamVolume, streamVolume, 0, 0, 1);
			}
		}
	
	/**
	 * noteIndex must be 0 to 5; a key below 0 or past 59 finds no entry, and unboxing the null
	 * throws NullPointerException, while a key inside 0 to 59 but beyond the row picks a sample of
	 * another chord.
	 */
	public static void setSoundID(int noteIndex)
	{
		// The key is noteIndex plus six times chordId: chordId 3 with noteIndex 2 gives key 20,
		// the c_4 sample.
		switch(chordId){
		case 0:
			// 00 and 06 are octal literals equal to 0 and 6, so the offsets still read as plain
			// multiples of six.
			soundId = SOUND_IDs.get(noteIndex+00);
			break;
		case 1:
			soundId = SOUND_IDs.get(noteIndex+06);
			break;
		case 2:
			soundId = SOUND_IDs.get(noteIndex+12);
			break;
		case 3:
			soundId = SOUND_IDs.get(noteIndex+18);
			break;
		case 4:
			soundId = SOUND_IDs.get(noteIndex+24);
			break;
		case 5:
			soundId = SOUND_IDs.get(noteIndex+30);
			break;
		case 6:
			soundId = SOUND_IDs.get(noteIndex+36);
			break;
		case 7:
			soundId = SOUND_IDs.get(noteIndex+42);
			break;
		case 8:
			soundId = SOUND_IDs.get(noteIndex+48);
			break;
		case 9:
			soundId = SOUND_IDs.get(noteIndex+54);
			break;
		default:
			soundId = UNIQUE.ID.NONE;
		}		
	}
	
	public static void destroy(){
		// release frees the pool's loaded samples; the keys in SOUND_IDs mean nothing after it, so
		// the map is dropped too.
		if(soundPool != null) soundPool.release();
		soundPool = null;
		// Resetting soundId makes any later playSound skip the released, now null pool until
		// initLoadMusic and setSoundID run again.
		soundId = UNIQUE.ID.NONE;
		SOUND_IDs = null;
		if(audioManager != null) audioManager.unloadSoundEffects();
		audioManager = null;
		}
}
