/*
 * Exercises the main screen's menu by tapping ListView rows and reading the dialog that opens. It
 * then checks the call intent, SMS or process kill that each button causes. The helpers tapRow,
 * rows and setOperator are shared with the other activity tests. Every tap idles the main looper
 * so that posted work runs before any assertion. Within one test, a single activity serves all
 * rows, and dialled() consumes one started intent per call. This keeps a later check from seeing
 * an earlier intent.
 */
package com.calmerex.simsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The main screen and the dialogs of its menu rows, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Created lazily by openRow and reused for the rest of the test. The tests change the operator
	 * between taps on this one activity and expect different codes, so they rely on the operator
	 * being read at tap time.
	 */
	private MainActivity activity;

	static void setOperator(String name) {
		Context app = RuntimeEnvironment.getApplication();
		// Changes the shadow for the whole application, so it affects every activity launched and
		// every row tapped afterwards.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName(name);
	}

	/** Taps a row of the main menu and returns the latest dialog. */
	static Dialog tapRow(MainActivity main, int row) {
		shadowOf((ListView) main.findViewById(R.id.lvSim)).performItemClick(row);
		// Idling lets the dialog opened by this tap show before getLatestDialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** The rows of a list of DataInformationSim as they show, "title=name" a line. */
	static String rows(ListView list) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is inflated fresh with a null convertView, so the text comes from the
			// adapter's data even if the list was never laid out.
			View row = list.getAdapter().getView(i, null, list);
			shown.append(((TextView) row.findViewById(R.id.tv_title_info)).getText()).append('=')
					.append(((TextView) row.findViewById(R.id.tv_name_info)).getText()).append('\n');
		}
		return shown.toString();
	}

	private Dialog openRow(String operator, int row) {
		setOperator(operator);
		if (activity == null) {
			activity = Robolectric.setupActivity(MainActivity.class);
		}
		return tapRow(activity, row);
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String dialled() {
		// Each call takes the next queued intent. Asserting ACTION_CALL requires a direct call
		// rather than opening the dialler.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call.getDataString();
	}

	@Test
	public void mainScreenShowsOperatorAndSevenRowsThenRequestsAnAd() throws Exception {
		setOperator("VIETTEL");
		activity = Robolectric.setupActivity(MainActivity.class);
		assertNotNull(activity.getActionBar());
		assertEquals("VIETTEL", ((TextView) activity.findViewById(R.id.tvNameSim)).getText().toString());
		ListView menu = (ListView) activity.findViewById(R.id.lvSim);
		int[] labels = {R.string.ktratk, R.string.napthett, R.string.bantiennm, R.string.dichvu,
				R.string.thongtinkm, R.string.thongtinsim, R.string.thoat};
		assertEquals(labels.length, menu.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			TextView label = (TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.tv_title);
			assertEquals(activity.getString(labels[i]), label.getText().toString());
		}
		// Reflection reads the private ad field. It must be null right after launch and set after
		// 6.5 seconds of wall time followed by an idle of the main looper.
		Field ad = MainActivity.class.getDeclaredField("interstitialAd");
		ad.setAccessible(true);
		assertNull(ad.get(activity));
		Thread.sleep(6500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ad.get(activity));
	}

	@Test
	public void checkBalanceDialsMainAndSubAccounts() {
		Dialog dialog = openRow("VIETTEL", 0);
		assertEquals("Kiểm Tra Tài Khoản", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
		click(dialog, R.id.bttkc);
		// %23 is the URL-encoded '#', so the dialled code is *101#.
		assertEquals("tel:*101%23", dialled());
		assertFalse(dialog.isShowing());
		// A dial dismisses the dialog, so each button needs a fresh tap on row 0.
		click(openRow("VIETTEL", 0), R.id.bttkp);
		assertEquals("tel:*102%23", dialled());
		dialog = openRow("VIETTEL", 0);
		// rePa closes the dialog without dialling anything.
		click(dialog, R.id.rePa);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void topUpDialsTheTypedCardCode() {
		Dialog dialog = openRow("VIETTEL", 1);
		((EditText) dialog.findViewById(R.id.edManap)).setText("123456789");
		click(dialog, R.id.btdongy);
		assertEquals("tel:*100*123456789%23", dialled());
		assertFalse(dialog.isShowing());
		// With an empty field the code is still dialled, giving *100*#.
		click(openRow("VIETTEL", 1), R.id.btdongy);
		assertEquals("tel:*100*%23", dialled());
	}

	/**
	 * Fills the three fields of row 2's dialog and taps bttkc, which opens a second dialog naming
	 * the amount and number. Both dialogs are returned so that callers can check that each one
	 * closes.
	 */
	private Dialog[] transfer(String operator) {
		Dialog input = openRow(operator, 2);
		((EditText) input.findViewById(R.id.editNN)).setText("0900000000");
		((EditText) input.findViewById(R.id.editst)).setText("10000");
		((EditText) input.findViewById(R.id.editmk)).setText("1234");
		click(input, R.id.bttkc);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) confirm.findViewById(R.id.tv_tk)).getText().toString()
				.contains("10000 VNĐ, cho số điện thoại 0900000000"));
		return new Dialog[] {input, confirm};
	}

	@Test
	public void transferDialsEachOperatorsCodeAndClosesBothDialogs() {
		// Each operator orders the same values differently. VINAPHONE and VIETTEL put 1234 before
		// the number and the amount, while Mobifone puts the number, then the amount, then 1234.
		String[][] cases = {{"VINAPHONE", "tel:*999*1234*0900000000*10000%23"},
				{"Mobifone", "tel:*119*0900000000*10000*1234%23"},
				{"VIETTEL", "tel:*136*1234*0900000000*10000%23"}};
		for (String[] c : cases) {
			Dialog[] dialogs = transfer(c[0]);
			click(dialogs[1], R.id.bttkc);
			assertEquals(c[1], dialled());
			assertFalse(dialogs[0].isShowing());
			assertFalse(dialogs[1].isShowing());
		}
		// bttkp on the second dialog closes both dialogs and dials nothing.
		Dialog[] dialogs = transfer("VIETTEL");
		click(dialogs[1], R.id.bttkp);
		assertFalse(dialogs[0].isShowing());
		assertFalse(dialogs[1].isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// An operator that has no code still closes both dialogs but starts no call.
		dialogs = transfer("Other");
		click(dialogs[1], R.id.bttkc);
		assertFalse(dialogs[0].isShowing());
		assertFalse(dialogs[1].isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void creditAdvanceDialsOrTextsByOperator() {
		click(openRow("VINAPHONE", 3), R.id.bttkc);
		assertEquals("tel:*911%23", dialled());
		click(openRow("VIETTEL", 3), R.id.bttkc);
		assertEquals("tel:*900%23", dialled());
		click(openRow("Mobifone", 3), R.id.bttkc);
		// For Mobifone nothing is dialled; instead an SMS "UT" goes to 900.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("900", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("UT", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		Dialog dialog = openRow("Other", 3);
		click(dialog, R.id.bttkc);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void exitRatesInTheStoreOrOnTheWebAndKillsTheProcess() {
		Dialog dialog = openRow("VIETTEL", 6);
		click(dialog, R.id.img_star);
		assertEquals("market://details?id=com.calmerex.simsupport",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// With checkActivities on, starting an intent that no activity handles throws. The market
		// link has no handler here, and only this ResolveInfo makes the web link resolvable. The
		// second tap is therefore expected to fall back to the web link.
		String web = "http://play.google.com/store/apps/details?id=com.calmerex.simsupport";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(dialog, R.id.img_star);
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

		// bttkp only closes the dialog, and the process must still be alive. bttkc on a fresh
		// dialog then kills it, which ShadowProcess records instead of ending the test JVM.
		click(dialog, R.id.bttkp);
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		click(openRow("VIETTEL", 6), R.id.bttkc);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
