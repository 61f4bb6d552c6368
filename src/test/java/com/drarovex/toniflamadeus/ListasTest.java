/*
 * Checks every list screen against a local ServidorListas. A temporary JSON file gives each script
 * four rows, the third without url. Each screen must hide its progress view, show only the first
 * two titles, and open ReproductorVideos with the second row's url when that row is clicked. The
 * last Intent is then replayed to check that the player loads that url.
 */
package com.drarovex.toniflamadeus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servidor.ServidorListas;

@RunWith(RobolectricTestRunner.class)
public class ListasTest {

	/** Cada lista y el script que pide a su servidor (http o https). */
	private static final Map<Class<? extends ListActivity>, String> LISTAS = new LinkedHashMap<>();
	static {
		LISTAS.put(Covers.class, "JsonCovers.php");
		LISTAS.put(Curso1.class, "JsonCurso1.php");
		LISTAS.put(Curso2.class, "JsonCurso2.php");
		LISTAS.put(Ejercicios.class, "JsonEjercicios.php");
		LISTAS.put(EntiendeCompasFlamenco.class, "JsonCompasFlamenco.php");
		LISTAS.put(NuevosVideos.class, "JsonVideosNuevos.php");
		LISTAS.put(PalosFlamencos.class, "JsonPalosFlamencos.php");
		LISTAS.put(Teoria.class, "JsonTeoria.php");
		// Section scripts are named after the class; for example, MetronomoEnsayo gives
		// JsonMetronomoEnsayo.php. The LinkedHashMap keeps the screens in a fixed order.
		for (Class<? extends ListActivity> seccion : MenusTest.SECCIONES) {
			LISTAS.put(seccion, "Json" + seccion.getSimpleName() + ".php");
		}
	}

	private Path datos;
	private ServidorListas servidor;

	// En @Before: un servidor https creado antes que el proveedor de seguridad de Robolectric
	// corta cada conexion.
	@Before
	public void arrancaServidor() throws Exception {
		datos = Files.createTempFile("listas", ".json");
		servidor = new ServidorListas(datos);
	}

	@After
	public void paraServidor() throws Exception {
		servidor.parar();
		Files.delete(datos);
	}

	private static JSONObject fila(String titulo, String url) throws Exception {
		JSONObject fila = new JSONObject().put("titulo", titulo);
		// With null, the url key is left out, so the screen's getString for url throws on that
		// row.
		return url == null ? fila : fila.put("url", url);
	}

	@Test
	public void cadaListaMuestraSusFilasHastaUnaSinUrlYAbreLaElegida() throws Exception {
		JSONObject listas = new JSONObject();
		for (String script : LISTAS.values()) {
			listas.put(script, new JSONArray()
					.put(fila(script + " 1", "https://videos.example/" + script + "/1"))
					.put(fila(script + " 2", "https://videos.example/" + script + "/2"))
					.put(fila(script + " 3", null))
					.put(fila(script + " 4", "https://videos.example/" + script + "/4")));
		}
		// Every script shares this one file, a JSON object keyed by script name.
		Files.writeString(datos, listas.toString());

		Intent video = null;
		for (Map.Entry<Class<? extends ListActivity>, String> lista : LISTAS.entrySet()) {
			String script = lista.getValue();
			ListActivity pantalla = Robolectric.buildActivity(lista.getKey()).setup().get();
			// The download runs on an AsyncTask thread, so the test sleeps and drains the main
			// looper until onPostExecute has set the adapter. The wait gives up after 1000 rounds
			// of 10 ms, about 10 s.
			for (int i = 0; i < 1000 && pantalla.getListAdapter() == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(View.GONE, pantalla.findViewById(R.id.progressbar_view).getVisibility());
			ListView filas = pantalla.getListView();
			// Only rows 1 and 2 remain. Row 3 lacks url, so parsing stops there and row 4 is never
			// added.
			assertEquals(script, 2, filas.getAdapter().getCount());
			for (int i = 0; i < 2; i++) {
				TextView titulo = (TextView) filas.getAdapter().getView(i, null, filas);
				assertEquals(script + " " + (i + 1), titulo.getText().toString());
			}

			// Clicks position 1, the second row, whose url ends in /2.
			filas.performItemClick(null, 1, 1);
			video = shadowOf(pantalla).getNextStartedActivity();
			assertEquals(ReproductorVideos.class.getName(), video.getComponent().getClassName());
			assertEquals("https://videos.example/" + script + "/2", video.getStringExtra("nVideo"));
		}

		// Only the Intent from the last list in LISTAS is replayed.
		ReproductorVideos reproductor = Robolectric.buildActivity(ReproductorVideos.class, video).setup().get();
		WebView web = (WebView) reproductor.findViewById(R.id.webVideo);
		assertEquals(video.getStringExtra("nVideo"), shadowOf(web).getLastLoadedUrl());
	}
}
