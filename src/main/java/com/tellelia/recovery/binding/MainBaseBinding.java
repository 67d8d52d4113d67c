package com.tellelia.recovery.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Abstract base that exposes a FrameLayout, the included title binding, a DrawerLayout, a
 * TabLayout and a ViewPager as public final fields, assigned once by the subclass constructor. The
 * include is handed to setContainedBinding right after the field is set, since the call reads that
 * field.
 */
public abstract class MainBaseBinding extends android.databinding.ViewDataBinding {
  public final FrameLayout frameLayout;
  public final ViewTitleBaseBinding includedTitle;
  /**
   * ActivityMainBinding passes its root view here and clears that view's tag once this constructor
   * returns.
   */
  public final DrawerLayout drawerLayout;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  protected MainBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , FrameLayout frameLayout, ViewTitleBaseBinding includedTitle, DrawerLayout drawerLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount);
    this.frameLayout = frameLayout;
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.drawerLayout = drawerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
