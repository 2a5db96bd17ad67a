/*
 * Callback delivering a picked address, its English form, its coordinates and three depth levels.
 */
package com.lornera.lornera_android.core.listener

interface DaumAddressListener {
    fun onReceivedAddress(address: String, addressEng: String, latitude: Double, logitude: Double, addressDepth1: String, addressDepth2: String, addressDepth3: String)
}
