/*
 * Encodes a text as a QR code with ZXing and copies its module matrix pixel by pixel into a bitmap
 * of the requested size. When a logo is given, it is drawn over the centre.
 */
package app.core.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrCodeUtils {

    /**
     * 生成二维码图片，logo 不为空时画在中间
     */
    fun createQrBitmap(url: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // The matrix is read by column then row, while the pixel array is row-major. Point
                // x=3, y=2 in a 100-wide image goes to index 203.
                pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        if (logo != null) {
            // The logo is scaled to a square one fifth of the width. In a 300×300 code it is 60×60
            // with its corner at (120,120).
            val size = width / 5
            val left = (width - size) / 2
            val top = (height - size) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, top, left + size, top + size), null)
        }
        return bitmap
    }
}
