/*
 * Finds the cover image and the two text fields in the activity's layout, stores them into
 * PublishMarketActivity's fields, and routes cover clicks to onViewClicked through a debouncing
 * listener. unbind reverses all of this, and a second unbind throws IllegalStateException.
 */
package com.zallelor.xmnw.module.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class PublishMarketActivity_ViewBinding implements Unbinder {
  private PublishMarketActivity target;

  private View ivCoverView;

  public PublishMarketActivity_ViewBinding(PublishMarketActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PublishMarketActivity_ViewBinding(final PublishMarketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, so the layout must contain iv_cover, et_name and
    // et_content.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.etName = null;
    target.etContent = null;

    // The private copy is used because target.ivCover was already cleared, and the listener still
    // has to be detached.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
  }
}
