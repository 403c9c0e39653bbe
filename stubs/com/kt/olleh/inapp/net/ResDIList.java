// Stand-in for Olleh market's list of digital items.
package com.kt.olleh.inapp.net;

import java.util.Vector;

public class ResDIList extends Response
{
	private final Vector<ResDIListRecord> mRecord = new Vector<ResDIListRecord>();

	public Vector<ResDIListRecord> getRecord()
	{
		return mRecord;
	}
}
