// Stand-in for chuck's transaction list activity (the served 1.1.0 is pre-AndroidX and fails at run time).
package com.readystatesoftware.chuck.internal.ui;

import android.app.Activity;

public class MainActivity extends Activity {
}
