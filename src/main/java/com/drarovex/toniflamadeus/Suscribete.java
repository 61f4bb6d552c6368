/*
 * Loads a YouTube channel page into a WebView inside the layout with JavaScript enabled, then
 * locks orientation to landscape on large screens or portrait otherwise.
 */
package com.drarovex.toniflamadeus;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Suscribete extends ActionBarActivity {
	
	 public static boolean esTablet(Context context) {
         return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
 }

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suscribete);
		WebView suscribete = (WebView) findViewById(R.id.webSuscribete);
		// Without a WebViewClient, link navigation would be handed to an external browser; this
		// default client keeps pages inside the view.
		suscribete.setWebViewClient(new WebViewClient());
		//para habilitar JavaScript
		WebSettings webSettings = suscribete.getSettings();
		// JavaScript is off by default in a WebView, so it is switched on before the page is
		// loaded.
		webSettings.setJavaScriptEnabled(true);
		// loadUrl returns at once and the page loads asynchronously, so the orientation code below
		// runs without waiting for it.
		suscribete.loadUrl("https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID");
		boolean tablet = esTablet(this.getBaseContext());
	 	if (tablet) {
	 		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}
}
