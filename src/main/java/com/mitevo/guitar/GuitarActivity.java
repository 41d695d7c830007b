/*
 * Hosts the main player screen: one PlayView kept in a static field, plus a menu that stops play
 * and opens the song list, settings or an about page. Play and app state live in static fields of
 * PlayView and the S_ classes, and this activity drives them directly. Opening the menu or
 * pressing back pauses play; leaving in AS_PLAY pauses and returning resumes; leaving in any other
 * app state frees everything and exits the process. A song chosen in the list comes back through
 * onActivityResult and is loaded with the same reset sequence the menu items use.
 */
package com.mitevo.guitar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mitevo.unique.S_DATA;
import com.mitevo.unique.S_GUITAR;
import com.mitevo.unique.S_PLAY_CONTROL;
import com.mitevo.unique.S_POSITION;
import com.mitevo.unique.UNIQUE;

public class GuitarActivity extends Activity 
{
	/**
	 * Static, so it outlives one activity instance; onCreate builds it only when it is null, and
	 * quitApp clears it.
	 */
	private static 		PlayView 		playView;
	private static 		LinearLayout 	layout;
	/**
	 * Lets onResume skip APP_RESUME on the resume that follows creation, when no APP_PAUSE has run
	 * yet; quitApp sets it back to true.
	 */
	private static		boolean			isFirstStart;
	
	/**
	 * Menu item ids run from Menu.FIRST to Menu.FIRST + 3; the song list id has the same value as
	 * the group id.
	 */
	private static final int 	MUSIC_LIST_INDEX 					= Menu.FIRST;		
	private static final int 	GROUP 								= Menu.FIRST;
	private static final int 	OPTIONS								= Menu.FIRST + 1;
	private static final int 	ABOUT_APP							= Menu.FIRST + 2;			 
	private static final int 	ABOUT_CHINCHILLA					= Menu.FIRST + 3;	
	
