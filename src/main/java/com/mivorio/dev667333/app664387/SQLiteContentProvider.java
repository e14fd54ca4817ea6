/*
 * Abstract content provider base that keeps a Boolean separately for each calling thread.
 */
package com.mivorio.dev667333.app664387;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {

	private final ThreadLocal<Boolean> transactionHolder = new ThreadLocal<Boolean>();
}
