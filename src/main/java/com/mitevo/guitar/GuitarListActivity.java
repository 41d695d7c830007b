/*
 * Lists the song files passed in by the caller. Each row shows the file name and either the song
 * and singer parsed from the file's header or a format error. Tapping a row returns its index as
 * the activity result. The view and row data are static fields built in init and set to null when
 * the screen closes.
 */
package com.mitevo.guitar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.mitevo.unique.S_GUITAR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuitarListActivity extends Activity {

	private static ListView 			guitarListView;
	private static List<Map<String, String>> guitarList;
	
	@Override                  
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		
	    android.view.Window window = GuitarListActivity.this.getWindow();
	    window.setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
	    this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);								 // 去除标题栏
	    
	    init();
	    Toast.makeText(GuitarListActivity.this, "选择吉他谱", Toast.LENGTH_SHORT).show();
	    this.setContentView(guitarListView);
	}
	
	public void init() {
		
		// The "allGuitarFile" extra is the file name list GuitarActivity sends; row i here matches
		// index i in that list, which the pattern check below also uses.
		ArrayList<String> allGuitarFile = this.getIntent().getExtras().getStringArrayList("allGuitarFile");
		guitarListView = new ListView(GuitarListActivity.this); 
		// A zero cache color hint keeps the drawable background visible while the list scrolls
		// instead of painting over it.
		guitarListView.setCacheColorHint(0);
		guitarListView.setBackgroundResource(R.drawable.guitar);
		guitarList = new ArrayList<Map<String, String>>(); 
		Map<String, String> item;
		
		for (int i = 0; i < allGuitarFile.size(); i++) {
			item = new HashMap<String, String>(); 
			item.put("文件名", allGuitarFile.get(i));
			
			if (S_GUITAR.isPatternCorrect(i)) {
				String tmp = S_GUITAR.curVerifyGuitar;
				// The song runs from the first "(" to the first "&", the singer from there to the
				// ")([" before the chords. For example, "(Song&Singer)([C]" shows as
				// "吉他谱：Song - Singer".
				item.put("歌名或错误提示", "吉他谱：" + tmp.substring(tmp.indexOf("(") + 1, tmp.indexOf("&")) + " - " + 
											 tmp.substring(tmp.indexOf("&") + 1, tmp.indexOf(")([")));
			} else {
				item.put("歌名或错误提示", "该文件格式错误！！");
			}
			
			guitarList.add(item);
		}

		// Each row map's two keys fill text1 and text2 of the two-line platform layout: file name
		// on top, song title or error below.
		SimpleAdapter adapter = new SimpleAdapter( 
				GuitarListActivity.this, 
				guitarList, 
				android.R.layout.simple_list_item_2, 
				new String[] { "文件名", "歌名或错误提示" }, 
				new int[] { android.R.id.text1, android.R.id.text2 });		
		guitarListView.setAdapter(adapter);
		
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() { 
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// SimpleAdapter's row id equals its position, so this long is the file index that
				// GuitarActivity casts back to int.
				bundle.putLong("allGuitarFileIndex", id);
				intent.putExtras(bundle);
				GuitarListActivity.this.setResult(RESULT_OK, intent);
				
				guitarListView = null;
				guitarList = null;
				GuitarListActivity.this.finish();
				onStop();
			}
		};
		
		guitarListView.setOnItemClickListener(listener);
	}
	
	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent msg) {	  
		
      //在此方法中响应手机的返回键   
      boolean ret = true;

      switch (keyCode) {         
      case KeyEvent.KEYCODE_BACK: {                        
             
    	  // Back finishes with no result set, so the caller sees RESULT_CANCELED and keeps its
    	  // current song; the static list data is dropped first.
    	  guitarListView = null;
  	      if (guitarList != null) guitarList.clear();
  	      guitarList = null;
    	  GuitarListActivity.this.finish();
      }             
             break;         
      default:           
             ret = super.onKeyDown(keyCode, msg);        
	  }     
      
      return ret;  
	}       	
}
