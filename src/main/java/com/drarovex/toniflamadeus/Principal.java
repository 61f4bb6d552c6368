/*
 * Shows the main menu. On creation it checks once whether any network is connected, loads a banner
 * ad, binds the menu buttons and locks the orientation: landscape on large screens, portrait
 * otherwise. The connectivity result is kept in errorConexion, which every click handler below
 * reads. If the flag is set, the handler only shows a toast asking to check the connection;
 * otherwise it starts the activity for that menu entry. Nothing in this class clears the flag, so
 * the check made in onCreate governs all later clicks on that instance.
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
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Principal extends ActionBarActivity {
	
	// variable error conexion
	boolean errorConexion;
	
	// Crea botones para id´s xml
	Button experiencias, curso1, curso2, teoria, ejercicios, clasico, compasFlamenco, palosFlamencos, 
	        falsetas, comoTocar, metronomoEnsayo, acompanameCante, acompaname;
	
	 // Metodo para detectar tablets
	 public static boolean esTablet(Context context) {
         // Masking screenLayout with SCREENLAYOUT_SIZE_MASK leaves only the size class (small 1,
         // normal 2, large 3, xlarge 4). A normal phone gives 2 and returns false, while large 3
         // or xlarge 4 returns true.
         return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
 }

// Metodo para verificar conexion internet
	 public static boolean verificaConexion(Context ctx) {
	        // Every entry of getAllNetworkInfo is checked. With no entries the result stays false.
	        boolean bConectado = false;
	        // The ConnectivityManager system service reports info for all the networks it tracks,
	        // whether they are connected or not.
	        ConnectivityManager connec = (ConnectivityManager) ctx
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        // recupera todas las redes
	        NetworkInfo[] redes = connec.getAllNetworkInfo();
	        // Si alguna de las redes tiene conexion, devolvemos true
	        for (int i = 0; i < redes.length; i++) {
	            // There is no break, so the loop keeps going after a match. The result is the
	            // same, because bConectado is only ever set to true here: for example, states
	            // DISCONNECTED then CONNECTED give true.
	            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
	                bConectado = true;
	            }
	        }
	        return bConectado;
	    }
	 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);
		
		// This runs once per onCreate. A failed check shows the toast straight away and sets the
		// flag that blocks every menu handler below. errorConexion starts false, so when a network
		// is connected it is left untouched.
		if(!verificaConexion(this)){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
			errorConexion = true;
		}
		
		// Publicidad
		AdView mAdView = (AdView) findViewById(R.id.adViewEx);
		// Inicio.idTelefono is read from another class's static field and passed as the test
		// device id. The ad view must exist in activity_principal, or findViewById returns null
		// and loadAd fails.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(Inicio.idTelefono).build();		
		mAdView.loadAd(adRequest);
		
		// Asignamos id´s
		experiencias = (Button)findViewById(R.id.experiencias);
		curso1 = (Button)findViewById(R.id.curso1);
		curso2 = (Button)findViewById(R.id.curso2);
		teoria = (Button)findViewById(R.id.teoria);
		ejercicios = (Button)findViewById(R.id.ejercicios);
		clasico = (Button)findViewById(R.id.clasico);
		compasFlamenco = (Button)findViewById(R.id.compasFlamenco);
		palosFlamencos = (Button)findViewById(R.id.palosFlamencos);
		falsetas = (Button)findViewById(R.id.falsetas);
		comoTocar = (Button)findViewById(R.id.comoTocar);
		metronomoEnsayo = (Button)findViewById(R.id.metronomoEnsayo);
		acompanameCante = (Button)findViewById(R.id.acompanameCante);
		acompaname = (Button)findViewById(R.id.acompaname);

		// Orientation is requested after the layout is set; the base context supplies the screen
		// configuration that esTablet reads.
		boolean tablet = esTablet(this.getBaseContext());
	 	if (tablet) {
	 		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}


	/**
	 * Each handler has the public void name(View) shape that Android needs for methods named in a
	 * layout's onClick attribute; the View argument is not read.
	 */
	public void Experiencia(View v){
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acExperiencia = new Intent(this, Experiencias.class);
		    startActivity(acExperiencia);
		}

	}

	public void Curso1(View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acCurso1 = new Intent(this, Curso1.class);
		    startActivity(acCurso1);
	}
    }

	public void Curso2 (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acCurso2 = new Intent(this, Curso2.class);
		    startActivity(acCurso2);
	}
        }
	public void Teoria (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acTeoria = new Intent(this, Teoria.class);
		    startActivity(acTeoria);
	}
        }
	public void Ejercicios (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acEjercicios = new Intent(this, Ejercicios.class);
		    startActivity(acEjercicios);
	}
        }
	public void Clasico (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acClasico = new Intent(this, Clasico.class);
		    startActivity(acClasico);
	}
        }
	public void CompasFlamenco (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			// The handler's name and its target differ: CompasFlamenco opens
			// EntiendeCompasFlamenco.
			Intent acCompasFlamenco = new Intent(this, EntiendeCompasFlamenco.class);
		    startActivity(acCompasFlamenco);
	}
	}
	public void PalosFlamencos (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acPalosFlamencos = new Intent(this,PalosFlamencos.class);
		    startActivity(acPalosFlamencos);
	}
	}
	public void Falsetas (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acFalsetas = new Intent(this, Falsetas.class);
		    startActivity(acFalsetas);
	}
	}
	public void ComoTocar (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acComoTocar = new Intent(this, ComoTocar.class);
		    startActivity(acComoTocar);
	}
	}
	public void MetronomoEnsayo (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acMetronomoEnsayo = new Intent(this, MetronomoEnsayo.class);
		    startActivity(acMetronomoEnsayo);
	}
	}
	public void AcompanameCante (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			// AcompanameCante opens AcompanamientoCante, and Acompaname below opens
			// AcompanamientoGuitarra.
			Intent acAcompanameCante = new Intent(this,AcompanamientoCante.class);
		    startActivity(acAcompanameCante);
	}
	}
	public void Acompaname (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acAcompaname = new Intent(this, AcompanamientoGuitarra.class);
		    startActivity(acAcompaname);
	}
	}
	/**
	 * No Button field is declared for this handler; it follows the same flag check and opens
	 * BasesAcompanamiento.
	 */
	public void BasesAcompanamento (View v){
		
		if(errorConexion){
			Toast.makeText(getApplicationContext(), "Compruebe la conexion a internet", Toast.LENGTH_LONG).show();
		} else {
			Intent acBasesAcompanamento = new Intent(this, BasesAcompanamiento.class);
		    startActivity(acBasesAcompanamento);
	}
	}
}
