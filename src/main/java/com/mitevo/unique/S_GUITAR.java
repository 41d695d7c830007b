/*
 * Reads one song file from the guitar directory, checks it against GUITAR_PATTERN and splits it
 * into static fields. initObject must run first to create the lists, and init_getAllGuitarFiles
 * fills the file list. isPatternCorrect(i) must return true before init_curGuitarALL_DATA parses
 * the text it left behind. Parsing appends to the lists and to curGuitarNotes, so initClear must
 * run between songs, and initIndex sets the four cur...Index counters back to zero.
 */
package com.mitevo.unique;

import com.mitevo.mytool.MyTool;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class S_GUITAR {
	public static ArrayList<String> allGuitarFile;
	public static String[] curGuitarNameAndSinger;
	public static ArrayList<String> curGuitarChordAndNotes;
	public static ArrayList<String> curGuitarChords;
	/**
	 * All note groups joined in chord order, eight digits per chord, so chord k's notes are
	 * characters 8k to 8k+7.
	 */
	public static String curGuitarNotes;
	public static ArrayList<String> curGuitarLyrics;
	public static int curGuitarChordAndNotesIndex = 0;
	public static int curGuitarChordsIndex;
	public static int curGuitarNotesIndex;
	public static int curGuitarLyricsIndex;
	public static int allGuitarFileIndex;
	/**
	 * A valid text looks like <(Song&Me)([C]12345612&[Am]65432165)(la&la)>: a name and singer,
	 * then chords each followed by exactly eight digits 1 to 6 (only chords before the last may
	 * end in #), then at least two lyric parts.
	 */
	public static final String GUITAR_PATTERN = "^<"
		+ "\\u0028.+&.+\\u0029"//song name and song singer
		+ "\\u0028(\\u005B[a-zA-Z]{1,2}[0-9]{0,1}#{0,1}\\u005D[1-6]{8}&)+\\u005B[a-zA-Z]{1,2}[0-9]{0,1}\\u005D[1-6]{8}" //chords and notes
		+ "\\u0029\\u0028(.+&)+.+\\u0029" //lyrics
		+ ">$";

	public static String curVerifyGuitar;
	
	public static void initObject(){
		allGuitarFile = new ArrayList<String>();
		curGuitarNameAndSinger = new String[2];
		curGuitarChordAndNotes = new ArrayList<String>();
		curGuitarChords = new ArrayList<String>();
		curGuitarNotes = "";
		curGuitarLyrics = new ArrayList<String>();
		}
	
	public static void initIndex(){
		curGuitarChordAndNotesIndex = 0;
		curGuitarChordsIndex = 0;
		curGuitarNotesIndex = 0;
		curGuitarLyricsIndex = 0;
		}
	
	public static void initClear(){
		curGuitarChordAndNotes.clear();
		curGuitarChords.clear();
		curGuitarNotes = "";
		curGuitarLyrics.clear();
		}
	
	public static void init_getAllGuitarFiles(){
		allGuitarFile = MyTool.getFileNames(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH,
				UNIQUE.STRINGS.GUITAR_FILES_HEAD_MARK, UNIQUE.STRINGS.GUITAR_FILES_EXTENSION);
		}
	
	/**
	 * Returns false if the index is not in allGuitarFile or the file cannot be read. On a
	 * successful read it leaves the stripped text in curVerifyGuitar, which init_curGuitarALL_DATA
	 * reads.
	 */
	public static boolean isPatternCorrect(int fileIndex){
		boolean isCorrect = false;
		FileInputStream is;
		byte[] temp;
		String rawData;
		String encoding;
		try {
			encoding = MyTool.getFileCharacterEnding(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH+allGuitarFile.get(fileIndex));
			is = new FileInputStream(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH+allGuitarFile.get(fileIndex));
			temp = new byte[is.available()];
			is.read(temp);
			is.close();
			
			// An encoding name Java does not know raises UnsupportedEncodingException, which is an
			// IOException, so that case also returns false.
			rawData = new String(temp, encoding);
			
			// get the data ready for pattern match
			
			curVerifyGuitar = replaceAllUnusefulChar(rawData);
		} catch (FileNotFoundException e) {
			return isCorrect;
		} catch (IOException e) {
			return isCorrect;
		} catch (IndexOutOfBoundsException e) {
			return isCorrect;
		}
		
		Pattern p = Pattern.compile(GUITAR_PATTERN);
		Matcher m = p.matcher(curVerifyGuitar);
		isCorrect = m.matches();
		return isCorrect;
		}
	
	public static void init_curGuitarALL_DATA(){
		int index1 = curVerifyGuitar.indexOf("<");
		int index2 = curVerifyGuitar.lastIndexOf(">");
		// For the example text this leaves (Song&Me)([C]12345612&[Am]65432165)(la&la), with the
		// angle brackets dropped.
		String tmpString = curVerifyGuitar.substring(index1+1, index2);
		curVerifyGuitar = null;
		// The song and singer end at the ")([" before the chords, and the lyrics at the last ")",
		// since both may hold ")".
		index1 = tmpString.indexOf(")([");
		String nameAndSinger = tmpString.substring(1, index1);
		tmpString = tmpString.substring(index1+1);
		index1 = tmpString.indexOf(")");
		String chordAndNotes = tmpString.substring(1, index1);
		tmpString = tmpString.substring(index1+1);
		index1 = tmpString.lastIndexOf(")");
		String lyrics = tmpString.substring(1, index1);
		int indexMark1;
		int indexMark2;
		int count = 0;
		
		// get name and singer: the name ends at the first '&' and the singer takes the rest
		do{
			indexMark1 = nameAndSinger.indexOf("&");
			if(indexMark1 != -1){
				curGuitarNameAndSinger[count++] = nameAndSinger.substring(0, indexMark1);
				nameAndSinger = nameAndSinger.substring(indexMark1+1);
				}
		}while(indexMark1 != -1 && count < 1);
		// The singer keeps any further '&', so A&B&C gives name A and singer B&C.
		curGuitarNameAndSinger[1] = nameAndSinger.substring(0);
		
		// get chords and notes
		do{
			indexMark1 = chordAndNotes.indexOf("&");
			if(indexMark1 != -1){
				curGuitarChordAndNotes.add(chordAndNotes.substring(0, indexMark1));
				// For the segment [C]12345612 the chord is C and the notes are 12345612; the
				// search for ']' runs on the remaining text, whose first segment is the current
				// one.
				indexMark2 = chordAndNotes.indexOf("]");
				curGuitarChords.add(chordAndNotes.substring(1, indexMark2));
				curGuitarNotes += chordAndNotes.substring(indexMark2+1, indexMark1);
				chordAndNotes = chordAndNotes.substring(indexMark1+1);
				}
			}while(indexMark1 != -1);
		
		// The last segment has no trailing '&', so it is added after the loop; [Am]65432165 makes
		// the chords C, Am and the notes 1234561265432165.
		curGuitarChordAndNotes.add(chordAndNotes.substring(0));
		indexMark2 = chordAndNotes.indexOf("]");
		curGuitarChords.add(chordAndNotes.substring(1, indexMark2));
		curGuitarNotes += chordAndNotes.substring(indexMark2+1);
		
		// get the lyrics
		do{
			indexMark1 = lyrics.indexOf("&");
			if(indexMark1 != -1){
				curGuitarLyrics.add(lyrics.substring(0, indexMark1));
				lyrics = lyrics.substring(indexMark1+1);
				}
			}while(indexMark1 != -1);
		curGuitarLyrics.add(lyrics.substring(0));
		}
	
	public static String replaceAllUnusefulChar(String string){
		// All ASCII and full-width spaces, tabs and line breaks are removed, including those
		// inside names and lyrics, so My Song becomes MySong.
		return string.replaceAll("  ", "").replaceAll(" ", "").replaceAll("　　","").replaceAll("　","").replaceAll("\r","").replaceAll("\n","").replaceAll("\t", "");
		}
	
	public static void destroy(){
		// After destroy, initObject must run again before another song is parsed.
		curGuitarNameAndSinger = null;
		if(curGuitarChordAndNotes != null) curGuitarChordAndNotes.clear();
		curGuitarChordAndNotes = null;
		if(curGuitarChords != null) curGuitarChords.clear();
		curGuitarChords = null;
		curGuitarNotes = null;
		if(curGuitarLyrics != null) curGuitarLyrics.clear();
		curGuitarLyrics = null;
		curVerifyGuitar = null;
		}
}
