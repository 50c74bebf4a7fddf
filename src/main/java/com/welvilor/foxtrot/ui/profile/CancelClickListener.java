/*
 * A single, stateless dialog click listener that cancels whichever dialog was clicked, whatever
 * button was pressed.
 */
package com.welvilor.foxtrot.ui.profile;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
  public static final CancelClickListener INSTANCE = new CancelClickListener();

  @Override
  public final void onClick(final DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
