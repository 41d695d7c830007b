/*
 * Copies each bundled raw guitar file to a directory on storage when it is not already there, and
 * decodes ten drawables into the shared static list bitmaps. createGuitarFile needs a Context for
 * its resources and leaves any existing file untouched; initLoadPicture fills bitmaps, and destroy
 * drops it again.
 */
package com.mitevo.unique;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mitevo.guitar.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class S_DATA {
	public static ArrayList<Bitmap> bitmaps;
	
	public static void createGuitarFile(Context context){
		File dic = new File(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH);
		if(!dic.exists()){
			dic.mkdirs();
			}
		
		// GUITAR_FILE_IDS[i] is written to GUITAR_FILE_NAMES[i], so the names array must be at
		// least as long as the ids array.
		for(int i=0; i<UNIQUE.ID.GUITAR_FILE_IDS.length; i++){
			InputStream in = context.getResources().openRawResource(UNIQUE.ID.GUITAR_FILE_IDS[i]);
			
			// The path is joined by plain concatenation, so the root path needs a trailing
			// separator for the file to land inside the directory.
			File fileTmp = new File(UNIQUE.STRINGS.GUITAR_FILES_SD_ROOT_PATH+UNIQUE.STRINGS.GUITAR_FILE_NAMES[i]);
			if(!fileTmp.exists()){
				try {
					FileOutputStream fos = new FileOutputStream(fileTmp);
					byte[] temp = new byte[in.available()];
					in.read(temp);
					fos.write(temp);
					fos.flush();
					fos.close();
				} catch (FileNotFoundException e) {
				} catch (IOException e) {
					// A file written only in part is removed, so the next start writes it again.
					fileTmp.delete();
				}
			}
			// The resource stream is closed even when the file already existed and nothing was
			// copied.
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
	
	public static void initLoadPicture(Context context){
		bitmaps = new ArrayList<Bitmap>();
		Resources res = context.getResources();
		// Position in the list is the lookup key: guitar is 0, the two chords 1 and 2, the five
		// pc_ images 3 to 7, the touch effects 8 and 9.
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.guitar));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.chord1));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.chord2));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.pc_pre));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.pc_play));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.pc_next));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.pc_stop));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.pc_pause));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.toucheffect1));
		bitmaps.add(BitmapFactory.decodeResource(res, R.drawable.toucheffect2));
		}
	
	/**
	 * bitmaps is null afterwards, as it is before initLoadPicture.
	 */
	public static void destroy(){
		if(bitmaps != null) bitmaps.clear();
		bitmaps = null;
		}
}
