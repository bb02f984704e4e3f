/*
 * Drives the contact picker from end to end. Contacts are inserted into a RecordingContacts
 * provider, and the transfer dialog's img_add button must start DanhBaDienThoai. The picker's list
 * is then checked while a search filter is typed. The picker is built as a separate activity
 * rather than launched by main, so its result is handed back with receiveResult. That result must
 * land in the editNN field of the same dialog object.
 */
package com.calmerex.simsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.android.providers.contacts.ContactsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the transfer's recipient picked from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class DanhBaDienThoaiTest {

	/** The contacts store, keeping the last cursor it handed out so that a test sees it closed. */
	public static class RecordingContacts extends ContactsStandIn {
		/**
		 * Static so that the test can reach it, since Robolectric creates the provider instance.
		 * Only the most recent query is kept, so the check sees whichever cursor was queried last.
		 */
		static Cursor last;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return last = super.query(uri, projection, selection, args, order);
		}
	}

	@Test
	public void pickedContactFromTheFilteredListLandsInTheTransferDialog() {
		// The inserts below go through the content resolver to this provider, so it must be
		// registered first.
		Robolectric.setupContentProvider(RecordingContacts.class, "com.android.contacts");
		Start.addContact(RuntimeEnvironment.getApplication(), "Anna", "0911111111");
		Start.addContact(RuntimeEnvironment.getApplication(), "Bob", "0922222222");
		Start.addContact(RuntimeEnvironment.getApplication(), "Hanh", "0933333333");

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Row 2 opens the transfer dialog, the same row that MainActivityTest.transfer uses.
		Dialog transfer = MainActivityTest.tapRow(main, 2);
		transfer.findViewById(R.id.img_add).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(DanhBaDienThoai.class.getName(), pick.getComponent().getClassName());

		DanhBaDienThoai picker = Robolectric.buildActivity(DanhBaDienThoai.class, pick).setup().get();
		// The picker must have read its contacts and closed the cursor during setup.
		assertTrue(RecordingContacts.last.isClosed());
		ListView list = (ListView) picker.findViewById(R.id.lvSimDanhBa);
		assertEquals("Anna=0911111111\nBob=0922222222\nHanh=0933333333\n", MainActivityTest.rows(list));
		EditText search = (EditText) picker.findViewById(R.id.edSearch);
		// Case is ignored: "AN" keeps Anna and Hanh, which both contain "an", and drops Bob.
		search.setText("AN");
		assertEquals("Anna=0911111111\nHanh=0933333333\n", MainActivityTest.rows(list));
		search.setText("");
		assertEquals("Anna=0911111111\nBob=0922222222\nHanh=0933333333\n", MainActivityTest.rows(list));
		search.setText("an");
		// With "an" the filtered rows are Anna and Hanh, so position 1 is Hanh. In the full list,
		// position 1 would be Bob, so this proves the pick uses the filtered rows.
		shadowOf(list).performItemClick(1);

		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals("0933333333", ((EditText) transfer.findViewById(R.id.editNN)).getText().toString());
	}
}
