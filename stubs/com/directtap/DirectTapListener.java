// Stand-in for DirectTap's finish screen listener.
package com.directtap;

import com.metaps.FinishScreenDialog;

public interface DirectTapListener extends FinishScreenDialog.Listener
{
}
