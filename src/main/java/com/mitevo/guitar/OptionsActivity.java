/*
 * Settings screen with four check boxes that toggle S_PLAY_CONTROL playback flags and a seek bar
 * that sets UNIQUE.STATE.LOGIC_TIME in milliseconds, never below 100. Both controls write the
 * shared static values directly as they change; nothing is passed back as an activity result.
 */
package com.mitevo.guitar;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mitevo.unique.S_PLAY_CONTROL;
import com.mitevo.unique.UNIQUE;

public class OptionsActivity extends Activity implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener
{
	private static ListView optionsListView; 
	private static SeekBar  seekspeed;
	private static TextView tvspeed;
	
	@Override                  
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		
	    android.view.Window window = OptionsActivity.this.getWindow();
	    window.setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
	    this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);								 // 去除标题栏
	    
	    this.setContentView(R.layout.options);
	    init();
	    Toast.makeText(OptionsActivity.this, "设置适合自己的难度", Toast.LENGTH_SHORT).show();
	}
	
	public void init() {
		
		optionsListView = (ListView) this.findViewById(R.id.optionsListView);  
		// Row positions 0 to 3 of OPTIONS_LIST pair with isAutoChangeChord, isShowScrollNotes,
		// isAutoShowNote and isAutoPlay; onItemClick uses the same order.
		optionsListView.setAdapter(new ArrayAdapter<String>(this, 
								   android.R.layout.simple_list_item_multiple_choice, UNIQUE.STRINGS.OPTIONS_LIST));
		optionsListView.setItemChecked(0, S_PLAY_CONTROL.isAutoChangeChord);
		optionsListView.setItemChecked(1, S_PLAY_CONTROL.isShowScrollNotes);
		optionsListView.setItemChecked(2, S_PLAY_CONTROL.isAutoShowNote);
		optionsListView.setItemChecked(3, S_PLAY_CONTROL.isAutoPlay);
		
		optionsListView.setOnItemClickListener(this);
		
		seekspeed = (SeekBar) this.findViewById(R.id.seekspeed);
		seekspeed.setOnSeekBarChangeListener(this);
		// The listener is attached before this call and tvspeed is not yet assigned, so
		// onProgressChanged may run here with a null label, which its null check allows. A stored
		// time under 100 is raised to 100 along the way.
		seekspeed.setProgress(UNIQUE.STATE.LOGIC_TIME);
		
		tvspeed	  = (TextView) this.findViewById(R.id.tvspeed);
		tvspeed.setText("调整速度(当前-->" + UNIQUE.STATE.LOGIC_TIME + "ms)");
	}
	
	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent msg) {	  
		
      //在此方法中响应手机的返回键   
      boolean ret = true;

      switch (keyCode) {         
      case KeyEvent.KEYCODE_BACK: {                        
             
    	  optionsListView = null;
	      seekspeed = null;
	      tvspeed	= null;
    	  OptionsActivity.this.finish();
      }             
             break;         
      default:           
             ret = super.onKeyDown(keyCode, msg);        
	  }     
      
      return ret; 
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Each click flips the flag with ^= true and then sets the check mark from the flag, so
		// the row always mirrors the stored value; positions beyond 3 are ignored.
		switch(position)
		{
		case 0:
			S_PLAY_CONTROL.isAutoChangeChord ^= true;
			optionsListView.setItemChecked(0, S_PLAY_CONTROL.isAutoChangeChord);
			break;
		case 1:
			S_PLAY_CONTROL.isShowScrollNotes ^= true;
			optionsListView.setItemChecked(1, S_PLAY_CONTROL.isShowScrollNotes);
			break;
		case 2:
			S_PLAY_CONTROL.isAutoShowNote ^= true;
			optionsListView.setItemChecked(2, S_PLAY_CONTROL.isAutoShowNote);
			break;
		case 3:
			S_PLAY_CONTROL.isAutoPlay ^= true;
			optionsListView.setItemChecked(3, S_PLAY_CONTROL.isAutoPlay);
			break;
		}
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {   
		// Clamps the value to 100 ms. Dragging to 40 sets the bar to 100, that call reports
		// progress 100 again, and LOGIC_TIME and the label both end at 100.
		if(progress < 100) progress = 100;
		seekspeed.setProgress(progress);
		UNIQUE.STATE.LOGIC_TIME = seekBar.getProgress();
		if (tvspeed != null)  tvspeed.setText("调整速度(当前-->" + progress + "ms)");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {   
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { 
		
		// Repeats the 100 ms floor when the finger lifts and stores the final bar value as
		// LOGIC_TIME.
		if(seekBar.getProgress() < 100) {
			seekspeed.setProgress(100);
		}
		
		UNIQUE.STATE.LOGIC_TIME = seekBar.getProgress(); 
	}
}
