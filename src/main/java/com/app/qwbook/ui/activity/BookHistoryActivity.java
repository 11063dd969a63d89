/*
 * Activity with an empty body, inheriting everything from Activity.
 */
package com.app.qwbook.ui.activity;

import android.app.Activity;

public class BookHistoryActivity extends Activity {
}
