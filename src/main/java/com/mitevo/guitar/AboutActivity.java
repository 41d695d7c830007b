/*
 * Shows one of two full-screen, title-less about pages, picked by the "about" string extra. It
 * greets with a toast and closes on the back key.
 */
package com.mitevo.guitar;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

public class AboutActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		android.view.Window window = AboutActivity.this.getWindow();
	    window.setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
	    this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);								 // 去除标题栏
	    
	    // Only "chinchilla" and "app" pick a layout; any other value sets no content view and
	    // shows no toast.
	    String about = this.getIntent().getExtras().getString("about");
	    if (about.equals("chinchilla")) {
	    	this.setContentView(R.layout.about_chinchilla);	
	    	Toast.makeText(AboutActivity.this, "©示例工作室(Example Studio)", Toast.LENGTH_SHORT).show();
	    } else if(about.equals("app")) {
	    	this.setContentView(R.layout.about_app);
	    	Toast.makeText(AboutActivity.this, "感谢您的使用！！  : )", Toast.LENGTH_SHORT).show();
	    }
	}

	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent msg) {	  
		
      //在此方法中响应手机的返回键   
      boolean ret = true;

      switch (keyCode) {         
      // Back finishes this activity and returns true, so the default back handling does not run;
      // all other keys go to the superclass.
      case KeyEvent.KEYCODE_BACK: {                        
             this.finish();
      }             
             break;         
      default:           
             ret = super.onKeyDown(keyCode, msg);        
	  }     
      
      return ret;  
	}   
}
