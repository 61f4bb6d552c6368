/*
 * Start menu for the app. onCreate checks the network once and stores the result in errorConexion,
 * loads the banner ad, and fixes the orientation by screen size. Every button handler goes through
 * abre, which reads only that flag. A connection gained or lost later is therefore not seen until
 * a new instance of the activity is created.
 */
package com.drarovex.toniflamadeus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Pantalla de inicio, la que Splash abre: cada handler abre una pantalla, o muestra el aviso si
 * onCreate no encontro conexion.
 */
public class Inicio extends ActionBarActivity {

	// id del telefono de pruebas: sus peticiones de publicidad reciben anuncios de prueba
	public static String idTelefono = "ID_DEL_TELEFONO_DE_PRUEBAS";

	// variable error conexion
	boolean errorConexion;

	 // Metodo para detectar tablets
	 public static boolean esTablet(Context context) {
         // Masks out the size bits of screenLayout and compares them with LARGE. The size
         // constants rise from SMALL to XLARGE, so LARGE and XLARGE count as tablet and NORMAL and
         // SMALL do not.
         return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
 }

	// Metodo para verificar conexion internet
	 public static boolean verificaConexion(Context ctx) {
	        boolean bConectado = false;
	        ConnectivityManager connec = (ConnectivityManager) ctx
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        // recupera todas las redes
	        NetworkInfo[] redes = connec.getAllNetworkInfo();
	        // Si alguna de las redes tiene conexion, devolvemos true
	        for (int i = 0; i < redes.length; i++) {
	            // Any network in the CONNECTED state is enough, and the loop does not stop at the
	            // first match. Because getAllNetworkInfo lists every network type, a connected MMS
	            // network also counts, not just mobile or wifi; MenusTest checks this.
	            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
	                bConectado = true;
	            }
	        }
	        return bConectado;
	    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inicio);

		// This is the only connectivity check. Both the toast here and every later click rely on
		// the flag it sets.
		if(!verificaConexion(this)){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
			errorConexion = true;
		}

		// Publicidad
		AdView mAdView = (AdView) findViewById(R.id.adViewEx);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(idTelefono).build();
		mAdView.loadAd(adRequest);

		// Tablets are locked to landscape and phones to portrait, using the same size test that
		// the other screens apply.
		boolean tablet = esTablet(this.getBaseContext());
	 	if (tablet) {
	 		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}

	// Abre la pantalla pedida, o muestra el aviso si no hay conexion
	private void abre(Class<?> pantalla) {
		// errorConexion is never set back to false. After one failed check, every button only
		// repeats the toast.
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			startActivity(new Intent(this, pantalla));
		}
	}

	/**
	 * The View argument is unused. MenusTest expects the menu's buttons, in layout order, to open
	 * these six screens in this order.
	 */
	public void Principal(View v){
		abre(Principal.class);
	}
	public void NuevosVideos(View v){
		abre(NuevosVideos.class);
	}
	public void Covers(View v){
		abre(Covers.class);
	}
	public void Compas(View v){
		abre(Compas.class);
	}
	public void Sigueme(View v){
		abre(Sigueme.class);
	}
	public void Suscribete(View v){
		abre(Suscribete.class);
	}
}
