package com.drarovex.toniflamadeus;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List screen of palos loaded as JSON; a tap hands the row's url to ReproductorVideos.
 */
public class PalosFlamencos extends ListActivity {
/**
 * Filled in doInBackground and read afterwards on the main thread. The adapter and the click
 * handler both use the same order, so position maps straight to a row here.
 */
ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
    
    // urls a los json on server
    private static String servidor = "https://www.app-server.example/conexion_android/JsonPalosFlamencos.php";
    
    // etiquetas nombres json
    private static final String TAG_TITULO = "titulo";
    private static final String TAG_URL = "url";
    
    int posicion;
    String urls;
    TextView txItem;
    ListView listview;
    LinearLayout layout;
    private Context context;
	
	
	 /**
	  * Tablet means a large (3) or xlarge (4) size class; normal (2) and small (1) are phones.
	  */
	 public static boolean esTablet(Context context) {
         return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
 }
 
	/**
	 * The task is created first, yet layout is only assigned further down. That is fine because
	 * onPostExecute cannot run on the main thread until onCreate finishes.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_palos_flamencos);
		
		// crea un objeto clase ASYN
		new GetJSONActivity(this).execute();
		
		// Publicidad
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(Inicio.idTelefono).build();		
		mAdView.loadAd(adRequest);
		
		txItem = (TextView) findViewById(R.id.titulo);          //texview de items.xml
		listview = (ListView) findViewById(android.R.id.list); // elemento ListView vacio
		layout= (LinearLayout)findViewById(R.id.progressbar_view);
		boolean tablet = esTablet(this.getBaseContext());
	 	if (tablet) {
	 		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}
	
	// CLASE ASYN
	private class GetJSONActivity extends AsyncTask<String, Void, String> {

		private ListActivity activity;
		
		public GetJSONActivity(ListActivity activity){
			this.activity = activity;
			// Assigns the enclosing activity's context field before execute, so it is set by the
			// time onPostExecute needs it.
			context = activity;		
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			// instanciamos el parser json
			JSONParser jParser = new JSONParser();
			
			// Obtener listado de titulo-url desde servidor json
			JSONArray json = jParser.GetJSONfromUrl(servidor);
			
			//extrae hashmap y los guarda en elemento view ListView jsonlist
			for (int i = 0; i < json.length(); i++) {
				// getString throws when a key is absent. The loop then stops, and only the rows
				// parsed so far reach the list.
				try {
					JSONObject c = json.getJSONObject(i);
					
					// Node json 
					String titulo = c.getString(TAG_TITULO);
					String url = c.getString(TAG_URL);
					
					// HashMap para filas de lista array
					HashMap<String, String> map = new HashMap<String, String>();
					
					// enlazamos nodo json
					map.put(TAG_TITULO, titulo);
					map.put(TAG_URL, url);
					
					// Añadir hashlist
					jsonlist.add(map);
				} catch (JSONException e) {
					e.printStackTrace();
					return "Error creando variables";
				}
			}
			return "Exito!";
		}
 
		// Una vez lanzado doinback en el background
		@Override
		protected void onPostExecute(String sucess) {
			// Oculta la rueda de "cargando..."
			layout.setVisibility(View.GONE);
 
			// Crea lista de view mezclando items.xml y jsonlist con SimpleAdapter
			SimpleAdapter listAdapter = new SimpleAdapter(context, jsonlist, R.layout.items, 
					new String[] { TAG_TITULO }, new int[] { R.id.titulo });
			setListAdapter(listAdapter);
		
			getListView();
			
			// Responder al onclick
			listview.setOnItemClickListener(new OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1,
						int position, long id) {
				urls = jsonlist.get(position).get(TAG_URL);
					Intent video = new Intent(context,ReproductorVideos.class);
					video.putExtra("nVideo", urls);
					startActivity(video);
					
				}
			});
		}
	}
}
