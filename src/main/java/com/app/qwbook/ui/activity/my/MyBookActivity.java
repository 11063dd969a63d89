/*
 * Activity subclass that declares nothing.
 */
package com.app.qwbook.ui.activity.my;

import android.app.Activity;

public class MyBookActivity extends Activity {
}
