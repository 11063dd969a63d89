/*
 * Bare Activity subclass with no code of its own.
 */
package com.app.qwbook.ui.activity;

import android.app.Activity;

public class BookDetailActivity extends Activity {
}
