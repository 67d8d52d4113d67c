/*
 * Callback that receives a single success flag once an asynchronous step, such as showing an ad,
 * has ended.
 */
package com.velrania.photorecovery;

public interface ResultCallback {
  void onResult(boolean success);
}
