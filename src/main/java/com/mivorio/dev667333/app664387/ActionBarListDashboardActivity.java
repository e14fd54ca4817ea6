/*
 * Abstract base for dashboard screens that also handle list item clicks.
 */
package com.mivorio.dev667333.app664387;

import android.widget.AdapterView;

public abstract class ActionBarListDashboardActivity
		extends
			DashboardActivity
		implements
			AdapterView.OnItemClickListener
{
}
