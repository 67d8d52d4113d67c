/*
 * Pager adapter backed by a fixed list of fragments, which the constructor stores without copying.
 * A null list yields a count of zero and null items.
 */
package com.velrania.photorecovery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragments;

  public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override public Fragment getItem(int position) {
    return fragments == null ? null : fragments.get(position);
  }

  @Override public int getCount() {
    return fragments == null ? 0 : fragments.size();
  }
}
