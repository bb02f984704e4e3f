/*
 * Checks the SIM details screen. The telephony shadow is filled with fixed values, and row 5 of
 * the main menu is tapped. The InformationSim activity is then built from the started intent, and
 * its list is flattened into title=name lines. The two tests differ only in the line number: an
 * empty number must drop the NumberPhone row entirely rather than show it blank.
 */
package com.calmerex.simsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Job 8: the SIM's details, opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class InformationSimTest {

	private static String openFromTheMenu(String number) {
		Context app = RuntimeEnvironment.getApplication();
		ShadowTelephonyManager sim = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		sim.setNetworkOperatorName("VIETTEL");
		sim.setLine1Number(number);
		sim.setDeviceId("356938035643809");
		sim.setSimSerialNumber("8984048000000000001");
		sim.setSubscriberId("452040000000001");
		// The expected rows show NETWORK_TYPE_LTE as its raw constant, 13, not as a name.
		sim.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		sim.setNetworkCountryIso("vn");
		sim.setDeviceSoftwareVersion("01");
		// Roaming is set to true so that the Roaming row has a value that differs from the
		// default.
		sim.setIsNetworkRoaming(true);

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		MainActivityTest.tapRow(main, 5);
		Intent next = shadowOf(main).getNextStartedActivity();
		InformationSim info = Robolectric.buildActivity(InformationSim.class, next).setup().get();
		return MainActivityTest.rows((ListView) info.findViewById(R.id.lvSimInfo));
	}

	@Test
	public void listsEverySimValue() {
		// The rows come in a fixed order, so this single string pins both the values and their
		// order.
		assertEquals("NameOperator=VIETTEL\nNumberPhone=0961234567\nIMEINumber=356938035643809\n"
				+ "SIMSerialNumber=8984048000000000001\nSubscriberID=452040000000001\nNetworkType=13\n"
				+ "NetworkCountryISO=vn\nSoftwareVersion=01\nRoaming=true\n", openFromTheMenu("0961234567"));
	}

	@Test
	public void leavesOutTheNumberWhenTheSimHasNone() {
		assertEquals("NameOperator=VIETTEL\nIMEINumber=356938035643809\n"
				+ "SIMSerialNumber=8984048000000000001\nSubscriberID=452040000000001\nNetworkType=13\n"
				+ "NetworkCountryISO=vn\nSoftwareVersion=01\nRoaming=true\n", openFromTheMenu(""));
	}
}
