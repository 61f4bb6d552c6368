/*
 * onCreate starts GetJSONActivity. Its doInBackground downloads the rows off the main thread and
 * fills jsonlist. Then onPostExecute, on the main thread, hides the progress layout, binds the
 * titles and installs the click listener. jsonlist is written only in the background step and read
 * only after it has returned. A failed download gives an empty array from JSONParser, so the
 * screen shows an empty list instead of crashing.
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

/**
 * Lista de videos de la seccion: los titulos llegan en JSON de servidor y al pulsar uno se abre
 * ReproductorVideos con su url.
 */
public class MetronomoEnsayo extends ListActivity{

	/**
	 * The script name must match the key that ListasTest derives from the class name,
	 * JsonMetronomoEnsayo.php.
	 */
	private static String servidor = "http://www.juegos.example/conexion_android/JsonMetronomoEnsayo.php";
	/**
	 * Holds one map per row, with keys titulo and url, in server order. Its index equals the
	 * adapter position, which the click handler relies on.
	 */
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
	/**
	 * Set by the GetJSONActivity constructor and used for the adapter and the Intent.
	 */
	private Context context;
	private static final String TAG_TITULO = "titulo";
	private static final String TAG_URL = "url";
	String urls;
	LinearLayout layout;
	ListView listview;
	int posicion;
	TextView txItem;

	public static boolean esTablet(Context context) {
    	return (context.getResources().getConfiguration().screenLayout
        	    & Configuration.SCREENLAYOUT_SIZE_MASK)
        	    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_metronomo_ensayo);

		// ejecutamos el Async
		new GetJSONActivity(this).execute();

		AdView mAdView = (AdView) this.findViewById(R.id.adView);
    	AdRequest adRequest = new AdRequest.Builder().addTestDevice(Inicio.idTelefono).build();
    	mAdView.loadAd(adRequest);

        txItem = (TextView) findViewById(R.id.titulo);
        listview = (ListView) findViewById(android.R.id.list);
        // These are assigned after the task has started. That works because onPostExecute runs on
        // the main thread, which cannot happen until onCreate has returned.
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
			context = activity;
		}

		@Override
		protected String doInBackground(String... params) {
			JSONParser jParser = new JSONParser();
			// On failure this is an empty array, so the loop runs zero times.
			JSONArray json = jParser.GetJSONfromUrl(servidor);
			String resultado = "";
			try {

				// A row without titulo or url makes getString throw, which leaves the loop. Rows
				// before it stay in jsonlist; that row and all after it are dropped. Example: with
				// rows 1, 2, 3 (no url) and 4, only 1 and 2 are shown.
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
			// Runs whatever resultado holds, so a failed parse still hides the progress view and
			// shows the rows read so far.
			layout.setVisibility(View.GONE);
			// Each row of the items layout shows the titulo value in its R.id.titulo view.
			ListAdapter adapter = new SimpleAdapter(context, jsonlist,
					R.layout.items, new String[] { TAG_TITULO },
					new int[] { R.id.titulo });

			setListAdapter(adapter);

			getListView();

		        // listview is android.R.id.list, the same list that setListAdapter just filled.
		        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
			                                long id) {

					// position indexes jsonlist directly. This is valid because the adapter wraps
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
