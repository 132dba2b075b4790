package com.torvodor.app.util;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * Utilities for NFC, through the platform's default NFC adapter.
 */
public class NfcUtils {

    /**
     * Returns true iff the device has an NFC adapter.
     */
    public static boolean isNfcSupported(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    /**
     * Returns true iff the device has an NFC adapter and it is switched on.
     */
    public static boolean isNfcEnabled(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

}
