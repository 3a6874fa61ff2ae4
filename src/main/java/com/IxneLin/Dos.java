/*
 * Shows six bundled images in a ViewFlipper that the user pages through by horizontal fling or by
 * arrow buttons, and can share the shown image to Facebook or open it in a zoom screen. Flings and
 * the Next and Previous buttons both end in SwipeLeft or SwipeRight, which set the slide
 * animations and stop at the first and last child instead of wrapping. Sharing checks
 * connectivity, then authorizes, and only on authorization success decodes the current image and
 * posts it through an AsyncFacebookRunner whose replies reach SampleUploadListener. The flipper's
 * child index doubles as the index into gallery_grid_Images, so every path that reads
 * getDisplayedChild relies on onCreate adding the images in array order.
 */
package com.IxneLin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.BaseKeyListener;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class Dos extends Activity implements View.OnClickListener{
	ViewFlipper flipper;
	Button buttonHomeDos;
	Button buttonNextDos;
	Button buttonPreviousDos;
	Button buttonShareDos;
	Button buttonZoomDos;
	Button ButtonReviewDos;
	RelativeLayout relativeDos2;
	/**
	 * onCreate adds these as flipper children in this order, so a child index equals an array
	 * index, and six entries make 5 the last index that SwipeRight and onTouchEvent test against.
	 */
	int[] gallery_grid_Images = { 
			R.drawable.w1,
			R.drawable.w2,
			R.drawable.w3,
			R.drawable.w4,
			R.drawable.w5,
			R.drawable.w6,
	};
	/**
	 * While false, a touch down may reveal the arrow buttons in onTouchEvent.
	 */
	boolean isVisible = false;	
	 int postedPosition;
	 int postedImage;
	 String n;
	 /**
	  * Static, so the last decoded bitmap is shared by every instance of this activity and
	  * outlives it; postImageOnWall overwrites it on each share.
	  */
	 public static Bitmap bt;

			    private static final String APP_ID ="YOUR_FACEBOOK_APP_ID";
	    
	    /**
	     * The same instance is used for logout, for authorization before sharing and for the
	     * access token sent with the upload.
	     */
	    Facebook facebook = new Facebook(APP_ID);
	    
	    /**
	     * Slides the incoming view from one parent width to the right (fromX +1.0 relative to the
	     * parent) into place over 500 ms, speeding up as it goes; SwipeRight pairs it with
	     * outToLeftAnimation so both images move together.
	     */
	    private Animation inFromRightAnimation() 
	    {		
						Animation inFromRight = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
						Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
						);					
						inFromRight.setDuration(500);
						inFromRight.setInterpolator(new AccelerateInterpolator());
						return inFromRight;						
	    }	    
	    /**
	     * Moves the current view from its place to one parent width left; the -1.0 is a fraction
	     * of the parent, so the slide fits any screen width.
	     */
	    private Animation outToLeftAnimation() 
	    {				
							Animation outtoLeft = new TranslateAnimation(
							Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
							Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
							);				
	        		outtoLeft.setDuration(500);
	        		outtoLeft.setInterpolator(new AccelerateInterpolator());
	        		return outtoLeft;
	    }	    
	    /**
	     * Counterpart of inFromRightAnimation for going back: the new view starts one parent width
	     * to the left. SwipeLeft pairs it with outToRightAnimation.
	     */
	    private Animation inFromLeftAnimation() 
	    {					
	    						Animation inFromLeft = new TranslateAnimation(
								Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
								Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
								);					
	        					inFromLeft.setDuration(500);
	        					inFromLeft.setInterpolator(new AccelerateInterpolator());
	        					return inFromLeft;	        
	    }	    
	    /**
	     * Moves the departing view one parent width right in the same 500 ms, so both halves of a
	     * backward slide finish together.
	     */
	    private Animation outToRightAnimation() 
	    {				
								Animation outtoRight = new TranslateAnimation(
								Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
								Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
								);				
     	   		outtoRight.setDuration(500);
     	   		outtoRight.setInterpolator(new AccelerateInterpolator());
     	   		return outtoRight;
	    }	  	 
	 /**
	  * Turns a horizontal fling into a page change; a fling of 50 pixels or less sideways changes
	  * nothing but is still reported as handled.
	  */
	 GestureDetector.SimpleOnGestureListener simpleOnGestureListener  = new GestureDetector.SimpleOnGestureListener(){
		public boolean onFling(MotionEvent e1, MotionEvent e2, 
				float velocityX, float velocityY) {	
			float sensitvity = 50;
			// e1 is where the fling began and e2 where it ended: a start at x=300 and end at x=200
			// gives 100 > 50, a leftward drag, which advances to the next image.
			if((e1.getX() - e2.getX()) > sensitvity){
				SwipeRight();
			}else if((e2.getX() - e1.getX()) > sensitvity){
				SwipeLeft();
			}		
			return true;
		}

	};	
	/**
	 * Built during field initialization from the listener above, so that field has to be declared
	 * first; onTouchEvent feeds this detector every touch.
	 */
	GestureDetector gestureDetector = new GestureDetector(
			simpleOnGestureListener);

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so the title bar is removed
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.flipperdos);
        flipper = (ViewFlipper)findViewById(R.id.flipper);
        buttonNextDos =(Button)findViewById(R.id.buttonNextDos);
    	buttonNextDos.setOnClickListener(this);
    	
    	buttonPreviousDos = (Button)findViewById(R.id.buttonPreviousDos);
    	buttonPreviousDos.setOnClickListener(this);
    	
    	buttonShareDos = (Button)findViewById(R.id.buttonShareDos);
    	buttonShareDos.setOnClickListener(this);
    	
    	buttonHomeDos = (Button)findViewById(R.id.buttonHomeDos);
    	buttonHomeDos.setOnClickListener(this);
    	
    	buttonZoomDos = (Button)findViewById(R.id.buttonZoomDos);
    	buttonZoomDos.setOnClickListener(this);   	
        
	// Appends the six images as flipper children in array order, which fixes the index mapping the
	// rest of the class relies on.
	for(int id : gallery_grid_Images){
	  setFlipperImage(id);
	}
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menuLogout:
			
			// Logout is only attempted with a valid session; errors from the logout request are
			// printed and the item still counts as handled.
			if(facebook.isSessionValid())
            {
			try {
				facebook.logout(Dos.this);
	  			Toast.makeText(this, "You are successfully logged out", Toast.LENGTH_LONG).show();
	  		
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} 
			}else
			{
	  			Toast.makeText(this, "You are not logged in currently", Toast.LENGTH_LONG).show();
			}
			
			break;
		default:
		break;
		} 
		
		 // Returns true for any item, so no selection falls through to the superclass.
		 return true;
	}
	/**
	 * Wraps one drawable in a new ImageView and appends it as the flipper's last child; the second
	 * scale type call replaces the first, so images display CENTER_INSIDE.
	 */
	private void setFlipperImage(int res) 
    {
    	Log.i("Set Filpper Called", res+"");
    	ImageView image = new ImageView(getApplicationContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(res);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        flipper.addView(image);
        // With child clipping off, a sliding image may draw outside its own bounds during the
        // translate animations.
        flipper.setClipChildren(false);
    }

    /**
     * Advances without setting animations or checking the end; ViewFlipper wraps from the last
     * child back to the first, unlike SwipeRight.
     */
    public void ClickHandler(View target) 
    {
    		flipper.showNext();
    }

    /**
     * Goes back one image with a left-to-right slide; at child 0 it only sets the animations,
     * since showPrevious would wrap to the last child.
     */
    private void SwipeLeft(){
    			flipper.setInAnimation(inFromLeftAnimation());
    			flipper.setOutAnimation(outToRightAnimation());
    			int position = flipper.getDisplayedChild();
    			if(position!=0)
                flipper.showPrevious();
     }
    /**
     * Goes forward; 5 is the last of the six children added in onCreate, where showNext would wrap
     * to child 0, so this literal must track the array length.
     */
    private void SwipeRight(){		
    			flipper.setInAnimation(inFromRightAnimation());
    			flipper.setOutAnimation(outToLeftAnimation());         
    			int position = flipper.getDisplayedChild();
    			if(position!=5)	 
    			flipper.showNext();
     }	

    /**
     * The activity only receives touches its child views did not consume. A press reveals the
     * arrows that lead somewhere: at child 0 only Next, at child 5 only Previous, in between both.
     */
    public boolean onTouchEvent(MotionEvent touchevent)  
    {   
    		if (touchevent.getAction() == MotionEvent.ACTION_DOWN) 
    	    {
    			if(!isVisible)
    			{
    		     int position = flipper.getDisplayedChild();   		     
    		     if(position<5)
    	    		buttonNextDos.setVisibility(View.VISIBLE);
    	         if(position>0)
    	        	 buttonPreviousDos.setVisibility(View.VISIBLE);
    			}
    	    }
    	    	if (touchevent.getAction() == MotionEvent.ACTION_UP) 
    	    	{
    	    	  	// hide the arrow buttons one second after the finger is lifted
    	    	  	Handler handler = new Handler();  
    	    	  	// A new Handler is made on each lift and earlier pending hides are not
    	    	  	// cancelled, so every lift schedules its own hide one second later.
    	    	  	handler.postDelayed(new Runnable(){
    	    	  	public void run() {		    	  		   
    	    	  		buttonNextDos.setVisibility(View.INVISIBLE);
    	    			buttonPreviousDos.setVisibility(View.INVISIBLE);    			
    	    	  	}  
    	    	  	}, 1000);   	    		   	        
    	    	}	
    	    			// Every event, press and lift included, still goes to the gesture
    	    			// detector, whose result becomes the return value.
    	    			return gestureDetector.onTouchEvent(touchevent);
    	}
    @Override
	public void onClick(View view) {
		// Next and Previous reuse the swipe methods, so the buttons share their animations and end
		// limits.
		switch (view.getId()) {
		case R.id.buttonNextDos:
			SwipeRight();
			break;
		case R.id.buttonPreviousDos:
			SwipeLeft();
			break;
		case R.id.buttonShareDos:
			
			  // Authorization starts only when mobile or Wi-Fi is at least connecting; otherwise a
			  // short toast is shown.
			  if(isInternetOn())
    		    {
			 	
    		
    			System.out.println("Inside SharePicture Button");
    		    	String[] mypermissions = new String[]{"email","publish_checkins"};
                    System.out.println("Below Permissions:"+mypermissions);

                    
                    // Authorization completes asynchronously; the upload happens only in
                    // onComplete, after the user grants access.
                    facebook.authorize(this,
                    		mypermissions,-1, new Facebook.DialogListener() {
                         @Override
                         public void onFacebookError(FacebookError e) 
                         {
                        	 System.out.println("FacebookError"+e);
                        	 Toast.makeText(Dos.this, "Facebook Error", Toast.LENGTH_LONG).show(); 
                        	 
                        
                         }

     					@Override
     					public void onError(DialogError e) {
     						System.out.println("Logical Error"+e);
                       	 Toast.makeText(Dos.this, "Error", Toast.LENGTH_LONG).show();
     					}
     					@Override
     					public void onComplete(Bundle values) {
     					System.out.println("Inside onComplete @@@@@@@@@@@@@@@@@@@@@ ");
     					postImageOnWall();
     					
                        // postImageOnWall only hands the upload to the runner, so this toast
                        // appears before the server replies; upload outcomes are reported by
                        // SampleUploadListener.
                        Toast.makeText(Dos.this, "Image has been shared on facebook", Toast.LENGTH_LONG).show();
     					}
     					@Override
     					public void onCancel() 
     					{
     					System.out.println("Cancelled");
     					Toast.makeText(Dos.this, "Cancelled by the User", Toast.LENGTH_LONG).show();
     					}
     					});
    		    }
                else
                {
                	Toast.makeText(this, "Please Connect to the Internet", Toast.LENGTH_SHORT).show();
                }
			
			break;
		case R.id.buttonHomeDos:
			// finish removes this screen, so going back from the home screen does not return here.
			Intent intentHomeDos = new Intent(this,IxneLinActivity.class);
			startActivity(intentHomeDos);
			finish();
			break;
			
		case R.id.buttonZoomDos:
			
			// The index sent as "position" is the same child index that selects an entry of
			// gallery_grid_Images.
			int position = flipper.getDisplayedChild();
			
			Toast.makeText(this, "Now you can use your fingers to zoom the image", Toast.LENGTH_LONG).show();
			Intent in=new Intent(this,TouchImageDosActivity.class);
			in.putExtra("position",position);
		    startActivity(in);
		    
			break;
		
		}
	}
	
	/**
	 * Reads the shown image, encodes it and sends it as a photos.upload call with the current
	 * access token; it returns as soon as the request is handed to the runner.
	 */
	public void postImageOnWall() 
	   {
		   System.out.println("Inside postImageOnWall");
	    	// The displayed child lies in 0..5 because onCreate adds exactly six children, so this
	    	// array access stays in range.
	    	postedPosition = flipper.getDisplayedChild();   	  
	    	postedImage = gallery_grid_Images[postedPosition];
			 
	    	 // Each case decodes the drawable at the same position as gallery_grid_Images, e.g.
	    	 // child 2 gives w3; a fresh full-size bitmap is decoded on every share.
	    	 switch ( postedPosition ) 
	    	    {
	    	      case 0:
	    	    	    bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.w1);
	    	    	    System.out.println("s....."+postedPosition);
	    	    	    System.out.println("bt......."+bt);
	    	      		break;
	    	      case 1:
	    	    	 	bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.w2);
	    	    	 	System.out.println("s....."+postedPosition);
	    	    	 	System.out.println("bt......."+bt);
	    	    	 	break;
	    	      case 2:
	    	    	  	bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.w3);
	    	    	  	System.out.println("s....."+postedPosition);
		    	    	System.out.println("bt......."+bt);
		    	      	break;
	    	      case 3:
	    	    	   	bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.w4);
	    	    	   	System.out.println("s....."+postedPosition);
		    	    	System.out.println("bt......."+bt);
		    	      	break;
	    	      case 4:
	    	    	    bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.w5);
	    	    	    System.out.println("s....."+postedPosition);
		    	    	System.out.println("bt......."+bt);
		    	      	break;
	    	      case 5:
	    	    	  	bt = BitmapFactory.decodeResource(this.getResources(),R.drawable.w6);
	    	    	  	System.out.println("s....."+postedPosition);
		    	    	System.out.println("bt......."+bt);
		    	      	break;
	    	    
	    	    }
	    	  
	    	 System.out.println("below Bitmap:"+bt);
	    	  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	   	   
	    	  // PNG is lossless, so the quality argument of 100 does not change the bytes; the
	    	  // whole encoded image is then held in memory as one array.
	    	  bt.compress(Bitmap.CompressFormat.PNG, 100, baos);
	    	   byte yourImage[] = baos.toByteArray();
	    			   
	    		   
	    		   Bundle params = new Bundle();
	               params.putString("access_token", facebook.getAccessToken());
	               params.putString("method", "photos.upload");
	               params.putByteArray("picture", yourImage);

	               AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);
	               // The null passed last is the state object, handed back to each listener
	               // callback as its state argument.
	               mAsyncRunner.request(null, params, "POST", new SampleUploadListener(),null);
	   }
	   /**
	    * Of the callbacks, onComplete parses the reply and reads "src"; a reply that is an error or
	    * lacks it goes on to onFacebookError. Failures show a toast, on the UI thread, since the
	    * runner calls back on its own.
	    */
	   public class SampleUploadListener extends 	BaseKeyListener  implements AsyncFacebookRunner.RequestListener 
	   {
	   		@Override
	   		public void onComplete(String response, Object state) 
	   		{	   		
	   			// A reply that parses but has no src key raises JSONException, which is wrapped in
	   			// a FacebookError so both failure kinds take one path; a reply with src ends here
	   			// with nothing shown.
	   			try {
	   				JSONObject json = Util.parseJson(response);
	                   final String src = json.getString("src");
	               } catch (JSONException e) {
	                   e.printStackTrace();
	                   onFacebookError(new FacebookError(e.getMessage()), state);
	               } catch (FacebookError e) {
	                   e.printStackTrace();
	                   onFacebookError(e, state);
	               }        
	   		}
	       
	       @Override
	   	public void onFacebookError(FacebookError e, Object state) {
	    	   System.out.println("Facebook Error.......");
               runOnUiThread(new Runnable() {
               	public void run() {
               		Toast.makeText(Dos.this, "FacebookError", Toast.LENGTH_LONG).show();
               	}
               });
	   	}

		/**
		 * Required by BaseKeyListener; 0 is InputType.TYPE_NULL.
		 */
		@Override
		public int getInputType() {
			return 0;
		}

	   	@Override
	   	public void onIOException(IOException e, Object state) {
	   		  System.out.println("IO Exception.......");
	              runOnUiThread(new Runnable() {
	              	public void run() {
	              		Toast.makeText(Dos.this, "IO Exception", Toast.LENGTH_LONG).show();
	              	}
	              });
	   	}

	   	@Override
	   	public void onFileNotFoundException(FileNotFoundException e,
	   			Object state) {
	   		 System.out.println("Unable to find File.......");
	                runOnUiThread(new Runnable() {
	                	public void run() {
	                		Toast.makeText(Dos.this, "Unable to find File", Toast.LENGTH_LONG).show();
	                	}
	                });
	   	}

	   	@Override
	   	public void onMalformedURLException(MalformedURLException e,
	   			Object state) {
	   		 System.out.println("MalFormed.......");
	                runOnUiThread(new Runnable() {
	                	public void run() {
	                		Toast.makeText(Dos.this, "MalFormed", Toast.LENGTH_LONG).show();
	                	}
	                });
	   	}

		
	   }
	   /**
	    * The result is true when mobile or Wi-Fi is connected or connecting, and false for every
	    * other combination. A type that the device lacks has no info, and its state counts as
	    * unknown.
	    */
	   public final boolean isInternetOn() {

			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			android.net.NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			android.net.NetworkInfo.State mobile = mobileInfo == null
					? android.net.NetworkInfo.State.UNKNOWN : mobileInfo.getState();
			android.net.NetworkInfo.State wifi = wifiInfo == null
					? android.net.NetworkInfo.State.UNKNOWN : wifiInfo.getState();
			// Any connected or connecting type wins: mobile DISCONNECTED with Wi-Fi CONNECTED
			// returns true here before the disconnected test is reached.
			if (mobile == android.net.NetworkInfo.State.CONNECTED
					|| mobile == android.net.NetworkInfo.State.CONNECTING
					|| wifi == android.net.NetworkInfo.State.CONNECTING
					|| wifi == android.net.NetworkInfo.State.CONNECTED) {
				return true;

			} else if (mobile == android.net.NetworkInfo.State.DISCONNECTED
					|| wifi == android.net.NetworkInfo.State.DISCONNECTED) {
				return false;
			}
			
			// With mobile UNKNOWN and Wi-Fi SUSPENDED neither test above matches, and this return
			// gives false.
			return false;
		}
}
