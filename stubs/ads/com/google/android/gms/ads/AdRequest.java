// Stand-in for the ads SDK's AdRequest, which no registry serves: it only keeps the test devices
// that the screens name. No ad service is asked.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's AdRequest, this stub holds its test devices in a public field.
 */
public class AdRequest {

	/** The test devices given to the Builder; the tests read them. */
	public final List<String> testDevices;

	private AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
