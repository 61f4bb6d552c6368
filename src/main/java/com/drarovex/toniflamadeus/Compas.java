/*
 * Presents two buttons that open BasesCompas and BasesAcompanamiento, loads an ad banner and locks
 * the orientation by screen size. onCreate checks connectivity once and records a failure in
 * errorConexion. The click handlers BasesCompas and BasesAcopanamiento read that flag and either
 * repeat the warning toast or start their activity. The static helpers esTablet and
 * verificaConexion need only a Context.
 */
package com.drarovex.toniflamadeus;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Compas extends ActionBarActivity {

	Button basesCompas;
	Button basesAcompanamiento;
	/**
	 * Defaults to false and only onCreate sets it, to true when verificaConexion finds no
	 * connected network, so a connection gained later is not seen until the activity is created
	 * again.
	 */
	boolean errorConexion;


    /**
     * Masking screenLayout keeps only the size class, so LARGE (3) and XLARGE (4) give true while
     * SMALL (1) and NORMAL (2) give false.
     */
    public static boolean esTablet(Context context) {  
    	return (context.getResources().getConfiguration().screenLayout 
        	    & Configuration.SCREENLAYOUT_SIZE_MASK)  
        	    >= Configuration.SCREENLAYOUT_SIZE_LARGE;  
	}  
	
	/**
	 * Every entry of getAllNetworkInfo is checked, and an empty array gives false; any connected
	 * one among them makes the result true.
	 */
	public static boolean verificaConexion(Context ctx) {
		boolean bConectado = false;
		ConnectivityManager connec = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No sólo wifi, también GPRS
		NetworkInfo[] redes = connec.getAllNetworkInfo();
		// este bucle debería no ser tan ñapa
		for (int i = 0; i < redes.length; i++) {
			// ¿Tenemos conexión? ponemos a true
			if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
				bConectado = true;
			}
		}
		return bConectado;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compas);
		
		// The check runs once here; with a connection nothing happens and errorConexion stays
		// false.
		if(verificaConexion(this)) {
            
        }else{
        	Toast.makeText(getApplicationContext(),"Compruebe la conexion a internet", Toast.LENGTH_LONG).show(); 
        	errorConexion = true;
        }
		
		AdView mAdView = (AdView) this.findViewById(R.id.adViewEx);
    	AdRequest adRequest = new AdRequest.Builder().addTestDevice(Inicio.idTelefono).build();
    	mAdView.loadAd(adRequest);
    	
		basesCompas = (Button) findViewById(R.id.basesCompas);
		basesAcompanamiento = (Button) findViewById(R.id.basesAcopanamiento);
		
		// Tablets are held in landscape and every other size in portrait.
		boolean tablet = esTablet(getBaseContext());
        
        if (tablet) {
        	setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}

	public void BasesCompas(View v)
    {
    	// Uses the flag recorded in onCreate rather than checking connectivity again.
    	if(errorConexion){
    		Toast.makeText(getApplicationContext(),"Compruebe la conexion a internet", Toast.LENGTH_LONG).show(); 
    	}else{
		Intent acBasesCompas = new Intent(this,BasesCompas.class);
		startActivity(acBasesCompas);
    	}
    }
	
	public void BasesAcopanamiento(View v)
    {
		if(errorConexion){
			Toast.makeText(getApplicationContext(),"Compruebe la conexion a internet", Toast.LENGTH_LONG).show(); 
    	}else{
    		Intent acBasesAcompanamiento = new Intent(this,BasesAcompanamiento.class);
    		startActivity(acBasesAcompanamiento);
    	}
    }
}
