// Stand-in for Umeng share's WeChat callback activity (Umeng's repo only).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public abstract class WXCallbackActivity extends Activity {
}
