/*
 * Decides at startup whether to load a web page or show an offline panel, using a network check.
 * The page address comes from the launching intent's "linkkm" extra. When the device starts
 * offline, the panel's click listener repeats the same check and load on every tap. The WebView
 * and panel are always set to opposite visibility.
 */
package com.calmerex.simsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Shows the page named by the "linkkm" intent extra, or an offline notice when no network is
 * connected. Only one of the two views is visible at a time.
 */
public class ThongTinKM extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thongtinkm);
		final WebView webview=(WebView)findViewById(R.id.webview);
		final Intent intent=getIntent();
		// CheckNetwork is a non-static inner class, so it can only be created through this
		// activity instance.
		final CheckNetwork check=new CheckNetwork();
		final RelativeLayout reState=(RelativeLayout)findViewById(R.id.reState);
	      if (check.isInternetAvailable(this)) {
				reState.setVisibility(reState.INVISIBLE);
				webview.setVisibility(webview.VISIBLE);
				webview.loadUrl(intent.getStringExtra("linkkm"));
	        } else {
	        	webview.setVisibility(webview.INVISIBLE);
	   			reState.setVisibility(reState.VISIBLE);
	   			// tapping the offline notice retries loading the page
	   		    reState.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Inside the anonymous listener, this refers to the listener, so the outer
						// activity's application context is passed instead.
						if(check.isInternetAvailable(getApplicationContext()))
						{
							reState.setVisibility(reState.INVISIBLE);
							webview.setVisibility(webview.VISIBLE);
							webview.loadUrl(intent.getStringExtra("linkkm"));
						}
						else
						{
							// When still offline, the panel stays visible with its listener
							// attached, so the user can keep tapping to retry.
							webview.setVisibility(webview.INVISIBLE);
							reState.setVisibility(reState.VISIBLE);
						}
					}
				});		       
	        }		
		
		
	}
	public class CheckNetwork 
	{
		private final String TAG = CheckNetwork.class.getSimpleName();

	    public boolean isInternetAvailable(Context context)
	    {
	        // getActiveNetworkInfo returns null when there is no default network, which is handled
	        // first.
	        NetworkInfo info = ((ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

	        if (info == null)
	        {
	            Log.d(TAG, "no internet connection");
	            return false;
	        }
	        else
	        {
	            // A network can exist without being connected, so that case also reports no
	            // internet.
	            if(info.isConnected())
	            {
	                Log.d(TAG, " internet connection available...");
	                return true;
	            }
	            else
	            {
	                Log.d(TAG, " internet connection");
	                return false;
	            }

	        }
	    }
	}

}
