/*
 * Writes an int through PreferenceHelper and reads it straight from the default shared preferences
 * under the prefixed key.
 */
package com.velrania.photorecovery.core;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.velrania.photorecovery.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Keys land in the default preferences under the "default_" prefix. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

  @Test
  public void setIntStoresUnderDefaultPrefix() throws Exception {
    AppFlow.reset();
    PreferenceHelper.getInstance().setInt("user_times", 5);
    // The fallback of 0 differs from 5, so a value stored under any other key fails.
    assertEquals(5, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .getInt("default_user_times", 0));
  }
}
