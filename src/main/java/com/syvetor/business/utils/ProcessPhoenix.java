package com.syvetor.business.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public final class ProcessPhoenix extends Activity {
  private static final String EXTRA_INTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

  private static Intent findLaunchIntent(Context context) {
    Intent intent = new Intent(StringDecoder.decode(new byte[]{},
        new byte[]{}), null);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addCategory(StringDecoder.decode(new byte[]{},
        new byte[]{}));

    String currentPackageName = context.getPackageName();
    for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
      ActivityInfo activity = resolveInfo.activityInfo;
      if (activity.packageName.equals(currentPackageName)) {
        intent.setComponent(new ComponentName(currentPackageName, activity.name));
        return intent;
      }
    }

    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPackageName
        + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void restart(Context context) {
    restartWith(context, findLaunchIntent(context));
  }

  public static void restartWith(Context context, Intent nextIntent) {
    Intent intent = new Intent(context, ProcessPhoenix.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(EXTRA_INTENT, nextIntent);
    context.startActivity(intent);

    if (context instanceof Activity) {
      ((Activity) context).finish();
    }

    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    Intent restartIntent = intent.getParcelableExtra(EXTRA_INTENT);
    startActivity(restartIntent);

    finish();

    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  @SensorsDataInstrumented
  protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      PushAutoTrackHelper.onNewIntent(this, intent);
  }
}
