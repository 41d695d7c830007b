/*
 * Static helpers for file listing and charset detection, for measuring text with throwaway Paint
 * objects, and an inclusive point-in-rectangle test.
 */
package com.mitevo.mytool;

import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;

import info.monitorenter.cpdetector.io.CodepageDetectorProxy;
import info.monitorenter.cpdetector.io.JChardetFacade;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class MyTool {
	public static String getFileCharacterEnding(String filePath) { 
		final File file = new File(filePath);
		// Falls back to UTF-8 when detection throws or finds nothing.
		String fileCharacterEnding = "UTF-8";
		CodepageDetectorProxy detector = CodepageDetectorProxy.getInstance();
		detector.add(JChardetFacade.getInstance());
		Charset charset = null; 
		try {
			charset = detector.detectCodepage(file.toURL());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if(charset!=null){
			fileCharacterEnding = charset.name();
		} 
		return fileCharacterEnding;
	}
	
	/**
	 * Keeps names whose first six characters equal headMark and whose extension from the last dot,
	 * dot included, equals extension, both ignoring case. So headMark must be six characters and
	 * extension must look like ".txt". A path that is not a readable directory gives an empty
	 * list.
	 */
	public static ArrayList<String> getFileNames(String path,String headMark,String extension) {
		File file = new File(path);
		File[] tmpFiles = file.listFiles();
		ArrayList<String> guitarFiles = new ArrayList<String>();	
		for (int i = 0; tmpFiles != null && i < tmpFiles.length; i++) {
			// names too short for the prefix or without an extension can't match
			if(tmpFiles[i].getName().length()<6||tmpFiles[i].getName().lastIndexOf(".")<0){
				continue;
			}
			String hm = tmpFiles[i].getName().substring(0,6);
			String ext = tmpFiles[i].getName().substring(tmpFiles[i].getName().lastIndexOf("."));
			if(hm.equalsIgnoreCase(headMark)){
				if(ext.equalsIgnoreCase(extension)){
					guitarFiles.add(tmpFiles[i].getName());
				}
			}
		}
		return guitarFiles;
	}
	
	/**
	 * Sums per-character widths for indices from startIndex up to but not including endIndex, each
	 * rounded up, so the total can exceed measureText: two characters of 10.2 give 22, not 20.4.
	 */
	public static int getStringOffWidth(String string,int textSize,int startIndex,int endIndex){
		Paint paint = new Paint();
		paint.setTextSize(textSize);
    	                    
        float[] tmpWidth = new float[1];
        int width;
        char tmpChar;
        String tmpStrValue;
        int offWidth = 0;
        for(int i=startIndex;i<endIndex;i++){
        	tmpChar =  string.charAt(i);
        	tmpStrValue = String.valueOf(tmpChar);
        	paint.getTextWidths(tmpStrValue, tmpWidth);        	
        	width = (int)(Math.ceil(tmpWidth[0])); 
        	offWidth = offWidth + width;
        }
        return offWidth;
    }
    
    /**
     * Uses the same per-character sum over the whole string, with the character at specialIndex
     * measured at specialTextSize.
     */
    public static int getStringWidthSpecialOne(String string,int textSize,int specialIndex,int specialTextSize){
		Paint paint = new Paint();
    	                    
        float[] tmpWidth = new float[1];
        int width;
        char tmpChar;
        String tmpStrValue;
        int offWidth = 0;
        for(int i=0;i<string.length();i++){
        	if(i==specialIndex){
        		paint.setTextSize(specialTextSize);
        	}else{
        		paint.setTextSize(textSize);
        	}
        	tmpChar =  string.charAt(i);
        	tmpStrValue = String.valueOf(tmpChar);
        	paint.getTextWidths(tmpStrValue, tmpWidth);        	
        	width = (int)(Math.ceil(tmpWidth[0])); 
        	offWidth = offWidth + width;
        }
        return offWidth;
    }

    public static int getStringWidth(String string,int textSize){
    	Paint paint = new Paint();
    	paint.setTextSize(textSize);
    	int width = 0;
    	if(string!=null){
    		// The width is truncated, so 99.8 becomes 99; null gives 0.
    		width = (int)paint.measureText(string);         	                  
    	} 	
        return width;
    }
   
   public static int getFontUtterHeight(int textSize){
   	Paint paint = new Paint();
   	paint.setTextSize(textSize);
   	 	
   	FontMetrics fontMetrics = paint.getFontMetrics();
   	// descent - top spans from the highest possible glyph to below the baseline. Rounding up and
   	// then taking two thirds turns 29.3 into 30 and then 20.
   	int fontUtterHeight = (int)(Math.ceil(fontMetrics.descent-fontMetrics.top));
   	fontUtterHeight = Math.round(fontUtterHeight*2/3.0f);
   	return fontUtterHeight;
   }   

	public static boolean isPointPressedLocation(int pressedX, int pressedY,
			int x, int y, int width, int height) {
		// Edges count as inside, so a rectangle of width w covers w+1 x values.
		if ((pressedX >= x) && (pressedX <= (x + width))) {
			if ((pressedY >= y) && (pressedY <= (y + height))) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
