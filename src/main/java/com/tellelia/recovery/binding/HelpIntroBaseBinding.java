package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

/**
 * Abstract base that holds two CardViews and a TextView as public final fields, assigned once from
 * a subclass constructor. With no include, it makes no setContainedBinding call. The two CardViews
 * share a type, so argument order alone decides which view lands in each field.
 */
public abstract class HelpIntroBaseBinding extends android.databinding.ViewDataBinding {
  public final CardView cardUseIntro;
  public final CardView cardStart;
  public final TextView textMainContent;
  protected HelpIntroBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , CardView cardUseIntro, CardView cardStart, TextView textMainContent) {
    super(bindingComponent, root_, localFieldCount);
    this.cardUseIntro = cardUseIntro;
    this.cardStart = cardStart;
    this.textMainContent = textMainContent;
  }

}
