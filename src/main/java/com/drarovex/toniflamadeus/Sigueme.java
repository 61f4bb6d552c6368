package com.drarovex.toniflamadeus;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Sigueme extends ActionBarActivity {
	 public static boolean esTablet(Context context) {
         return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
 }
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sigueme);
		WebView sigueme = (WebView) findViewById(R.id.webSigueme);
		// Set before loadUrl so the first load and any redirects already stay inside this WebView.
		sigueme.setWebViewClient(new WebViewClient());
		//para habilitar JavaScript
		WebSettings webSettings = sigueme.getSettings();
		// Turned on before loading so scripts run from the first page load.
		webSettings.setJavaScriptEnabled(true);
		sigueme.loadUrl("https://www.facebook.com/example.page");
		// The orientation lock comes after the load starts: tablets (large or xlarge) get
		// landscape, others portrait.
		boolean tablet = esTablet(this.getBaseContext());
	 	if (tablet) {
	 		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}
	
	/* WebViewClient: Visualizar la página web en el layout.-
    Si no se pone esto, estando configurado los permisos de internet en el AndroidManifest, la página se cargará en un navegador del móvil. */
	}
