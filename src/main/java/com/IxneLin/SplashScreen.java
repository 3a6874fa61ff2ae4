/*
 * Shows the splash layout, then a background thread waits 2000 ms, starts the activity registered
 * for the action "com.IxneLin" and finishes this screen.
 */
package com.IxneLin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashScreen extends Activity 
{
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splashscreen);
        
        Thread timer = new Thread()
        {
        	public void run()
        	{
        		try
        		{
        			sleep(2000); //delay in ms
        		}catch (InterruptedException e) {
        			e.printStackTrace();
        			
				}
        		finally
        		{
        			Intent main = new Intent("com.IxneLin");
        			startActivity(main);
        			finish();
        		}
        	}
        };
        timer.start();
       
    }
}
