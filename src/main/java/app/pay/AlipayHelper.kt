/*
 * Starts an Alipay payment and reports its outcome on the main thread. pay runs the blocking
 * PayTask.payV2 call on a new thread and posts the returned map to a main-looper handler as a
 * message tagged SDK_PAY_FLAG. The handler wraps the map in a PayResult, branches on its status,
 * notifies the optional PayCallback and shows a toast. With a null callback, the toast is the only
 * effect.
 */
package app.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.ui.util.showToast
import com.alipay.sdk.app.PayTask

/**
 * Tag for pay-result messages; the handler ignores messages with any other what value.
 */
private const val SDK_PAY_FLAG: Int = 100

class AlipayHelper(
    val mActivity: Activity,
    val callback: PayCallback?
) {

    /**
     * Bound to the main looper, so the callback and toasts run on the UI thread even though the
     * result comes from a worker thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST")
                val parseObjectMap = msg.obj as Map<String?, String?>
                val result = PayResult(parseObjectMap)
                val orderId = result.getResult()
                // PayResult keeps the status as an Int, so it is turned back into text for the
                // comparisons. A missing or non-numeric status becomes -1 and compares as "-1",
                // which falls through to the failure branch; "9000" parses to 9000 and prints back
                // as "9000".
                val resultStatus = result.resultStatus.toString()
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    callback?.onPaySuccess(orderId)
                    showToast("支付成功")
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 支付取消
                    callback?.onPayCancelled()
                    showToast("支付取消")
                } else {
                    callback?.onPayFailed(orderId)
                    showToast("支付失败")
                }
            }

        }
    }

    fun pay(orderInfo: String?) {
        // the Alipay SDK call blocks, so it runs off the main thread and reports back through the handler
        val payRunnable = Runnable {
            val alipay = PayTask(mActivity)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }
        // Every call starts a fresh thread, and nothing stops two payments from running at once.
        Thread(payRunnable).start()
    }
}
