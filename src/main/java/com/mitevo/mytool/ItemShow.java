/*
 * Holds one on-screen item (text, a bitmap, or a bitmap with centred text) with its own Paint and
 * a rectangle (areaX/Y/Width/Height). One of the init methods must run first: it stores the area
 * and precomputes bitmapX/Y and textX/Y, which the draw methods only read. UNIQUE.ID.NONE marks no
 * bitmap. The one Paint serves every draw call, so colour, size, alpha and shader set by one
 * method carry over to the next.
 */
package com.mitevo.mytool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;

import com.mitevo.unique.S_DATA;
import com.mitevo.unique.S_POSITION;
import com.mitevo.unique.UNIQUE;

public class ItemShow {
	private Paint paint;
	private int alphaBitmap;
	private String text;
	private int textWidth;
	private int textX;
	private int textY;
	private int textSize;
	private int textColor;
	private int bitmapId;
	private int bitmapX;
	private int bitmapY;
	/**
	 * Two thirds of the font's descent-to-top height; it serves both as the text height and as the
	 * baseline offset.
	 */
	private int fontUtterHeight;
	protected boolean isTouched;
	protected int areaX;
	protected int areaY;
	protected int areaWidth;
	protected int areaHeight;
	private Shader textShader;
	
	public ItemShow(){	
    	paint = new Paint(Paint.ANTI_ALIAS_FLAG);    	
    	paint.setFakeBoldText(true);
 	}
	
	public void initText(String text,int areaX,int areaY,int textSize,Align textaAlign,int textColor){
    	this.text = text;
    	this.areaX = areaX;
    	this.areaY = areaY;
    	this.textSize = textSize;    	
    	// -1 keeps the paint's current colour, which is black for a new Paint.
    	if(textColor!=-1){
    		this.textColor = textColor;
        	paint.setColor(this.textColor);
    	}
    	
    	paint.setTextSize(this.textSize);
    	paint.setTextAlign(textaAlign);
    	// With null text the previous textWidth is kept, and it still becomes the area width.
    	if(this.text!=null){
    		textWidth = MyTool.getStringWidth(this.text, this.textSize);
    	}
    	areaWidth = textWidth;
    	fontUtterHeight = MyTool.getFontUtterHeight(this.textSize);
    	areaHeight = fontUtterHeight;      	
    	textY = this.areaY + fontUtterHeight;    	
    	if(textaAlign==Align.LEFT){
    		textX = this.areaX;
    	}else if(textaAlign==Align.CENTER){
    		textX = this.areaX + (S_POSITION.screenWidth>>1);
    	}    	
	}
	
	public void initBitmap(int bitmapId,int areaX,int areaY,int areaWidth,int areaHeight){
		this.bitmapId = bitmapId;
		this.areaX = areaX;
		this.areaY = areaY;
		this.areaWidth = areaWidth;
		this.areaHeight = areaHeight;
		// UNIQUE.ID.NONE means no bitmap. The bitmap is centered in the area: an area 100 wide and
		// a bitmap 60 wide give offx 20. A bitmap wider than the area gives a negative offset.
		if(this.bitmapId!=UNIQUE.ID.NONE){
			int offx = (areaWidth - S_DATA.bitmaps.get(this.bitmapId).getWidth())/2;
			this.bitmapX = this.areaX + offx;
			
			int offy = (this.areaHeight - S_DATA.bitmaps.get(this.bitmapId).getHeight())/2;
			this.bitmapY = this.areaY + offy;
		}
	}
	
	public void initTextBitmap(String text,int bitmapId,int areaX,int areaY,int areaWidth,int areaHeight,int textSize,int textColor){
		paint.setTextAlign(Align.CENTER);
		
		this.text = text;
    	this.bitmapId = bitmapId;
    	this.areaX = areaX;
    	this.areaY = areaY;
    	this.areaWidth = areaWidth;
    	this.areaHeight = areaHeight;
    	if(textColor!=-1){
    		this.textColor = textColor;
        	paint.setColor(this.textColor);
    	}
    	
    	this.textSize = textSize;
    	paint.setTextSize(this.textSize);
    	
    	if(this.bitmapId!=UNIQUE.ID.NONE){
    		int offx = (areaWidth - S_DATA.bitmaps.get(this.bitmapId).getWidth())/2;
    		this.bitmapX = this.areaX + offx;
    		
    		int offy = (this.areaHeight - S_DATA.bitmaps.get(this.bitmapId).getHeight())/2;
    		this.bitmapY = this.areaY + offy;  
    	}
    	if(this.text!=null){
    		textWidth = MyTool.getStringWidth(this.text, this.textSize);
    	}
    	fontUtterHeight = MyTool.getFontUtterHeight(this.textSize);
    	
		// The shift binds after the subtraction. With areaHeight 60 and fontUtterHeight 20 the
		// baseline is areaY + 20 + 20, which puts the text block in the vertical middle of the
		// area.
		textX = areaX + (this.areaWidth>>1);
		textY = areaY +	(this.areaHeight - fontUtterHeight>>1) + fontUtterHeight;    
		
		// The bitmap under the text is drawn at 170 of 255 alpha.
		setAlphaBitmap(170); 
	}
	
