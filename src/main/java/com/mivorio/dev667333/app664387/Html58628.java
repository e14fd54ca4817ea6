/*
 * Hosts a single WebView screen that loads a bundled asset page named by an intent extra, a saved
 * WebView state, or a default URL from resources. A WebViewClient routes each navigation:
 * UrlHelper gets the first chance, then tel, mailto, geo, market and vnd.youtube links go to
 * outside apps, and the rest open externally or inside the WebView. A WebChromeClient answers
 * geolocation prompts, keeping the callback and origin in fields until onRequestPermissionsResult
 * delivers the runtime permission result. Page start and finish toggle pageLoading and a progress
 * spinner on the refresh menu item, and onPause and onResume pause and resume the WebView and
 * cookie syncing.
 */
package com.mivorio.dev667333.app664387;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Html58628 extends MivorioActivity {

	/**
	 * Static, so it is shared by every instance and isNavigationEnabled computes its answer only
	 * once while the class is loaded.
	 */
	private static MivorioActivity.CachedFlag cache = new MivorioActivity.CachedFlag();
	WebView webView;
	/**
	 * Set in onCreateOptionsMenu and null until the menu is built, which is why every spinner
	 * update checks it for null first.
	 */
	MenuItem refreshItem;

	@Override
	public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final boolean isNavigationEnabled() {
		// Computed once and shared by all instances
		if (!Html58628.cache.computed) {
			// The left operand is always false, so the cached value is simply whether
			// NavigationHelper.getParent finds a parent for this activity.
			Html58628.cache.value = !"none".equals("none") || NavigationHelper.getParent(this) != null;
			Html58628.cache.computed = true;
		}

		return Html58628.cache.value;
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.webview_main);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	/**
	 * Position of this activity's class in the activity_000_classes array, or -1 if the class is
	 * not listed there.
	 */
	int activityIndex = -1;
	private int pendingIndex = -1;
	/**
	 * Chooses which of the two fallback branches at the end of shouldOverrideUrlLoading runs.
	 */
	private boolean loadInWebView = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (activityIndex == -1) {
			// Determine index from the list of activity classes
			String[] classes = getResources().getStringArray(R.array.activity_000_classes);
			String myActivityClass = getClass().getName();
			String packagePrefix = getPackageName() + ".";

			int result = -1;

			int i = 0; for (int len = classes.length; i < len; i++) {
				// Entries are stored without the package, so the package name and a dot are
				// prepended; for example, package com.x and entry Html58628 match the class
				// com.x.Html58628.
				if (myActivityClass.equals(packagePrefix + classes[i])) {
					result = i;
					break;
				}
			}

			this.activityIndex = result;
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.show();
		}

		// The manager must be created here, before onPageFinished, onPause and onResume call
		// getInstance on it.
		CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the estimated size, so a database estimated at 5 MB gets a 10 MB
				// quota.
				quotaUpdater.updateQuota(estimatedDatabaseSize*2);
		    }
			
			@Override
			public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
				// With geolocation turned off, the page is refused without asking the user.
				if (!geolocationEnabled) {
					callback.invoke(origin, false, false);
					return;
				}
				int permissionCheck = ContextCompat.checkSelfPermission(Html58628.this,
						android.Manifest.permission.ACCESS_FINE_LOCATION);
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					// Stored so the dialog listeners and onRequestPermissionsResult can answer the
					// page once the asynchronous permission flow finishes.
					geoCallback = callback;
					geoOrigin = origin;
					if (ActivityCompat.shouldShowRequestPermissionRationale(Html58628.this,
							android.Manifest.permission.ACCESS_FINE_LOCATION)) {
						// We ask for permission to access the current location by using a dialog.
						String request = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									// Request code 1 is the value onRequestPermissionsResult
									// matches in order to answer the pending geolocation callback.
									ActivityCompat.requestPermissions(Html58628.this,
											new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
											1);
									break;
								case DialogInterface.BUTTON_NEGATIVE:
									geoCallback.invoke(geoOrigin, false, false);
									break;
								}
							}
						};
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								// Cancelling the dialog counts as a refusal, so the page gets an
								// answer either way.
								geoCallback.invoke(geoOrigin, false, false);
							}
						};
						AlertDialog.Builder builder = new AlertDialog.Builder(Html58628.this)
								.setMessage(request);
						builder.setPositiveButton(android.R.string.ok, listener);
						builder.setNegativeButton(android.R.string.cancel, listener);
						builder.setOnCancelListener(cancelListener);
						builder.create().show();
					} else {
						// Location permission has not been granted yet. Request it directly.
						ActivityCompat.requestPermissions(Html58628.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
								1);
					}
				} else {
					// The permission is already held, so the origin is allowed at once and nothing
					// is stored in the fields.
					callback.invoke(origin, true, false);
				}
			}
		});
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebViewClient() {
			// The last URL this client handled; the about:blank branch reloads it instead of
			// showing a blank page. It starts empty.
			String lastUrl = "";
			@Override
			public void onLoadResource(WebView view, String url) {
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				pageLoading  = true;
				// Shows the spinner only if the menu already exists; onCreateOptionsMenu covers
				// the case where the page started first.
				updateRefreshMenu();
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				pageLoading = false;
				if (refreshItem != null) {
					MenuItemCompat.setActionView(refreshItem, null);
				}
				// Flushes cookies the page has set to persistent storage after each load.
				CookieSyncManager.getInstance().sync();
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				return super.shouldInterceptRequest(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if(url != null && !url.equals("")) {
					Uri uri = Uri.parse(url);
					String uriScheme = null;
					if(uri != null) {
						uriScheme = uri.getScheme();
					}

					// UrlHelper gets the first chance at every non-empty URL, and when it reports
					// the URL handled, no other branch runs.
					if (UrlHelper.canHandle(url)) {
						if (UrlHelper.handle(Html58628.this, url)) {
							return true;
						}
					}

					if(uriScheme != null) {
						// Check if dialing
						if(uriScheme.equals("tel")) {
							try {
								// ACTION_DIAL opens the dialer with the number filled in but does
								// not place the call.
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
								startActivity(intent);
								lastUrl = url;
								return true;

							} catch(Exception ex) {
								// Returning true even after a failure stops the WebView from
								// trying to load the tel URL itself.
								Toast.makeText(getApplicationContext(), R.string.dialer_not_available, Toast.LENGTH_SHORT).show();
								return true;
							}
						// Check if launching mail, maps or the market
						} else if(uriScheme.equals("mailto") ||
								uriScheme.equals("geo") ||
								uriScheme.equals("market")) {
							try {
								Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(viewIntent);
								lastUrl = url;
								return true;
							} catch(Exception ex) {
								// Catch errors here. For instance, when a mailto: is requested but no app.
								view.loadUrl(url);
								lastUrl = url;
								return true;
							}
						// Open YouTube links in an external app
						} else if(uriScheme.equals("vnd.youtube")) {
							try {
								Intent vidIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(vidIntent);
								lastUrl = url;
								return true;
							} catch(Exception ex) {
								// Catch errors here. For instance, when no app can play the video.
								view.loadUrl(url);
								lastUrl = url;
								return true;
							}
						}
					}
				}

				// Reached for empty URLs, URLs without a scheme, and schemes the branches above do
				// not claim.
				if(loadInWebView) {
					try {
						// Non-asset URLs are handed to an outside app; only asset pages are loaded
						// directly in this WebView.
						if(!URLUtil.isAssetUrl(url)) {
							try {
								UrlHelper.openExternal(view.getContext(), url);
								lastUrl = url;
								return true;
							} catch (ActivityNotFoundException e) {
								// No app can open the URL, so it is loaded here instead.
								view.loadUrl(url);
								lastUrl = url;
								return true;
							}
						} else {
							view.loadUrl(url);
							lastUrl = url;
							return true;
						}
					} catch(Exception e) {
						// Any other failure also falls back to loading in the WebView, and every
						// path in this branch returns true.
						view.loadUrl(url);
						lastUrl = url;
						return true;
					}
				} else {
					if (url.equals("file:///android_asset/webkit/")) {
						// Return false here to leave this request to be handled by the webview.
						return false;
					} else if (url.equals("about:blank")) {
						// Reload the last loaded url instead of the blank page
						url = lastUrl;
						// lastUrl is left unchanged here, so it keeps pointing at the page being
						// reloaded.
						view.loadUrl(url);
						return true;
					}
					view.loadUrl(url);
					lastUrl = url;
					return true;
				}
			}
		});

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// Built from the package name; for package com.x the path is /data/data/com.x/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// enable plugins on SDK 8 and higher
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// All four zoom settings follow zoomEnabled, while the on-screen zoom buttons stay hidden
		// even when pinch zoom is on.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled); 

		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimeType,
										long contentLength) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Passing the server's MIME type lets the system pick an app that can open that
				// content type.
				intent.setDataAndType(Uri.parse(url), mimeType);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					// Used when no app accepts the URL together with its MIME type.
					UrlHelper.openExternal(webView.getContext(), url);
				}
			}
		});

		// Load initial html or load product url
		String productUrl = "";

		Intent intent = getIntent();

		if (intent != null) {
			// The extra holds a path under the Html58628 asset folder, not a full URL.
			productUrl = intent.getStringExtra("com.mivorio.dev667333.app664387.NAVIGATION_PAGE");
		}

		if (productUrl==null||productUrl.equals("")) {

			// Saved WebView state is used only when the intent requests no page.
			if (savedInstanceState != null) {
				// Revive instance state
				webView.restoreState(savedInstanceState);
			} else {

				productUrl = getString(R.string.Html58628_webview_content);

				webView.loadUrl(productUrl);

			}
		} else {
			String loadUrl = "file:///android_asset/Html58628" + productUrl;
			webView.loadUrl(loadUrl);
		}
		AdHelper.setupBanner(this, findViewById(R.id.contentAdLayout), AdSettings.Placement.CONTENT);
	}

	/**
	 * Calls a no-argument WebView method by name through reflection; a null webView makes it a
	 * no-op, and any lookup or invocation failure is ignored.
	 */
	private void callWebViewMethod(String name) {
		if (webView == null) return;
		try {
			Method method = WebView.class.getMethod(name);
			method.invoke(webView);
		} catch (NoSuchMethodException unused) {
		} catch (IllegalAccessException unused) {
		} catch (InvocationTargetException unused) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView's history so onCreate can restore it when no page extra arrives.
		webView.saveState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		this.refreshItem = menu.findItem(R.id.refresh);
		// A page may have started loading while refreshItem was still null, so the spinner is
		// applied now.
		if (pageLoading) {
			updateRefreshMenu();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back steps through WebView history first, and the key reaches the superclass only when
		// there is no history left.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		}
		else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Replaces the refresh item with an indeterminate progress view; onPageFinished clears it
	 * again.
	 */
	protected final void updateRefreshMenu() {
		if(refreshItem != null) {
			MenuItemCompat.setActionView(refreshItem, R.layout.actionbar_indeterminate_progress);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {

		switch (requestCode) {
		// location permission request
		case 1: {
			// Answers only when a geolocation prompt stored its callback and origin, then clears
			// both so the page is answered once.
			if (geoCallback != null && geoOrigin != null) {
				// An empty results array, as from an interrupted request, counts as a denial.
				boolean allow = grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED;
				geoCallback.invoke(geoOrigin, allow, false);
				geoCallback = null;
				geoOrigin = null;
				break;
			}
		}
		// falls through when no location request is pending
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;
	private boolean pageLoading = false;
	/**
	 * Both flags start true; geolocationEnabled gates the WebView setting and the prompt handling,
	 * and zoomEnabled drives all the zoom settings in onCreate.
	 */
	private boolean geolocationEnabled = true;
	private boolean zoomEnabled = true;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses WebView processing and cookie syncing while the activity is in the background,
		// and onResume undoes both.
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();

	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		switch(item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				// Reloads the current page, and the resulting onPageStarted shows the spinner
				// again.
				webView.reload();
			}
			handled = true;
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

}
