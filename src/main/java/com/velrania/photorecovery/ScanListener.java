/*
 * Receives scan progress: one call per found file path, then a single call on completion.
 */
package com.velrania.photorecovery;

public interface ScanListener {
  void onScanCompleted();

  void onFileFound(String file);
}
