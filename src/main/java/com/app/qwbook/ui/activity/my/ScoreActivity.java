/*
 * Plain Activity subclass with an empty body.
 */
package com.app.qwbook.ui.activity.my;

import android.app.Activity;

public class ScoreActivity extends Activity {
}
