/*
 * Runs as a JUnit test only to launch the app and produce output; it asserts nothing.
 * DanhBaDienThoaiTest also uses addContact to insert rows through the content resolver, which
 * needs a provider registered for the contacts authority first.
 */
package com.calmerex.simsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.contacts.ContactsStandIn;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric as the phone would: the SIM's operator comes from the system
 * property "operator" (VIETTEL when unset), the contacts stand-in is registered with two contacts,
 * and MainActivity is launched. Prints the screen's texts and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setNetworkOperatorName(System.getProperty("operator", "VIETTEL"));
		Robolectric.setupContentProvider(ContactsStandIn.class, "com.android.contacts");
		addContact(app, "Nguyễn Văn An", "0912345678");
		addContact(app, "Trần Thị Bình", "0987654321");

		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Idles the main looper so that work posted during launch finishes before the texts are
		// read and the screen is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Operator: " + ((TextView) activity.findViewById(R.id.tvNameSim)).getText());
		ListView menu = (ListView) activity.findViewById(R.id.lvSim);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			System.out.println(i + ". " + ((TextView) row.findViewById(R.id.tv_title)).getText());
		}

		// NATIVE graphics mode makes draw() render real pixels. The decor view must have a
		// non-zero width and height after setup, or createBitmap throws.
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, because FileOutputStream does not create folders
		// and throws instead.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// The quality of 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}

	/**
	 * Puts only DISPLAY_NAME and NUMBER, the two columns the contacts provider used in these tests
	 * stores and returns.
	 */
	static void addContact(Context app, String name, String number) {
		ContentValues values = new ContentValues();
		values.put(Phone.DISPLAY_NAME, name);
		values.put(Phone.NUMBER, number);
		app.getContentResolver().insert(Phone.CONTENT_URI, values);
	}
}
