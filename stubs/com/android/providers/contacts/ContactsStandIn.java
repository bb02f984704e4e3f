// Stand-in for the phone's contacts store (see README): a ContentProvider for the authority
// com.android.contacts that keeps the phone rows inserted into it, in memory, and answers a query on
// ContactsContract.CommonDataKinds.Phone.CONTENT_URI with the columns asked for.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

public class ContactsStandIn extends ContentProvider {
	private static final String[] COLUMNS = {Phone.DISPLAY_NAME, Phone.NUMBER};
	private final List<ContentValues> phones = new ArrayList<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (!Phone.CONTENT_URI.equals(uri)) {
			return null;
		}
		phones.add(new ContentValues(values));
		return Uri.withAppendedPath(uri, String.valueOf(phones.size()));
	}

	/**
	 * Selection, its arguments and the sort order are ignored here, so every stored phone comes
	 * back in insertion order. The platform's contacts provider, by contrast, filters and sorts by
	 * them.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		if (!Phone.CONTENT_URI.equals(uri)) {
			return null;
		}
		String[] columns = projection != null ? projection : COLUMNS;
		MatrixCursor cursor = new MatrixCursor(columns);
		for (ContentValues phone : phones) {
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				row[i] = phone.get(columns[i]);
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return Phone.CONTENT_TYPE;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
