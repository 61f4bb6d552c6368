/*
 * Builds Sigueme and Suscribete and reads each WebView's last loaded URL from its Robolectric
 * shadow. Each must be that screen's fixed page address. No network is used, since the shadow only
 * records the call.
 */
package com.drarovex.toniflamadeus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginasTest {

	@Test
	public void siguemeYSuscribeteCarganSuPagina() {
		WebView sigueme = (WebView) Robolectric.buildActivity(Sigueme.class).setup().get().findViewById(R.id.webSigueme);
		assertEquals("https://www.facebook.com/example.page", shadowOf(sigueme).getLastLoadedUrl());

		WebView suscribete = (WebView) Robolectric.buildActivity(Suscribete.class).setup().get().findViewById(R.id.webSuscribete);
		assertEquals("https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID", shadowOf(suscribete).getLastLoadedUrl());
	}
}