	public void drawText(Canvas canvas){	
    	if(this.text!=null){  
    		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
    		canvas.drawText(this.text, this.textX, this.textY, this.paint);
    	}
    }
	
	/**
	 * Draws each character at its own point from noteTipCurP, whose rows hold x and y and must
	 * number at least text.length(). The character at lightIndex is drawn magenta at size 55 and
	 * the rest green at textSize; an out-of-range lightIndex highlights none. Afterwards the paint
	 * keeps the last character's size and colour.
	 */
	public void drawTextWithLightText(Canvas canvas,int[][] noteTipCurP,int lightIndex){				
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));	
    	if(this.text!=null){  
    		if(noteTipCurP!=null){
    			for(int i=0;i<this.text.length();i++){
    				if(i==lightIndex){
    					paint.setTextSize(55);
    					paint.setColor(Color.MAGENTA);
    				}else{
    					paint.setTextSize(getTextSize());
    					paint.setColor(Color.GREEN);
    				}
    				canvas.drawText(this.text.charAt(i)+"", 
        					noteTipCurP[i][0], noteTipCurP[i][1], paint);
        		}
    		}else{
    			canvas.drawText(this.text, this.textX, this.textY, this.paint);
    		}    		
    	}
    }
    
	public void drawBitmap(Canvas canvas){		
		if(this.bitmapId!=UNIQUE.ID.NONE){
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
			canvas.drawBitmap(S_DATA.bitmaps.get(this.bitmapId), this.bitmapX, this.bitmapY, this.paint);
		}
	}
	
	public void drawTextBitmap(Canvas canvas){
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		// Alpha is applied to the bitmap only, then reset to 255 so the text is opaque whatever
		// setAlpha set.
		paint.setAlpha(alphaBitmap);
		if(this.bitmapId!=UNIQUE.ID.NONE){
			canvas.drawBitmap(S_DATA.bitmaps.get(this.bitmapId), this.bitmapX, this.bitmapY, this.paint);
		}
		
		paint.setAlpha(255);
		if(this.text!=null){  			
    		canvas.drawText(this.text, this.textX, this.textY, this.paint);
    	}
	}
	
	/**
	 * Recentres the new bitmap in the stored area, so an init call must already have set the area.
	 */
	public void setBitmapId(int bitmapId){	
		this.bitmapId = bitmapId;
		if(this.bitmapId!=UNIQUE.ID.NONE){
			int offx = (this.areaWidth - S_DATA.bitmaps.get(this.bitmapId).getWidth())/2;
			this.bitmapX = this.areaX + offx;
			
			int offy = (this.areaHeight - S_DATA.bitmaps.get(this.bitmapId).getHeight())/2;
			this.bitmapY = this.areaY + offy;
		}
	}
	
	/**
	 * The gradient runs from (0, textY - fontUtterHeight) to (screen width, fontUtterHeight), so
	 * call this after textY is set. style holds the colours, spaced evenly, and MIRROR reflects
	 * them beyond the ends.
	 */
	public void setTextShader(int[] style){
		if(textShader!=null){
			textShader = null;
		}
		textShader = new LinearGradient(0,(textY-fontUtterHeight),S_POSITION.screenWidth,fontUtterHeight,
				style,null,Shader.TileMode.MIRROR);
		paint.setShader(textShader);
	}
	
	public int getBitmapId(){
		return bitmapId;
	}

	/**
	 * textWidth and the area are not remeasured here; an init method does that.
	 */
	public void setText(String text) {
		this.text = text;
	}
	
	public String getText() {
		return this.text;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		paint.setColor(this.textColor);
	}
	
	public int getTextSize() {
		return this.textSize;
	}
	
	/**
	 * Only stores the value; the paint's size changes at the next init call or in
	 * drawTextWithLightText.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	
	public int getFontUtterHeight(){
		return this.fontUtterHeight;
	}

	public boolean isTouched() {
		return isTouched;
	}

	public void setTouched(boolean isTouched) {
		this.isTouched = isTouched;
	}
	
	public int getTextX(){
		return this.textX;
	}
	
	public int getTextY(){
		return this.textY;
	}

	public void setTextY(int textY) {
		this.textY = textY;		
	} 
	 
	public void setTextX(int textX){
		this.textX = textX;
	}
	
	public void setAreaX(int areaX){
		this.areaX = areaX;
	}
	
	public int getAreaX(){
		return this.areaX;
	}
	
	public int getAreaY(){
		return this.areaY;
	}
	
	public int getAreaWidth(){
		return this.areaWidth;		
	}
	
	public int getAreaHeight(){
		return this.areaHeight;
	}
	
	public void setAlpha(int alpha){
		paint.setAlpha(alpha);	
	}

	public int getAlphaBitmap() {
		return alphaBitmap;
	}

	public void setAlphaBitmap(int alphaBitmap) {
		this.alphaBitmap = alphaBitmap;
	}

	public int getTextWidth() {
		return textWidth;
	}
}
