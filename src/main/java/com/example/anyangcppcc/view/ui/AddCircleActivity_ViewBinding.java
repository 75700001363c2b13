/*
 * Connects AddCircleActivity to its layout. The constructor finds the text field and the photo
 * grid by id and stores them in the activity. It routes taps on the return and submit views to the
 * activity's onClick through debouncing listeners. unbind clears the activity's fields and
 * detaches both listeners, and a second call throws.
 */
package com.example.anyangcppcc.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class AddCircleActivity_ViewBinding implements Unbinder {
  private AddCircleActivity target;

  /**
   * Kept so unbind can remove the return view's listener.
   */
  private View view2131296625;

  /**
   * Kept so unbind can remove the submit view's listener.
   */
  private View view2131296324;

  @UiThread
  public AddCircleActivity_ViewBinding(AddCircleActivity target) {
    // This form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCircleActivity_ViewBinding(final AddCircleActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing or a view has the wrong type.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", XEditText.class);
    target.circleContentImg = Utils.findRequiredViewAsType(source, R.id.circle_content_img, "field 'circleContentImg'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_circle, "method 'onClick'");
    view2131296324 = view;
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
    AddCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.editContent = null;
    target.circleContentImg = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
