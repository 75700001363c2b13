/*
 * Connects the member details activity to its layout. Each annotated field gets the view with the
 * matching id, checked to be the right type, and clicks on the mobile row and the return button
 * call the activity's onClick. The constructor keeps those two clickable views so unbind can
 * remove their listeners after nulling every bound field. unbind may run only once per binding,
 * because a second call throws.
 */
package com.example.anyangcppcc.view.ui.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  private UserDetailsActivity target;

  private View view7f090171;

  private View view7f09017e;

  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // Searches the whole window from the decor view, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, with the given field description in its message, if the id is
    // absent or the view has another type.
    target.infoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'infoImg'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardDuties = Utils.findRequiredViewAsType(source, R.id.card_duties, "field 'cardDuties'", TextView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoSex = Utils.findRequiredViewAsType(source, R.id.info_sex, "field 'infoSex'", TextView.class);
    // The mobile row is both a bound field and a click target. It is found once and then cast to
    // TextView, and the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.info_mobile, "field 'infoMobile' and method 'onClick'");
    target.infoMobile = Utils.castView(view, R.id.info_mobile, "field 'infoMobile'", TextView.class);
    view7f09017e = view;
    // Debouncing drops rapid repeated taps, so a quick double tap on the mobile row asks to call
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoParty = Utils.findRequiredViewAsType(source, R.id.info_party, "field 'infoParty'", TextView.class);
    target.infoCommittee = Utils.findRequiredViewAsType(source, R.id.info_committee, "field 'infoCommittee'", TextView.class);
    target.infoKoji = Utils.findRequiredViewAsType(source, R.id.info_koji, "field 'infoKoji'", TextView.class);
    target.infoNative = Utils.findRequiredViewAsType(source, R.id.info_native, "field 'infoNative'", TextView.class);
    target.infoPost = Utils.findRequiredViewAsType(source, R.id.info_post, "field 'infoPost'", TextView.class);
    target.infoEducation = Utils.findRequiredViewAsType(source, R.id.info_education, "field 'infoEducation'", TextView.class);
    target.infoArea = Utils.findRequiredViewAsType(source, R.id.info_area, "field 'infoArea'", TextView.class);
    target.infoNation = Utils.findRequiredViewAsType(source, R.id.info_nation, "field 'infoNation'", TextView.class);
    target.infoBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'infoBirthday'", TextView.class);
    target.inFoCircles = Utils.findRequiredViewAsType(source, R.id.info_circles, "field 'inFoCircles'", TextView.class);
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", TextView.class);
    target.workTime = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'workTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view7f090171 = view;
    // Back clicks go through the same onClick, which tells the two views apart by id.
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
    UserDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.infoImg = null;
    target.cardName = null;
    target.cardDuties = null;
    target.infoName = null;
    target.infoSex = null;
    target.infoMobile = null;
    target.infoParty = null;
    target.infoCommittee = null;
    target.infoKoji = null;
    target.infoNative = null;
    target.infoPost = null;
    target.infoEducation = null;
    target.infoArea = null;
    target.infoNation = null;
    target.infoBirthday = null;
    target.inFoCircles = null;
    target.contactAddress = null;
    target.workTime = null;

    // Listeners are removed so the views no longer call into the released activity.
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
