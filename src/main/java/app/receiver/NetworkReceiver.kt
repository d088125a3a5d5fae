/*
 * Works out a connected or disconnected flag from ConnectivityManager on each broadcast and
 * publishes it only when it changes. Below API 23 the flag comes from
 * activeNetworkInfo.isConnected. From API 23 it comes from the active network's capabilities,
 * where only Wi-Fi or cellular counts as connected. Changes go to the shared SwitchState.enabled
 * and to the "network_state" LiveDataBus channel. Any exception is printed and swallowed, which
 * leaves the previous state in place.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import app.config.SwitchState
import yc.com.socialWork.livedata.LiveDataBus

class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // With a null context the cast of null to a non-null type throws, the catch below
            // handles it, and no state is updated.
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork and getNetworkCapabilities exist only from API 23, so older devices
            // use the deprecated NetworkInfo path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (networkInfo?.isConnected == true) {
                    updateNetworkState(true)
                } else {
                    updateNetworkState(false)
                }
            } else {
                val network: Network? = connectivityManager.activeNetwork
                if (network != null) {
                    val nwInfo: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
                    if (nwInfo != null) {
                        // Any other transport leaves the last known state unchanged
                        if (nwInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nwInfo.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR
                            )
                        ) {
                            updateNetworkState(true)
                        }
                    } else {
                        // An active network whose capabilities can't be read is treated as
                        // disconnected.
                        updateNetworkState(false)
                    }
                } else {
                    updateNetworkState(false)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun updateNetworkState(enabled: Boolean) {
        // For example, two connected broadcasts in a row: the first flips false to true and posts
        // true, and the second matches and posts nothing.
        if (SwitchState.enabled != enabled) {
            SwitchState.enabled = enabled
            LiveDataBus.getInstance().getChannel("network_state", Boolean::class.java)
                .value = enabled
        }
    }
}
