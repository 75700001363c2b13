/*
 * Binds the FileAdminActivity layout's views into the activity's fields and routes clicks on six
 * views to the activity's single onClick method. The constructor looks up each view by id in the
 * given root and casts it to the field's type. It also keeps every clickable view so unbind can
 * detach its listener later. The fields are usable only after construction, and unbind clears both
 * fields and listeners and may run only once per binding.
 */
package com.example.anyangcppcc.view.ui.adminfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class FileAdminActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FileAdminActivity target;

  /**
   * Each of these six fields holds one clickable view, kept only so unbind can remove its listener
   * and then drop the reference.
   */
  private View view2131296727;

  private View view2131296520;

  private View view2131296518;

  private View view2131296519;

  private View view2131296625;

  private View view2131296517;

  @UiThread
  public FileAdminActivity_ViewBinding(FileAdminActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileAdminActivity_ViewBinding(final FileAdminActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted description names the field in that error.
    target.fileAdminSearch = Utils.findRequiredViewAsType(source, R.id.file_admin_search, "field 'fileAdminSearch'", SearchEditText.class);
    target.fileAdminTab = Utils.findRequiredViewAsType(source, R.id.file_admin_tab, "field 'fileAdminTab'", LinearLayout.class);
    target.fileAdminList = Utils.findRequiredViewAsType(source, R.id.file_admin_list, "field 'fileAdminList'", RecyclerView.class);
    target.fileAdminSmart = Utils.findRequiredViewAsType(source, R.id.file_admin_smart, "field 'fileAdminSmart'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is found once, cast to the field type, then
    // given a listener. The debouncing listener suppresses rapid repeat clicks and hands the view
    // to onClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fileAdminActivity = Utils.findRequiredViewAsType(source, R.id.file_admin_activity, "field 'fileAdminActivity'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.file_tab_type, "field 'fileTabType' and method 'onClick'");
    target.fileTabType = Utils.castView(view, R.id.file_tab_type, "field 'fileTabType'", TextView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_tab_focu, "field 'fileTabFocu' and method 'onClick'");
    target.fileTabFocu = Utils.castView(view, R.id.file_tab_focu, "field 'fileTabFocu'", TextView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_tab_koji, "field 'fileTabKoji' and method 'onClick'");
    target.fileTabKoji = Utils.castView(view, R.id.file_tab_koji, "field 'fileTabKoji'", TextView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // The return image and the all tab have no field in the activity, so they are only found and
    // wired to onClick.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_tab_all, "method 'onClick'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileAdminActivity target = this.target;
    // The target is nulled just below, so any later unbind call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not reachable through the activity
    // after unbinding.
    target.fileAdminSearch = null;
    target.fileAdminTab = null;
    target.fileAdminList = null;
    target.fileAdminSmart = null;
    target.linNoData = null;
    target.fileAdminActivity = null;
    target.fileTabType = null;
    target.fileTabFocu = null;
    target.fileTabKoji = null;
    target.footerChannel = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners, each of which captures the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
