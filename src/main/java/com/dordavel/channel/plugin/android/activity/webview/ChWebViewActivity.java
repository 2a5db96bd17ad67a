/*
 * Shows one web page in an in-app browser, taking its address from the launching intent's "url"
 * extra. onCreate binds the views, pads for system bars, then configures and loads the WebView,
 * returning false and skipping that setup when the extra is absent. A WebViewClient swaps between
 * a loading strip and the title bar, refreshes the back/forward buttons after each page, and hands
 * non-http(s) links to other apps. A WebChromeClient drives the progress bar and routes file
 * uploads through the attachment module, whose result returns via onActivityResult. Toolbar
 * buttons and a popup menu offer navigation, reload, share, copy link and external browser.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;

public class ChWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Read once from the intent; share, copy and external-browser actions all use this starting
     * address, not the page currently shown.
     */
    private String url;
    private String TEXT_PAGE_LOADING = "Loading...";

    private View rootView;
    private ChLinearLayout layoutWebViewTitle;
    private ChTextView textWebViewTitle;
    private ChTextView textWebViewUrl;
    private ChTextView textWebViewLoading;
    private ChProgressBar progressBarWebView;
    private ChImageView buttonWebViewBack;
    private ChImageView buttonWebViewPreviousPage;
    private ChImageView buttonWebViewNextPage;
    private ChImageView buttonWebViewRefresh;
    private ChImageView buttonWebViewShareUrl;
    private ChImageView buttonWebViewMore;
    private WebView webView;

    private WebViewAttachmentModule attachmentModule;

    /**
     * Returns true once the page is set up, false when the intent carries no "url" extra.
     */
    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_web_view);
        initRes();
        // Pad the root layout by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, systemBars.top, 0, systemBars.bottom);
            return windowInsets;
        });

        url = getIntent().getStringExtra("url");
        // Created before setWebView because the file-chooser callback installed there calls into
        // it.
        attachmentModule = new WebViewAttachmentModule();
        if (url != null) {
            setWebView(url);
            setClickListener();
            return true;
        } else {
            return false;
        }
    }

    private void initRes() {
        rootView = findViewById(R.id.ch_rootWebView);
        layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
        textWebViewTitle = findViewById(R.id.ch_textWebViewTitle);
        textWebViewUrl = findViewById(R.id.ch_textWebViewUrl);
        textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);
        buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        buttonWebViewNextPage = findViewById(R.id.ch_layoutButtonWebViewNextPage);
        buttonWebViewRefresh = findViewById(R.id.ch_layoutButtonWebViewRefresh);
        buttonWebViewShareUrl = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
        buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
        buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);
        progressBarWebView = findViewById(R.id.ch_progressWebView);
        webView = findViewById(R.id.ch_webView);
    }

    /**
     * The settings are applied before loadUrl so the first request already uses them.
     */
    private void setWebView(String url) {
        textWebViewUrl.setText(url);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load, including reloads, fetch from the network instead of the
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Strip the WebView marker from the user agent
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("; wv", ""));
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100; the bar is only visible between onPageStarted
                // and onPageFinished.
                progressBarWebView.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The module keeps filePathCallback and completes it in handleResult; 4000 is the
                // request code that comes back there. Returning true tells the WebView the app
                // will deliver the callback itself.
                startActivityForResult(
                        attachmentModule.getIntentChooser(
                                filePathCallback,
                                fileChooserParams.getAcceptTypes()
                        ),
                        4000
                );
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Network (http/https) URLs return false and load in place; any other scheme
                // returns true, so the WebView never loads it, even when no app can open it.
                boolean handled = false;
                if (!URLUtil.isNetworkUrl(url)) {
                    handled = true;
                    try {
                        // With flags 0, an "intent:" URI is parsed into its encoded intent, and
                        // another scheme such as "tel:123" becomes an ACTION_VIEW intent on that
                        // URI.
                        Intent intent = Intent.parseUri(url, 0);
                        // Adding BROWSABLE and clearing component and selector limit the launch to
                        // activities that accept browsable links, not a component named in the
                        // URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // A parse error or a missing handler lands in the empty catch, so the tap
                        // silently does nothing.
                        startActivity(intent);
                    } catch (Exception ex) {

                    }
                }
                return handled;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setWebViewVisibility(true);
                textWebViewLoading.setText(TEXT_PAGE_LOADING);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setWebViewVisibility(false);
                textWebViewTitle.setText(view.getTitle());

                // Run after every finished load because back/forward history only changes as pages
                // load.
                setWebViewActionButtonState();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code.
        attachmentModule.handleResult(requestCode, resultCode, data);
    }

    /**
     * Available directions get the darkest tint; unavailable ones get the dark colour at 0.4 alpha
     * and are made unclickable and disabled.
     */
    private void setWebViewActionButtonState() {
        if (buttonWebViewPreviousPage != null) {
            buttonWebViewPreviousPage.setTint(webView.canGoBack() ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest) : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4));
            buttonWebViewPreviousPage.setClickable(webView.canGoBack());
            buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
        }

        if (buttonWebViewNextPage != null) {
            buttonWebViewNextPage.setTint(webView.canGoForward() ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest) : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4));
            buttonWebViewNextPage.setClickable(webView.canGoForward());
            buttonWebViewNextPage.setEnabled(webView.canGoForward());
        }
    }

    /**
     * true shows the loading text and progress bar and hides the title bar; false does the
     * reverse.
     */
    private void setWebViewVisibility(boolean loading) {
        Views.setVisibility(textWebViewLoading, loading);
        Views.setVisibility(layoutWebViewTitle, !loading);
        Views.setVisibility(progressBarWebView, loading);
    }

    private void setClickListener() {
        buttonWebViewBack.setOnClickListener(v -> {
            finish();
        });

        buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewPreviousPage.setOnClickListener(v -> {
            webView.goBack();
        });

        buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewNextPage.setOnClickListener(v -> {
            webView.goForward();
        });

        buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewRefresh.setOnClickListener(v -> {
            webView.reload();
        });

        buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());


        buttonWebViewShareUrl.setOnClickListener(v -> {
            shareUrl(url);
        });

        buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());

        // A new popup is inflated on each tap; its item clicks go to onMenuItemClick on this
        // activity.
        buttonWebViewMore.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(ChWebViewActivity.this, v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_webview_popup, popup.getMenu());
            popup.setOnMenuItemClickListener(this);
            popup.show();
        });
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser titled "Share" so the user picks the target app.
     */
    private void shareUrl(final String url) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        Intent shareIntent = Intent.createChooser(sendIntent, "Share");
        startActivity(shareIntent);
    }

    /**
     * Back steps through the WebView's history first and closes the screen only when no earlier
     * page remains.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns false when webView is null, so back falls through to the default behaviour.
     */
    private boolean canGoBack() {
        if (webView != null && webView.canGoBack()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ids other than the two menu entries are ignored; false is returned in every case.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();
        } else if (item.getItemId() == R.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(url);
        }
        return false;
    }

    /**
     * Any failure to open the browser is swallowed, leaving the user on this screen.
     */
    private void gotoExternalBrowser(){
        try {
            Executor.openExternalBrowser(this, url);
        } catch (Exception e) { }
    }
}
