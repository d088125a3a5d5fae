/*
 * Receives a payment's outcome: success or failure with a message, or cancellation.
 */
package app.pay;

public interface PayCallback {
    void onPaySuccess(String message);

    void onPayFailed(String message);

    void onPayCancelled();

}
