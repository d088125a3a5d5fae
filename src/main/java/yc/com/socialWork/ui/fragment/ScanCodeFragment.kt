/*
 * Shows a dialog with a QR code built from a share URL and lets the user save that code as a JPEG.
 * The URL is kept in the fragment arguments under "share_url", and refresh reads it from there
 * when it generates the bitmap. The download click passes a copy of the current bitmap to
 * saveQrCode, which runs on a TaskExecutor and creates a file in the app's external pictures
 * directory. compressAndScan then writes the JPEG, publishes it to the gallery and switches back
 * to the UI thread to show a toast and dismiss the dialog.
 */
package yc.com.socialWork.ui.fragment

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.util.file.DimensionUtil
import app.core.common.util.QrCodeUtils
import app.util.file.TaskExecutor
import app.util.file.click
import app.ui.dialog.BaseDialogFragment
import app.databinding.FragmentScanCodeBinding
import app.ui.util.showToast
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import yc.com.socialWork.R

class ScanCodeFragment (shareUrl:String): BaseDialogFragment<FragmentScanCodeBinding>(){
    constructor() : this("")
    /**
     * Only a non-empty URL goes into the arguments; the framework keeps arguments across
     * recreation, which calls the no-argument constructor.
     */
    init { if (shareUrl.isNotEmpty()) arguments = bundleOf("share_url" to shareUrl) }
    /**
     * Stays null until the posted generation in refresh runs, so a download click before then does
     * nothing.
     */
    private var qrBitmap: Bitmap? = null
    private fun getDialogView() = rootView

    override fun getLayoutId(): Int=R.layout.fragment_scan_code
    override fun getWidthRatio(): Float =0.8f

    override fun refresh() {
       val qrImage = getDialogView()?.findViewById<ImageView>(R.id.iv_share_qr)
       // Posting delays generation until after the image view's pending layout; both sides are
       // 200dp converted to pixels.
       qrImage?.post {

           // 生成二维码图片
           qrBitmap = QrCodeUtils.createQrBitmap(
               requireArguments().getString("share_url")!!,
               DimensionUtil.dpToPx(requireActivity(),200f)
               ,DimensionUtil.dpToPx(requireActivity(),200f),null)

           // 展示二维码
           qrImage.setImageBitmap(qrBitmap)

       }
        initListeners()
    }
    private fun initListeners() {
        getDialogView()?.findViewById<ImageView>(R.id.iv_close_Scan)?.click {
            dismiss()
        }

        // 下载二维码
        getDialogView()?.findViewById<TextView>(R.id.btn_download_qr)?.click {
                qrBitmap?.let {
                    // A copy is passed because compressAndScan recycles the bitmap it gets, so
                    // qrBitmap stays usable for display and for later saves.
                    saveQrCode(it.copy(it.config, false))
                }
        }
    }
    /**
     * 保存二维码到相册
     */
    private fun saveQrCode(bitmap: Bitmap) {
        // Runs the file work off the main thread; any exception is only printed.
        TaskExecutor().execute {
          try {
              val file =
                  File(activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),System.currentTimeMillis().toString()+"_code.jpg")
              if(!file.exists()){
                  // 文件不存在时创建文件
                  kotlin.run{file.createNewFile()}
              }
              compressAndScan(bitmap,file)
          }catch (e:Exception){
              e.printStackTrace()
          }
        }

    }
    private fun compressAndScan(bitmap: Bitmap, file: File) {
        try {
            val bos =  BufferedOutputStream(
                FileOutputStream(file))
            // Quality 100 is the highest JPEG setting; the stream is closed before the file is
            // copied or scanned below, so the bytes are flushed to disk first.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.close()
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // From Android 10 the image is inserted through MediaStore into DCIM and its bytes are
        // copied from the private file; older versions instead ask the media scanner to index the
        // file where it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/vnd.google.panorama360+jpg")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            val resolver = requireActivity().contentResolver
            val insertUri = resolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (insertUri == null) {
                // A null insert URI ends the method here, so neither the toast nor the dismiss
                // happens.
                return
            }
            try {
                val os = resolver.openOutputStream(insertUri)
                val fis = FileInputStream(file)
                copyStream(fis, os)
                fis.close()
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            MediaScannerConnection.scanFile(
                activity?.applicationContext, arrayOf(
                    file
                        .absolutePath
                ), arrayOf("image/jpeg"), ScanCompletedListener
            )
        }
        // The toast and dismiss go through runOnUiThread because this method runs on the executor
        // thread.
        requireActivity().runOnUiThread {
            showToast("二维码已保存在相册中")
            dismiss()
        }
    }
    /**
     * Empty callback; nothing depends on the scan finishing.
     */
    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {

        }
    }
    /**
     * Copies 1024-byte chunks until read returns -1; with a null output stream the input is read
     * through but nothing is written.
     */
    private fun copyStream(fis: FileInputStream, os: OutputStream?) {
        val size = 1024
        val buf = ByteArray(size)
        var length: Int
        do {
            length = fis.read(buf)
            if (length == -1) {
                break
            }
            try {
                os?.write(buf, 0, length)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } while (true)
    }
}
