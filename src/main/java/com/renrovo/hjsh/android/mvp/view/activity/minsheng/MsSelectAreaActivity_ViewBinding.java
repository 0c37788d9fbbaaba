/*
 * ButterKnife binding for MsSelectAreaActivity: when bind runs it looks up the three area
 * ListViews by id and stores them in the activity's fields, and unbind sets those fields back to
 * null.
 */
package com.renrovo.hjsh.android.mvp.view.activity.minsheng;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class MsSelectAreaActivity_ViewBinding implements Unbinder {
  private MsSelectAreaActivity target;

  public MsSelectAreaActivity_ViewBinding(MsSelectAreaActivity target) {
    // With no source view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MsSelectAreaActivity_ViewBinding(MsSelectAreaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or is not a
    // ListView, so the layout must contain all three lists.
    target.areaProvince = Utils.findRequiredViewAsType(source, R.id.area_province, "field 'areaProvince'", ListView.class);
    target.areaCity = Utils.findRequiredViewAsType(source, R.id.area_city, "field 'areaCity'", ListView.class);
    target.areaCountry = Utils.findRequiredViewAsType(source, R.id.area_country, "field 'areaCountry'", ListView.class);
  }

  @Override
  public void unbind() {
    MsSelectAreaActivity target = this.target;
    // unbind may run only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaProvince = null;
    target.areaCity = null;
    target.areaCountry = null;
  }
}
