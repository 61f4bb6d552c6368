/*
 * Runs the launch path under Robolectric with native graphics. The Intent that Splash sends is
 * checked to name Inicio and then reused to build Inicio. Inicio is made visible and drawn into a
 * bitmap, so the PNG shows the laid-out screen.
 */
package com.drarovex.toniflamadeus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Arranque de la app (README): hace la parte del telefono. Abre Splash, deja pasar sus 3 s,
 * muestra la pantalla que abre y la guarda como PNG en target/. Fuera de las pruebas normales:
 * mvn -B test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

	@Test
	public void arranca() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		// idleFor moves the paused main looper's clock forward and runs every task due by then. A
		// plain idle would not run a delayed post.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent siguiente = shadowOf(splash).getNextStartedActivity();
		assertEquals(Inicio.class.getName(), siguiente.getComponent().getClassName());

		// visible() attaches the window so the decor view is measured. Without it, width and
		// height are 0 and createBitmap rejects them.
		Activity inicio = Robolectric.buildActivity(Inicio.class, siguiente).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		View pantalla = inicio.getWindow().getDecorView();
		Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
		pantalla.draw(new Canvas(imagen));
		File png = new File("target/inicio.png").getAbsoluteFile();
		try (FileOutputStream salida = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 is ignored.
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Pantalla de Inicio: " + png);
	}
}
