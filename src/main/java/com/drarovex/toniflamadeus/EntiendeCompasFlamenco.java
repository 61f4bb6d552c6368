/*
 * Downloads a JSON array of titulo and url entries in a background task, lists the titles and
 * opens ReproductorVideos with the tapped entry's url as the nVideo extra. onCreate runs the task
 * before finding the views, which works because onPostExecute runs on the main thread only after
 * onCreate has returned. doInBackground fills jsonlist, and onPostExecute hides the progress
 * layout, sets the adapter and installs the click listener.
 */
package com.drarovex.toniflamadeus;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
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

public class EntiendeCompasFlamenco extends ListActivity {
	
	private static String servidor = "http://www.juegos.example/conexion_android/JsonCompasFlamenco.php";
	/**
	 * Holds one map per entry with keys titulo and url; it is filled in the background and read by
	 * the adapter and the listener in the same order.
	 */
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
	private Context context;
	private static final String TAG_TITULO = "titulo";
	private static final String TAG_URL = "url";
	String urls;
	LinearLayout layout;
	ListView listview;
	int posicion;
	TextView txItem;
	
	/**
	 * Only the LARGE and XLARGE screen size classes count as a tablet; SMALL and NORMAL give
	 * false.
	 */
	public static boolean esTablet(Context context) {  
    	return (context.getResources().getConfiguration().screenLayout 
        	    & Configuration.SCREENLAYOUT_SIZE_MASK)  
        	    >= Configuration.SCREENLAYOUT_SIZE_LARGE;  
}  
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entiende_compas_flamenco);
		
		// ejecutamos el Async
		new GetJSONActivity(this).execute();
		
		AdView mAdView = (AdView) this.findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder().addTestDevice(Inicio.idTelefono).build();
    	mAdView.loadAd(adRequest);
    	
        txItem = (TextView) findViewById(R.id.titulo);
        listview = (ListView) findViewById(android.R.id.list);
        layout = (LinearLayout) findViewById(R.id.progressbar_view);
        
        boolean tablet = esTablet(getBaseContext());
        
        if (tablet) {
        	setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
        	setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}
	
	private class GetJSONActivity extends AsyncTask<String, Void, String> {

		private ListActivity activity;

		public GetJSONActivity(ListActivity activity) {
			this.activity = activity;
			// Sets the outer activity's context field, which onPostExecute needs for the adapter
			// and the video intent.
			context = activity;
		}

		@Override
		protected String doInBackground(String... params) {
			JSONParser jParser = new JSONParser();
			JSONArray json = jParser.GetJSONfromUrl(servidor);
			String resultado = "";
			try {

				// A JSONException on any entry stops the loop and keeps earlier maps; an array of
				// 3 whose second entry lacks url leaves one listed row and the result Error
				// creando variables.
				for (int i = 0; i < json.length(); ++i) {

					JSONObject c = json.getJSONObject(i);

					// Storing each json item in variable
					String titulo = c.getString(TAG_TITULO);
					String url = c.getString(TAG_URL);

					HashMap<String, String> map = new HashMap<String, String>();

					map.put(TAG_TITULO, titulo);
					map.put(TAG_URL, url);

					jsonlist.add(map);

				}

				resultado = "Exito!";

			} catch (JSONException e) {
				e.printStackTrace();
				resultado = "Error creando variables";
			}
			return resultado;
		}

		@Override
		protected void onPostExecute(String sucess) {
			layout.setVisibility(View.GONE);
			// Each entry's titulo goes into the R.id.titulo view of the items layout; the url is
			// not displayed but is kept in the map for the click.
			ListAdapter adapter = new SimpleAdapter(context, jsonlist,
					R.layout.items, new String[] { TAG_TITULO },
					new int[] { R.id.titulo }); 
			          
			setListAdapter(adapter);
                  
			getListView();

		        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
			                                long id) {
					
					// position is an index into jsonlist, valid because the adapter was built over
					// that same list in the same order.
					urls = jsonlist.get(position).get(TAG_URL);
					
					Intent video = new Intent(context, ReproductorVideos.class);
					
					video.putExtra("nVideo", urls);
					
					startActivity(video);
				
			    }
			});
		}
	}
}
