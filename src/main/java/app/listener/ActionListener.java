/*
 * Callback with a single no-argument method, run when an action finishes.
 */
package app.listener;

public interface ActionListener {

    void onActionFinished();
}
