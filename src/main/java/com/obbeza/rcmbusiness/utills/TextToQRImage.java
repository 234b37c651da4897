/*
 * Encodes the text given at construction into a QR bit matrix with ZXing's QRCodeWriter, then
 * copies that matrix pixel by pixel into an ARGB_8888 bitmap. Text and size are fixed, so each
 * call builds the same image again.
 */
package com.obbeza.rcmbusiness.utills;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws a text (a bill's QR code value) as a square QR code image of the given size in pixels.
 */
public class TextToQRImage {

    private final String text;
    private final int size;

    public TextToQRImage(String text, int size) {
        this.text = text;
        this.size = size;
    }

    public Bitmap textToQRImageBitmap() throws WriterException {
        // Requests a size-by-size matrix that includes ZXing's quiet-zone margin; the result can
        // be larger than requested when the code needs more modules. Text that cannot be encoded
        // throws WriterException.
        BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rows are stored one after another: pixel (3, 2) of a 200-wide image goes to
                // index 2*200+3 = 403. Set modules become black and the rest white.
                pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
