/*
 * Shows a dialog with a WebView that loads the postcode search page from the server's base URL and
 * exposes a JavaScript bridge that the page calls with the chosen address. The bridge parses the
 * coordinates to Double, passes everything to the listener on the UI thread, then dismisses the
 * dialog. newInstance wraps a plain Kotlin function as the DaumAddressListener that the bridge
 * calls.
 */
package com.lornera.lornera_android.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.listener.DaumAddressListener
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.databinding.FragmentDaumPostCodeDialogBinding
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.WebViewUtils

class DaumPostCodeDialogFragment: BaseDialogFragment<FragmentDaumPostCodeDialogBinding>() {

    private val postcodeUrl by lazy { Network.BASE_URL + "location/postcode-v2" }
    var listener: DaumAddressListener? = null

    companion object{
        /**
         * The function may be null; the wrapper listener is still installed and simply does
         * nothing when an address arrives.
         */
        fun newInstance(listener: ((
                                        addr: String,
                                        addrEng: String,
                                        lat: Double,
                                        lon: Double,
                                        depth1: String,
                                        depth2: String,
                                        depth3: String) -> Unit
                                )?= null) = DaumPostCodeDialogFragment().apply {
            this.listener = object : DaumAddressListener {
                override fun onReceivedAddress(
                    addr: String,
                    addrEng: String,
                    lat: Double,
                    lon: Double,
                    depth1: String,
                    depth2: String,
                    depth3: String
                ) {
                    listener?.invoke(addr, addrEng, lat, lon, depth1, depth2, depth3)
                }
            }
        }
    }

    override fun inflateBinding(): FragmentDaumPostCodeDialogBinding
        = FragmentDaumPostCodeDialogBinding.inflate(layoutInflater)

    /**
     * Returns the binding's root; the inflater and container arguments are unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WebViewUtils.initWebView(bind.daumPostCodeWebview, PageLoadListener())
        // The page reaches postMessage through the object named "Dolbom"; it is added before
        // loadUrl because injected objects appear only on the next page load.
        bind.daumPostCodeWebview.addJavascriptInterface(
            DaumPostCodeJavaScriptInterface(),
            "Dolbom"
        )
        bind.daumPostCodeWebview.loadUrl(postcodeUrl)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists: full width, 490 dp tall in pixels, e.g.
        // 490 × 3.0 density = 1470 px.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, (490 * resources.displayMetrics.density).toInt()
            )
        }
    }

    inner class PageLoadListener: WrapWebChromeClient.WebViewPageLoadListener{
        /**
         * Both callbacks are empty, so page start and finish trigger nothing here.
         */
        override fun onPageStarted() {
        }

        override fun onPageFinished() {
        }
    }

    inner class DaumPostCodeJavaScriptInterface{
        /**
         * WebView calls this on a background thread, not the main thread, hence the switch through
         * runOnUiThread.
         */
        @JavascriptInterface
        fun postMessage(
            address: String,
            addressEng: String,
            latitude: String,
            longitude: String,
            addressDepth1: String,
            addressDepth2: String,
            addressDepth3: String
        ) {

            Dlog.d(
                "DaumPostcode",
                "$address $latitude $longitude $addressDepth1 $addressDepth2 $addressDepth3"
            )
            requireActivity().runOnUiThread {
                listener?.onReceivedAddress(
                    address,
                    addressEng,
                    latitude.toDouble(),
                    longitude.toDouble(),
                    addressDepth1,
                    addressDepth2,
                    addressDepth3,
                )
                // Dismisses only after the listener returns, so the address is delivered before
                // the dialog closes.
                dismiss()
            }
        }
    }

}
