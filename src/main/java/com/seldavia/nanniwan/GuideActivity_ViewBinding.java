package com.seldavia.nanniwan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds GuideActivity's page pager and its indicator. There are no click methods; the start
 * button on the last page is wired by GuideAdapter.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.wellcomeVp = Utils.findRequiredViewAsType(source, R.id.wellcome_vp, "field 'wellcomeVp'", ViewPager.class);
    target.wellcomeMg = Utils.findRequiredViewAsType(source, R.id.wellcome_mg, "field 'wellcomeMg'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wellcomeVp = null;
    target.wellcomeMg = null;
  }
}
