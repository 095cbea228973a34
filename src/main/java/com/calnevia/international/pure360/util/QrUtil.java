package com.calnevia.international.pure360.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * QR codes.
 */
public class QrUtil {
    private static final int SIZE = 500;

    /** A QR code of a text, or null when it cannot be encoded. */
    public static Bitmap createQrBitmap(String text) {
        try {
            return new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
