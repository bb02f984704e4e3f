/*
 * Reaches ThongTinKM the way a user does. With the operator set to VINAPHONE, tapping row 4 and
 * its bttkc button must start ThongTinKM with the operator's page in the "linkkm" extra. The
 * activity is then built from that intent. Each test checks that exactly one of the web view and
 * the reState notice is visible. Offline is simulated by changing the ConnectivityManager shadow's
 * active network before setup.
 */
package com.calmerex.simsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 7: the operator's promotions page, online and offline (no network, or one not yet connected). */
@RunWith(RobolectricTestRunner.class)
public class ThongTinKMTest {

	private static final String VINAPHONE_PAGE = "http://www.vinaphone.com.vn/";

	private static Intent promotionsFromTheMenu() {
		MainActivityTest.setOperator("VINAPHONE");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		MainActivityTest.tapRow(main, 4).findViewById(R.id.bttkc).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ThongTinKM.class.getName(), next.getComponent().getClassName());
		assertEquals(VINAPHONE_PAGE, next.getStringExtra("linkkm"));
		return next;
	}

	@Test
	public void onlineTheOperatorsPageLoads() {
		ThongTinKM page = Robolectric.buildActivity(ThongTinKM.class, promotionsFromTheMenu()).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webview);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.reState).getVisibility());
		// The last loaded URL proves that loadUrl received the page from the extra.
		assertEquals(VINAPHONE_PAGE, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void offlineTheNoticeShowsAndATapRetries() {
		Intent intent = promotionsFromTheMenu();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved before the network is cleared, so that the test can restore the default network
		// later.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// Having no active network at all counts as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ThongTinKM page = Robolectric.buildActivity(ThongTinKM.class, intent).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webview);
		View notice = page.findViewById(R.id.reState);
		assertEquals(View.VISIBLE, notice.getVisibility());
		assertEquals(View.INVISIBLE, web.getVisibility());
		notice.performClick();
		assertEquals(View.VISIBLE, notice.getVisibility());
		// A tap while still offline keeps the notice and loads nothing.
		assertNull(shadowOf(web).getLastLoadedUrl());
		// A network that is only connecting still counts as offline, so being present is not
		// enough; it must be connected.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		notice.performClick();
		assertEquals(View.VISIBLE, notice.getVisibility());
		assertNull(shadowOf(web).getLastLoadedUrl());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Once the saved network is back, the same tap hides the notice, shows the web view and
		// loads the page without recreating the activity.
		notice.performClick();
		assertEquals(View.INVISIBLE, notice.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(VINAPHONE_PAGE, shadowOf(web).getLastLoadedUrl());
	}
}
