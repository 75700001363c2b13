/*
 * Binds the FileDetailsActivity layout's views into the activity's fields and sends clicks on the
 * collection text and the return image to the activity's onClick. The constructor looks up every
 * view by id in the given root and casts it to the field type. It keeps the two clickable views so
 * unbind can remove their listeners, and unbind may be called only once.
 */
package com.example.anyangcppcc.view.ui.adminfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FileDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding was already cleared.
   */
  private FileDetailsActivity target;

  private View view2131296497;

  private View view2131296625;

  @UiThread
  public FileDetailsActivity_ViewBinding(FileDetailsActivity target) {
    // Searches from the window's decor view, so the layout must already be set or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailsActivity_ViewBinding(final FileDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileType = Utils.findRequiredViewAsType(source, R.id.file_type, "field 'fileType'", TextView.class);
    target.fileUsername = Utils.findRequiredViewAsType(source, R.id.file_username, "field 'fileUsername'", TextView.class);
    target.fileTime = Utils.findRequiredViewAsType(source, R.id.file_time, "field 'fileTime'", TextView.class);
    target.fileStatus = Utils.findRequiredViewAsType(source, R.id.file_status, "field 'fileStatus'", TextView.class);
    target.fileExamination = Utils.findRequiredViewAsType(source, R.id.file_examination, "field 'fileExamination'", RecyclerView.class);
    target.fileDetails = Utils.findRequiredViewAsType(source, R.id.file_details, "field 'fileDetails'", ConstraintLayout.class);
    target.fileRemarks = Utils.findRequiredViewAsType(source, R.id.file_remarks, "field 'fileRemarks'", TextView.class);
    // The collection text is both a field and a click target, so it is found once, cast, and given
    // a debouncing listener that suppresses rapid repeat clicks before calling onClick.
    view = Utils.findRequiredView(source, R.id.file_collection, "field 'fileCollection' and method 'onClick'");
    target.fileCollection = Utils.castView(view, R.id.file_collection, "field 'fileCollection'", TextView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.fileSmart = Utils.findRequiredViewAsType(source, R.id.file_smart, "field 'fileSmart'", SmartRefreshLayout.class);
    // The return image has no field, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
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
    FileDetailsActivity target = this.target;
    // A second call throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileName = null;
    target.fileType = null;
    target.fileUsername = null;
    target.fileTime = null;
    target.fileStatus = null;
    target.fileExamination = null;
    target.fileDetails = null;
    target.fileRemarks = null;
    target.fileCollection = null;
    target.scrollContent = null;
    target.fileSmart = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, each of which
    // captures the activity.
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
