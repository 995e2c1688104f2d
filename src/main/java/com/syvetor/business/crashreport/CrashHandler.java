/*
 * Chains a restart step ahead of the uncaught-exception handler that was the default when this
 * object was built. Once installed, any uncaught exception first calls ProcessPhoenix.restart with
 * the application and is then passed to that earlier handler.
 */
package com.syvetor.business.crashreport;

import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ProcessPhoenix;

public class CrashHandler {
	
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Thread.UncaughtExceptionHandler handler;
	
	public CrashHandler() {
		// Captured at construction, so an instance must be created before installHandler replaces
		// the default; uninstallHandler puts back this same handler.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		handler = (thread, ex) -> handleUncaughtException(thread, ex);
	}
	
	private void handleUncaughtException(Thread thread, Throwable ex) {
		ProcessPhoenix.restart(AppHelper.getApplication());
		// The restart request is made before delegating, since the earlier handler may not return.
		defaultHandler.uncaughtException(thread, ex);
	}
	
	public void installHandler() {
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}

	public void uninstallHandler() {
		if (defaultHandler != null) {
			Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
		}
	}

}
