/*
 * Shows a splash layout, then after DURACION_SPLASH milliseconds opens Inicio and finishes itself,
 * with orientation locked by screen size as in the other screens.
 */
package com.drarovex.toniflamadeus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

// splash con duracion de 3 segundos
public class Splash extends Activity {
	// Duración en milisegundos
	private final int DURACION_SPLASH = 3000; 

	public static boolean esTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Metodo pantallas tablet
		boolean tablet = esTablet(this.getBaseContext());
		// Large or xlarge screens get landscape, all others portrait, before the splash layout is
		// set.
		if (tablet) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Layout de la splash
		setContentView(R.layout.activity_splash);

		// Handler de splash
		new Handler().postDelayed(new Runnable() {

			// This runs on the thread that created the Handler, here the UI thread, about 3000 ms
			// after onCreate posted it.
			public void run() {
				// Apertura actividad Inicio
				Intent intent = new Intent(Splash.this, Inicio.class);
				startActivity(intent);
				// finish() removes the splash from the back stack, so pressing back in Inicio does
				// not return here.
				finish();
			};
		}, DURACION_SPLASH);
	};
}
