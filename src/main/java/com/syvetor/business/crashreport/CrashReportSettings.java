package com.syvetor.business.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

/**
 * This class configures the crash reporter and turns it on or off
 * following the shared preferences.
 */

public class CrashReportSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Tag used for logging purposes.
	 */
	protected static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * The key for the NotificationIcon drawable resource.
	 */
	public static final String notifIconKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The key for the CrashReportNotificationTicker string resource.
	 */
	public static final String tickerTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The key for the NotificationTitle string resource.
	 */
	public static final String notifTitleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The key for the NotificationText string resource.
	 */
	public static final String notifTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The key for the CrashDialogIcon drawable resource.
	 */
	public static final String dialogIconKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The key for the CrashDialogTitle string resource.
	 */
	public static final String dialogTitleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The key for the CrashDialogText string resource.
	 */
	public static final String dialogTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	public static final String reportUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	public static final String reportModeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	public static final String attachLogKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * Preference key for whether crash reporting is enabled.
	 */
	private static final String crashReportEnabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * Instance of the application's context.
	 */
	private Context context = null;
	
	/**
	 * Instance of the application's shared preferences.
	 */
	SharedPreferences preferences = null;
	
	/**
	 * Configures the crash reporter with the current settings and enables it.
	 */
	private void startReporting() {
		Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

		CrashReporter reporter = CrashReporter.getInstance();
		reporter.setReportUri(getReportUri());
		reporter.setInteractionMode(getInteractionMode());
		reporter.setNotificationResources(getNotificationResources());
		reporter.setContext(context.getApplicationContext());
		reporter.enable();
	}

	/**
	 * Resource IDs for the crash notification and dialog.
	 */
	public Bundle getNotificationResources() {
		Bundle bundle = new Bundle();
		bundle.putInt(CrashReportSettings.notifIconKey, android.R.drawable.stat_notify_error);
		bundle.putInt(CrashReportSettings.tickerTextKey, R.string.crash_notif_ticker_text);
		bundle.putInt(CrashReportSettings.notifTitleKey, R.string.crash_notif_title);
		bundle.putInt(CrashReportSettings.notifTextKey, R.string.crash_notif_text);
		bundle.putInt(CrashReportSettings.dialogIconKey,android.R.drawable.ic_dialog_info);
		bundle.putInt(CrashReportSettings.dialogTitleKey,R.string.crash_dialog_title);
		bundle.putInt(CrashReportSettings.dialogTextKey,R.string.crash_dialog_text);

		return bundle;
	}
	
	/**
	 * The part of the report address that is placed inside the URI.
	 */
	public String getReportPath() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * The address the crash reports are sent to.
	 */
	public Uri getReportUri() {
		return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	ReportingInteractionMode getInteractionMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}
	
	/**
	 * Init the settings for current Application.
	 */
	public void init(Context pContext) {
		this.context = pContext;
		preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		preferences.registerOnSharedPreferenceChangeListener(this);
		Boolean crashReportEnabled = false;

		try {
			crashReportEnabled = preferences.getBoolean(crashReportEnabledKey, true);
		} catch (Exception e) {
			crashReportEnabled = false;
		}

		if (crashReportEnabled) {
			startReporting();
		} else {
			Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (CrashReportSettings.crashReportEnabledKey.equals(key)) {
			Boolean enabled = false;

			try {
				enabled = preferences.getBoolean(crashReportEnabledKey, true);
			} catch (Exception e) {
				enabled = false;
			}

			if (enabled) {
				startReporting();
			} else {
				CrashReporter.getInstance().disable();
			}
		}

	}

}
