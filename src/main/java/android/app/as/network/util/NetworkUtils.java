package android.app.as.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's preferences, network state and interstitial ad, read through the application context.
 */
public class NetworkUtils {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private final Context context;

	private NetworkUtils(Context context) {
		this.context = context;
	}

	public static NetworkUtils getInstance(Context context) {
		return new NetworkUtils(context.getApplicationContext());
	}

	/** The int saved under key in the default preferences, 0 when there is none. */
	public int getInt(String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Asks for an interstitial and shows it once it has loaded. */
	public void showInterAd() {
		final InterstitialAd interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
