/*
 * Abstract base for list screens, adding item click handling to the app's activity base.
 */
package com.mivorio.dev667333.app664387;

import android.widget.AdapterView;

public abstract class ActionBarListActivity
		extends
			MivorioActivity
		implements
			AdapterView.OnItemClickListener
{
}
