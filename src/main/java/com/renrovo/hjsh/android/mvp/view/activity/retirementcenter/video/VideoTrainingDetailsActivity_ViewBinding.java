/*
 * Fills the four TextView fields of VideoTrainingDetailsActivity by view id, from the window's
 * decor view or from a given view. findRequiredViewAsType names the field in its error when a view
 * is missing or has the wrong type. unbind nulls those fields and drops the target.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrovo.hjsh.android.R;

public class VideoTrainingDetailsActivity_ViewBinding implements Unbinder {
    private VideoTrainingDetailsActivity target;

    public VideoTrainingDetailsActivity_ViewBinding(VideoTrainingDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoTrainingDetailsActivity_ViewBinding(VideoTrainingDetailsActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoTrainingDetailsActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAuthor = null;
        target.tvLookNum = null;
        target.tvTime = null;
    }
}
