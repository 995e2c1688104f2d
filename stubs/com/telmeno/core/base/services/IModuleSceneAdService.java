// Stand-in for the maker's SDK (com.telmeno.core): its module settings service.
package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

public interface IModuleSceneAdService {
    Application getApplication();

    List<String> getFilterUploadEventList();

    String getPrdId();

    boolean isDebug();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();
}
