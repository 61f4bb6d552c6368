/*
 * Loads the url from the nVideo extra into a WebView with JavaScript enabled. It then fixes the
 * orientation by screen size, with the same LARGE-or-bigger test as the other screens. ListasTest
 * checks that the loaded URL is exactly the extra's value.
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

/**
 * Muestra en un WebView el video cuya url llega en el extra "nVideo".
 */
public class ReproductorVideos extends ActionBarActivity {
	 public static boolean esTablet(Context context) {
         return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
 }
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reproductor_videos);
		WebView video = (WebView) findViewById(R.id.webVideo);
		// With a WebViewClient set, links followed from the page load inside this WebView instead
		// of being handed to another app.
		video.setWebViewClient(new WebViewClient());
		//para habilitar JavaScript
		WebSettings webSettings = video.getSettings();
		webSettings.setJavaScriptEnabled(true);
		video.loadUrl(getIntent().getStringExtra("nVideo"));
		boolean tablet = esTablet(this.getBaseContext());
	 	if (tablet) {
	 		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}
}
