// Replacement for the video-list server (PHP scripts under /conexion_android/ on the code's two
// hosts), which can't be had here. It answers GET /conexion_android/<Script>.php with the JSON
// array that a data file holds for that script: one JSON object keyed by script name, such as
// {"JsonCovers.php": [{"titulo": "...", "url": "..."}]}, and [] for a script it has no rows for.
// It listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, with the javax.net.ssl.keyStore
// that the build makes); stubs/hosts points both host names here.
package servidor;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServidorListas {

	private final HttpServer http;
	private final HttpsServer https;

	public ServidorListas(Path datos) throws Exception {
		HttpHandler listas = intercambio -> {
			String ruta = intercambio.getRequestURI().getPath();
			String script = ruta.substring(ruta.lastIndexOf('/') + 1);
			JSONArray filas;
			try {
				filas = new JSONObject(Files.readString(datos)).optJSONArray(script);
			} catch (JSONException e) {
				throw new IOException(e);
			}
			byte[] cuerpo = (filas == null ? "[]" : filas.toString()).getBytes(StandardCharsets.UTF_8);
			intercambio.getResponseHeaders().set("Content-Type", "application/json");
			intercambio.sendResponseHeaders(200, cuerpo.length);
			try (OutputStream salida = intercambio.getResponseBody()) {
				salida.write(cuerpo);
			}
		};
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		http.createContext("/conexion_android/", listas);
		https.createContext("/conexion_android/", listas);
		http.start();
		https.start();
	}

	public void parar() {
		http.stop(0);
		https.stop(0);
	}
}