	private static final int 	ACTIVITY_REQUEST_CODE_GET_MUSIC_INDEX 	= 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) //Activity初始化
	{
		super.onCreate(savedInstanceState);
		
	    android.view.Window window = GuitarActivity.this.getWindow();
	    window.setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
	    this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);								 // 去除标题栏
	    this.setContentView(R.layout.main);
	    Toast.makeText(GuitarActivity.this, "感谢您的使用！！  : )", Toast.LENGTH_SHORT).show();
	    
	    isFirstStart = true;
	    S_POSITION.initSystemProperties(GuitarActivity.this);
	    
		if (playView == null) playView = new PlayView(GuitarActivity.this);

		layout = (LinearLayout) this.findViewById(R.id.layout);
		layout.addView(playView);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) //菜单显示之前准备
	{
		// Opening the menu moves playState from PS_PLAY to PS_PAUSE, the same step the back key
		// takes.
		if (PlayView.playState == UNIQUE.STATE.PS_PLAY) PlayView.changePlayState(UNIQUE.STATE.PS_PAUSE);
		
		// The menu is filled only in AS_PLAY. This method runs each time the menu opens, so the
		// size check adds the four items once instead of stacking duplicates.
		if (PlayView.appState == UNIQUE.STATE.AS_PLAY) {
			
			if(menu.size() < 4)
			{
				menu.add(GROUP, MUSIC_LIST_INDEX, 0, "所有吉他谱").setIcon
					(android.R.drawable.ic_menu_gallery);
				menu.add(GROUP, OPTIONS, 0, "设置").setIcon
					(android.R.drawable.ic_menu_preferences);
				menu.add(GROUP, ABOUT_APP, 0, "说明").setIcon
					(android.R.drawable.ic_menu_help);
				menu.add(GROUP, ABOUT_CHINCHILLA, 0, "关于我们").setIcon
					(android.R.drawable.ic_menu_info_details);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) //菜单项被选择事件
	{
		Intent intent = null;
		Bundle bundle = null;
		
		switch (item.getItemId()) 
		{
			case MUSIC_LIST_INDEX:{
					// Stops play and resets the second play control's bitmap id. If the current
					// file index passes the check, the current song's data, indices and display
					// lists are rebuilt in this order and the note tip is cleared.
					PlayView.playState = UNIQUE.STATE.PS_STOP;
					PlayView.playControl.get(1).setBitmapId(4);

					if (S_GUITAR.isPatternCorrect(S_GUITAR.allGuitarFileIndex)) {
						S_GUITAR.initClear();
						S_GUITAR.init_curGuitarALL_DATA();
						S_GUITAR.initIndex();
						PlayView.init_item_shows();
						PlayView.init_item_shows_indexs();
						PlayView.noteTipCurP = null;
					}
					
					intent = new Intent(GuitarActivity.this, GuitarListActivity.class); //启动吉他列表
					bundle = new Bundle();
					bundle.putStringArrayList("allGuitarFile", S_GUITAR.allGuitarFile);
					intent.putExtras(bundle);
					startActivityForResult(intent, ACTIVITY_REQUEST_CODE_GET_MUSIC_INDEX);
					break;
			}
			case OPTIONS:{
					// Runs the same stop-and-reload sequence as the song list item, before
					// settings open.
					PlayView.playState = UNIQUE.STATE.PS_STOP;
					PlayView.playControl.get(1).setBitmapId(4);

					if (S_GUITAR.isPatternCorrect(S_GUITAR.allGuitarFileIndex)) {
						S_GUITAR.initClear();
						S_GUITAR.init_curGuitarALL_DATA();
						S_GUITAR.initIndex();
						PlayView.init_item_shows();
						PlayView.init_item_shows_indexs();
						PlayView.noteTipCurP = null;
					}
					
					intent = new Intent(GuitarActivity.this, OptionsActivity.class); //启动设置
					startActivity(intent);
					break;
			}				
			case ABOUT_APP:{
					// The "about" extra picks which layout AboutActivity shows.
					intent = new Intent(GuitarActivity.this, AboutActivity.class); 	//启动本程序说明
					bundle = new Bundle();
					bundle.putString("about", "app");
					intent.putExtras(bundle);
					startActivity(intent);
					break;
			}
			case ABOUT_CHINCHILLA:{
					intent = new Intent(GuitarActivity.this, AboutActivity.class); 	//启动关于我们
					bundle = new Bundle();
					bundle.putString("about", "chinchilla");
					intent.putExtras(bundle);
					startActivity(intent);
					break;
			}
			default:
					break;	
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Bundle bundle = null;
		
		switch (requestCode) 
		{
			case ACTIVITY_REQUEST_CODE_GET_MUSIC_INDEX:{
				
					// Back in the list finishes it without a result, so RESULT_CANCELED lands here
					// and nothing changes.
					if (resultCode == RESULT_OK)
					{
						bundle = data.getExtras();
						// With SimpleAdapter the row id is the row position, so the third row
						// gives 2, which indexes allGuitarFile directly.
						int getFileIndex = (int) bundle.getLong("allGuitarFileIndex");
						if (S_GUITAR.isPatternCorrect(getFileIndex))
						{
							// The index is stored only after the check passes, so a malformed pick
							// keeps the previous song; both branches name the chosen file in a
							// toast.
							S_GUITAR.allGuitarFileIndex = getFileIndex;
							
							S_GUITAR.initClear();
							S_GUITAR.init_curGuitarALL_DATA();
							S_GUITAR.initIndex();
							PlayView.init_item_shows();
							PlayView.init_item_shows_indexs();
							PlayView.noteTipCurP = null;
							Toast.makeText(GuitarActivity.this, 
										"文件：\"" + S_GUITAR.allGuitarFile.get(getFileIndex) + "\"加载完毕", 
										Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(GuitarActivity.this, 
									"文件：\"" + S_GUITAR.allGuitarFile.get(getFileIndex) + "\"格式错误", 
									Toast.LENGTH_SHORT).show();
						}
					}
					break;
			}
		}
	}
	
	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent msg) {	  
		
      //在此方法中响应手机的返回键   
      boolean ret = true;

      switch (keyCode) {         
      // Returning true keeps the default back action from finishing the activity; back never quits
      // directly, only the dialog's confirm button does.
      case KeyEvent.KEYCODE_BACK: {                        
             
    	  if (PlayView.playState == UNIQUE.STATE.PS_PLAY) PlayView.changePlayState(UNIQUE.STATE.PS_PAUSE);
          initQuitAppDialog();
      }             
             break;         
      default:           
             ret = super.onKeyDown(keyCode, msg);        
	  }     
      
      return ret;  
	}       	
	
	public void initQuitAppDialog() //退出程序提示对话框
	{
	    new AlertDialog.Builder(GuitarActivity.this)
		    .setIcon(R.drawable.icon)
		    .setTitle("退出程序")
		    .setMessage("您确定要退出程序?") 
		    .setNegativeButton("取消", 
			     new DialogInterface.OnClickListener() {
		        // Cancel just closes the dialog, so a song paused by the back key stays paused.
		        public void onClick(DialogInterface dialog, int which) 
					{
					} })
		    .setPositiveButton("确定", 
			     new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) 
		        {
		        	quitApp();
	            } })
            .show();     
	}
	
	@Override
	protected void onPause() //onPause()之前,清除程序内某些对象占用的内存空间
	{
		// Outside AS_PLAY, leaving the screen ends the whole process. In AS_PLAY playback is
		// paused and later resumed by onResume.
		if(PlayView.appState != UNIQUE.STATE.AS_PLAY)
			quitApp();
		else
			PlayView.APP_PAUSE();
		
		super.onPause();
	}
	
	@Override
	protected void onResume() 
	{
		// Example: launch runs onCreate then onResume, which only clears the flag; after onPause
		// in AS_PLAY calls APP_PAUSE, the next onResume calls APP_RESUME.
		if (isFirstStart)
			isFirstStart = false;
		else
			PlayView.APP_RESUME();
		super.onResume();
	}
	
	private static void quitApp() //退出本程序，回收所有内存（除当前对象）
	{
		// AS_FINISH is set before the holders' static data is destroyed; the static fields are
		// then reset and System.exit ends the process.
		PlayView.appState = UNIQUE.STATE.AS_FINISH;
		
		S_DATA.destroy();
		S_GUITAR.destroy();
		S_PLAY_CONTROL.destroy();
		S_POSITION.destroyAll();
		PlayView.destroyAll();
		playView = null;
		
		isFirstStart = true;
		System.gc();
		
		System.exit(0);
	}
}
