/*
 * Notified whenever the adapter's set of selected files changes, without details of what changed.
 */
package com.velrania.photorecovery;

public interface SelectionListener {
  void onSelectionChanged();
}
