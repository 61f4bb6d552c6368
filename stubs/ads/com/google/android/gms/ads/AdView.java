// Stand-in for the ads SDK's banner view, which no registry serves: a plain View that layouts
// inflate and that keeps the last request it was given. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the SDK's AdView, which is a ViewGroup, this stub is a childless View.
 */
public class AdView extends View {

	/** The last request given to loadAd; the tests read it. */
	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
