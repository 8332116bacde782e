/*
 * Runs a short-lived contact picker. onCreate starts the system phone picker, and onActivityResult
 * reads the chosen row's number, strips spaces and dashes, and passes it to the static listener.
 * The activity always finishes after one result, picked or not, with no close animation.
 */
package com.belridor.huhushop.core.base.openphonebook;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

/**
 * Opens the contacts' phone numbers to pick one, hands it to RxOpenPhoneBook.STATIC_LISTENER and
 * closes. Nothing is handed over when the pick is cancelled.
 */
public class OpenPhoneBookActivity extends Activity {

    private static final int PICK_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, for example after rotation, so a second picker is not stacked on
        // the one already open.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_PHONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHONE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String number = readNumber(data.getData());
            // Nothing is sent when the row has no number or no listener is set; the activity still
            // closes below.
            if (number != null && RxOpenPhoneBook.STATIC_LISTENER != null) {
                PhoneResult result = new PhoneResult();
                // Contacts keep numbers as typed, e.g. "138 0013-8000".
                result.setPhoneNum(number.replaceAll("[\\s-]", ""));
                RxOpenPhoneBook.STATIC_LISTENER.selectPhone(result);
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private String readNumber(Uri contact) {
        Cursor cursor = getContentResolver().query(contact,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and column 0 is the NUMBER column requested in the
            // projection above.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
