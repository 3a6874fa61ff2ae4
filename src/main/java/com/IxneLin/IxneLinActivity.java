/*
 * Serves as the home screen: it adds a banner ad to the root layout, and its buttons open the Dos
 * and Donts screens or, when a network is at least connecting, a Facebook page in whatever app
 * handles the link. All clicks go through the single onClick switch. postImageOnWall uploads the
 * bundled b1 drawable with this activity's Facebook access token, and replies go to an inner
 * listener whose callbacks only print parse failures. The banner is created in onCreate and
 * destroyed in onDestroy before the superclass call.
 */
package com.IxneLin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.BaseKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class IxneLinActivity extends Activity implements View.OnClickListener 
{
	private AdView adView;
	Button buttonDos;
	Button buttonDonts;
	Button buttonFacebook;
	Button buttonReview;
	Bitmap image;
	String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * APP_ID is a static constant, so this instance initializer may refer to it above its
	 * declaration and still sees its value.
	 */
	Facebook facebook = new Facebook(APP_ID);
	private static final String APP_ID ="YOUR_FACEBOOK_APP_ID";
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.firstscreen);
        
		// The banner is built in code and appended as the last child of the root RelativeLayout;
		// loadAd then starts a request at once with an empty AdRequest.
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		adView.setGravity(Gravity.CENTER_HORIZONTAL);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.linearFirst);
		layout.addView(adView);		
		adView.loadAd(new AdRequest());
        
        buttonDos = (Button)findViewById(R.id.buttonDos);
        buttonDos.setOnClickListener(this);
        
        buttonDonts = (Button)findViewById(R.id.buttonDonts);
        buttonDonts.setOnClickListener(this);
        
        buttonFacebook = (Button)findViewById(R.id.buttonFacebook);
        buttonFacebook.setOnClickListener(this);
        
        image = BitmapFactory.decodeResource(getResources(), R.id.imageViewHome);
          
    }
    public void onClick(View view) 
    {
    	switch(view.getId())
    	{
    	// Dos and Donts are started on top of this activity, which stays alive, so back returns
    	// here; Dos itself finishes when its home button restarts this screen.
    	case R.id.buttonDos:
    		Intent intentDos = new Intent(this,Dos.class);
    		startActivity(intentDos);
    		break;
    	case R.id.buttonDonts:
    		Intent intentDonts = new Intent(this,Donts.class);
    		startActivity(intentDonts);
    		break;   		
    	case R.id.buttonFacebook:
    		// Same connectivity test as in Dos; the ACTION_VIEW intent needs an installed app able
    		// to open the link, or startActivity throws ActivityNotFoundException.
    		if(isInternetOn())
    		{
    		Intent intentFacebook = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://m.facebook.example/pages/ExamplePage/000000000000000"));
    		startActivity(intentFacebook);
    		}
    		else
    		{
    			Toast.makeText(this, "Please Connect to the Internet", Toast.LENGTH_SHORT).show();
    		}
    	} 
    }
    
    /**
     * Uploads the bundled b1 drawable as a photos.upload call, using whatever access token this
     * activity's own Facebook object holds.
     */
    public void postImageOnWall() 
    {
    	   System.out.println("Inside postImageOnWall");
    	   Bitmap bt = BitmapFactory.decodeFile("/mnt/sdcard/b1.png");
    	   bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.b1);
	    	System.out.println("below Bitmap:"+bt);
	    	  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	   	   
	    	  // The bitmap is encoded as PNG into memory and sent whole as the picture parameter.
	    	  bt.compress(Bitmap.CompressFormat.PNG, 100, baos);
	    	   byte yourImage[] = baos.toByteArray();
	    			   
	    		   
	    		   Bundle params = new Bundle();
	               params.putString("access_token", facebook.getAccessToken());
	               params.putString("method", "photos.upload");
	               params.putByteArray("picture", yourImage);

	               AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);
	               // Returns at once; the reply reaches SampleUploadListener on the runner's
	               // thread.
	               mAsyncRunner.request(null, params, "POST", new SampleUploadListener(),null);
	}
    
    @Override
       public void onDestroy() {
         // The null check covers teardown before onCreate has assigned the banner.
         if (adView != null) {
           adView.destroy();
         }
         super.onDestroy();
       }   
    
    /**
     * Combines BaseKeyListener with the request listener interface, and getInputType is
     * implemented to satisfy the former. The four error callbacks are empty and onComplete only
     * prints parse errors, so upload failures show nothing to the user.
     */
    public class SampleUploadListener extends BaseKeyListener implements AsyncFacebookRunner.RequestListener {

		@Override
   		public void onComplete(String response, Object state) {
           	  	
   			try {
   				JSONObject json = Util.parseJson(response);
                   final String src = json.getString("src");
               } catch (JSONException e) {
                   e.printStackTrace();
               } catch (FacebookError e) {
                   e.printStackTrace();
               }        
   		}

		@Override
		public void onFacebookError(FacebookError e, Object state) {
			
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e,
				Object state) {
			
		}

		@Override
		public void onIOException(IOException e, Object state) {
			
		}

		@Override
		public void onMalformedURLException(MalformedURLException e,
				Object state) {
			
		}

		@Override
		public int getInputType() {
			return 0;
		}
       
		

   	}

    /**
     * The result is true only if mobile or Wi-Fi is connected or connecting. A type that the
     * device lacks has no info, and its state counts as unknown.
     */
    public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		android.net.NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		android.net.NetworkInfo.State mobile = mobileInfo == null
				? android.net.NetworkInfo.State.UNKNOWN : mobileInfo.getState();
		android.net.NetworkInfo.State wifi = wifiInfo == null
				? android.net.NetworkInfo.State.UNKNOWN : wifiInfo.getState();
		// Any connected or connecting type returns true first; for example mobile DISCONNECTED
		// with Wi-Fi CONNECTING gives true.
		if (mobile == android.net.NetworkInfo.State.CONNECTED
				|| mobile == android.net.NetworkInfo.State.CONNECTING
				|| wifi == android.net.NetworkInfo.State.CONNECTING
				|| wifi == android.net.NetworkInfo.State.CONNECTED) {
			return true;

		} else if (mobile == android.net.NetworkInfo.State.DISCONNECTED
				|| wifi == android.net.NetworkInfo.State.DISCONNECTED) {
			return false;
		}
		
		// States such as SUSPENDED or UNKNOWN on both types match neither test and end here with
		// false.
		return false;
	}
}
