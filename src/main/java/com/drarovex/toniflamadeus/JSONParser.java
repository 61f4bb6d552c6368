/*
 * Fetches a URL and reads the whole response body into memory in 4 KB chunks. It then decodes the
 * body as UTF-8 and parses it as a JSON array.
 */
package com.drarovex.toniflamadeus;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

/**
 * Descarga el listado JSON de un servidor. Si la peticion o el analisis fallan, devuelve un
 * JSONArray vacio: las listas lo leen sin comprobar null.
 */
public class JSONParser {

	public JSONArray GetJSONfromUrl(String url) {
		try {
			HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream entrada = conexion.getInputStream()) {
				ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = entrada.read(buffer)) != -1;) {
					cuerpo.write(buffer, 0, n);
				}
				return new JSONArray(cuerpo.toString("UTF-8"));
			} finally {
				// Runs after the stream is closed, including when reading or parsing throws.
				conexion.disconnect();
			}
		} catch (Exception e) {
			Log.e("JSONParser", "Error leyendo " + url, e);
			// Every failure ends here, including a body that is a JSON object rather than an
			// array.
			return new JSONArray();
		}
	}
}
