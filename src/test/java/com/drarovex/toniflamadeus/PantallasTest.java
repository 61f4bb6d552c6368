/*
 * Checks two things all screens share. Orientation must follow screen size, and every screen with
 * an ad must request it with Inicio.idTelefono as its only test device. The orientation test also
 * covers the four screens that have no ad.
 */
package com.drarovex.toniflamadeus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

	/** Las pantallas con publicidad: los menus y todas las listas. */
	private static final List<Class<? extends Activity>> CON_ANUNCIO = new ArrayList<>(Arrays.asList(
			Inicio.class, Principal.class, Compas.class, Covers.class, Curso1.class, Curso2.class,
			Ejercicios.class, EntiendeCompasFlamenco.class, NuevosVideos.class, PalosFlamencos.class,
			Teoria.class));
	static {
		// Static initialisers run in textual order, so the list already exists when the nine
		// sections are appended.
		CON_ANUNCIO.addAll(MenusTest.SECCIONES);
	}

	/**
	 * Searches depth-first and returns the first AdView, or null if the tree has none. The
	 * instanceof in the loop condition makes a non-group return null at once.
	 */
	private static AdView anuncio(View vista) {
		if (vista instanceof AdView) {
			return (AdView) vista;
		}
		for (int i = 0; vista instanceof ViewGroup && i < ((ViewGroup) vista).getChildCount(); i++) {
			AdView anuncio = anuncio(((ViewGroup) vista).getChildAt(i));
			if (anuncio != null) {
				return anuncio;
			}
		}
		return null;
	}

	@Test
	public void tabletsEnHorizontalYTelefonosEnVertical() {
		List<Class<? extends Activity>> pantallas = new ArrayList<>(CON_ANUNCIO);
		pantallas.addAll(Arrays.asList(Splash.class, Sigueme.class, Suscribete.class, ReproductorVideos.class));
		for (String tamano : new String[] { "large", "xlarge", "normal" }) {
			// The qualifier applies to activities built after it. large and xlarge must give
			// landscape and normal portrait, matching the LARGE-or-bigger test in esTablet.
			RuntimeEnvironment.setQualifiers(tamano);
			int esperada = tamano.equals("normal") ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			for (Class<? extends Activity> pantalla : pantallas) {
				// create() alone is enough, because the screens shown here request orientation in
				// onCreate.
				Activity actividad = Robolectric.buildActivity(pantalla).create().get();
				assertEquals(pantalla.getSimpleName() + " " + tamano, esperada, actividad.getRequestedOrientation());
			}
		}
	}

	@Test
	public void cadaAnuncioSePideConElTelefonoDePruebas() {
		for (Class<? extends Activity> pantalla : CON_ANUNCIO) {
			Activity actividad = Robolectric.buildActivity(pantalla).setup().get();
			AdView anuncio = anuncio(actividad.findViewById(android.R.id.content));
			// Comparing with a one-element list also fails on a duplicate or a different id. If
			// loadAd was never called, request is null and this line throws.
			assertEquals(pantalla.getSimpleName(), Arrays.asList(Inicio.idTelefono), anuncio.request.testDevices);
		}
	}
}
