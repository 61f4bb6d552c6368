/*
 * Drives the three menus by clicking every Button in their content view and recording which
 * activity each click started. With the network left unchanged, every button must open its screen
 * in layout order. With mobile and wifi set to DISCONNECTED, no click opens anything and each
 * shows the warning. The last test proves that verificaConexion in all three menus counts any
 * connected network. SECCIONES is shared with ListasTest and PantallasTest.
 */
package com.drarovex.toniflamadeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/** Las nueve secciones que abren Principal y Compas. */
	static final List<Class<? extends ListActivity>> SECCIONES = Arrays.asList(Experiencias.class,
			Clasico.class, Falsetas.class, ComoTocar.class, MetronomoEnsayo.class, AcompanamientoCante.class,
			AcompanamientoGuitarra.class, BasesAcompanamiento.class, BasesCompas.class);

	private static final String AVISO = "Compruebe la conexion a internet";

	/**
	 * Searches depth-first in child order, so the buttons come out in layout order.
	 */
	private static List<Button> botones(View vista) {
		List<Button> botones = new ArrayList<>();
		if (vista instanceof Button) {
			botones.add((Button) vista);
		} else if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				botones.addAll(botones(((ViewGroup) vista).getChildAt(i)));
			}
		}
		return botones;
	}

	/** Pulsa cada boton del menu y devuelve la pantalla que abre cada uno (null: ninguna). */
	private static List<Class<?>> pulsaTodos(Class<? extends Activity> menu) throws Exception {
		// setup runs onCreate, so the menu's connection check and any toast happen before the
		// first click.
		Activity actividad = Robolectric.buildActivity(menu).setup().get();
		List<Class<?>> abiertas = new ArrayList<>();
		for (Button boton : botones(actividad.findViewById(android.R.id.content))) {
			boton.performClick();
			// getNextStartedActivity removes the Intent it returns. Each entry is therefore null
			// unless this particular click started something.
			Intent abierta = shadowOf(actividad).getNextStartedActivity();
			abiertas.add(abierta == null ? null : Class.forName(abierta.getComponent().getClassName()));
		}
		return abiertas;
	}

	/** getAllNetworkInfo da las redes por tipo: movil (0), wifi (1) y despues las demas. */
	private static void red(int tipo, NetworkInfo.State estado) {
		ConnectivityManager redes = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Replaces the NetworkInfo stored for that type with one of the given state, marked
		// available, with no detailed state and subtype 0.
		shadowOf(redes).setNetworkInfo(tipo, ShadowNetworkInfo.newInstance(null, tipo, 0, true, estado));
	}

	@Test
	public void conConexionCadaBotonAbreSuPantalla() throws Exception {
		assertEquals(Arrays.asList(Principal.class, NuevosVideos.class, Covers.class, Compas.class,
				Sigueme.class, Suscribete.class), pulsaTodos(Inicio.class));
		assertEquals(Arrays.asList(Experiencias.class, Curso1.class, Curso2.class, Teoria.class,
				Ejercicios.class, Clasico.class, EntiendeCompasFlamenco.class, PalosFlamencos.class,
				Falsetas.class, ComoTocar.class, MetronomoEnsayo.class, AcompanamientoCante.class,
				AcompanamientoGuitarra.class, BasesAcompanamiento.class), pulsaTodos(Principal.class));
		// Compas has only two buttons.
		assertEquals(Arrays.asList(BasesCompas.class, BasesAcompanamiento.class), pulsaTodos(Compas.class));
	}

	@Test
	public void sinConexionAvisaYNoAbreNada() throws Exception {
		// Types 0 and 1, the first two networks listed, are set to disconnected. The menus then
		// fail their check in onCreate.
		red(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		red(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		for (Class<? extends Activity> menu : Arrays.asList(Inicio.class, Principal.class, Compas.class)) {
			// Toast counts are checked per menu, so the previous menu's toasts are cleared first.
			ShadowToast.reset();
			List<Class<?>> abiertas = pulsaTodos(menu);
			for (Class<?> abierta : abiertas) {
				assertNull(menu.getSimpleName(), abierta);
			}
			// uno al crear el menu y uno por boton
			assertEquals(abiertas.size() + 1, ShadowToast.shownToastCount());
			// The latest toast must be the warning, not some other message.
			assertEquals(AVISO, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void cuentaUnaRedTrasLasDosPrimeras() {
		red(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		red(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		// TYPE_MOBILE_MMS is 2, listed after mobile and wifi. A true result shows the loop looks
		// past index 1.
		red(ConnectivityManager.TYPE_MOBILE_MMS, NetworkInfo.State.CONNECTED);
		Context contexto = RuntimeEnvironment.getApplication();
		for (Predicate<Context> verificaConexion : Arrays.<Predicate<Context>>asList(
				Inicio::verificaConexion, Principal::verificaConexion, Compas::verificaConexion)) {
			assertTrue(verificaConexion.test(contexto));
		}
	}
}
