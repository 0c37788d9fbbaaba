/*
 * Connects OpenSoldierInterestsActivity's fields and its onViewClicked handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id under the source view and
 * casts it to the field's type. For each clickable id it attaches a DebouncingOnClickListener that
 * passes the clicked view to target.onViewClicked, where the view's id selects the action. Each
 * clickable view is also kept in its own view7f… field so that unbind can remove its listener.
 * unbind may run only once: a second call throws because target is already null.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class OpenSoldierInterestsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind and is null after it; a repeated unbind is detected this
     * way.
     */
    private OpenSoldierInterestsActivity target;

    /**
     * Clickable views, kept only so unbind can clear their listeners; each is set in the
     * constructor before its listener is attached.
     */
    private View view7f0908dd;
    private View view7f0909a2;
    private View view7f090b93;
    private View view7f090abd;
    private View view7f0904d2;
    private View view7f0904fd;

    public OpenSoldierInterestsActivity_ViewBinding(OpenSoldierInterestsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OpenSoldierInterestsActivity_ViewBinding(final OpenSoldierInterestsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, citing the field and method in its description string, when the
        // id is not found under source; castView throws likewise when the view is not a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.tv_active_list, "field 'tvActiveList' and method 'onViewClicked'");
        target.tvActiveList = Utils.castView(view, R.id.tv_active_list, "field 'tvActiveList'", LinearLayout.class);
        view7f0908dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ex_serviceman, "field 'tvExServiceman' and method 'onViewClicked'");
        target.tvExServiceman = Utils.castView(view, R.id.tv_ex_serviceman, "field 'tvExServiceman'", LinearLayout.class);
        view7f0909a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_soldiers_friends, "field 'tvSoldiersFriends' and method 'onViewClicked'");
        target.tvSoldiersFriends = Utils.castView(view, R.id.tv_soldiers_friends, "field 'tvSoldiersFriends'", LinearLayout.class);
        view7f090b93 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_image is looked up and cast but gets no listener, which matches its absence from the
        // @OnClick id list.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_hy, "field 'tv_open_hy' and method 'onViewClicked'");
        target.tv_open_hy = Utils.castView(view, R.id.tv_open_hy, "field 'tv_open_hy'", TextView.class);
        view7f090abd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sskt_bank, "field 'll_sskt_bank' and method 'onViewClicked'");
        target.ll_sskt_bank = Utils.castView(view, R.id.ll_sskt_bank, "field 'll_sskt_bank'", LinearLayout.class);
        view7f0904d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
      // ll_ydzkt has no field on the activity, so only its click is wired, and view7f0904fd holds
      // the sole reference to it.
      view = Utils.findRequiredView(source, R.id.ll_ydzkt, "method 'onViewClicked'");
      view7f0904fd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    }

    @Override
    public void unbind() {
        OpenSoldierInterestsActivity target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the layout's views.
        target.tvActiveList = null;
        target.tvExServiceman = null;
        target.tvSoldiersFriends = null;
        target.iv_image = null;
        target.tv_open_hy = null;
        target.ll_sskt_bank = null;

        // Removing each listener cuts the link from the view back to the activity that the
        // anonymous listeners hold through target.
        view7f0908dd.setOnClickListener(null);
        view7f0908dd = null;
        view7f0909a2.setOnClickListener(null);
        view7f0909a2 = null;
        view7f090b93.setOnClickListener(null);
        view7f090b93 = null;
        view7f090abd.setOnClickListener(null);
        view7f090abd = null;
        view7f0904d2.setOnClickListener(null);
        view7f0904d2 = null;
        view7f0904fd.setOnClickListener(null);
        view7f0904fd = null;
    }
}
