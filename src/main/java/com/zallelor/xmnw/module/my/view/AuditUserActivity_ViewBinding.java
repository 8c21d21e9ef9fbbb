/*
 * Connects AuditUserActivity's containerView field and routes clicks on btn_audit to
 * onViewClicked, then undoes both on unbind. The button is kept in viewBtnAudit so unbind can
 * remove its listener. DebouncingOnClickListener drops repeated clicks that arrive before the
 * first one is handled, so a quick double tap does not open two dialogs.
 */
package com.zallelor.xmnw.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class AuditUserActivity_ViewBinding implements Unbinder {
  private AuditUserActivity target;

  private View viewBtnAudit;

  @UiThread
  public AuditUserActivity_ViewBinding(AuditUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditUserActivity_ViewBinding(final AuditUserActivity target, View source) {
    this.target = target;

    View view;
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_audit, "method 'onViewClicked'");
    viewBtnAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;

    // Removing the listener stops a later click from calling onViewClicked on an activity that has
    // been unbound.
    viewBtnAudit.setOnClickListener(null);
    viewBtnAudit = null;
  }
}
