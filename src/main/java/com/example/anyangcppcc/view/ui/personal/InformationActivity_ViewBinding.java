/*
 * Binds the seventeen view fields of InformationActivity to views found in source, and sends
 * clicks on img_return to its no-argument onClick. unbind clears those fields and the listener. It
 * may run only once, since it nulls target and throws when target is already null. The
 * constructors must run after the activity's layout is set, or the required lookups throw.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View view2131296625;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Looks up views in the decor view, which holds the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both presence and class, so a layout change that drops or retypes one of
    // these ids fails here at bind time, with the field name in the message.
    target.infoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'infoImg'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardDuties = Utils.findRequiredViewAsType(source, R.id.card_duties, "field 'cardDuties'", TextView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoSex = Utils.findRequiredViewAsType(source, R.id.info_sex, "field 'infoSex'", TextView.class);
    target.infoMobile = Utils.findRequiredViewAsType(source, R.id.info_mobile, "field 'infoMobile'", TextView.class);
    target.infoParty = Utils.findRequiredViewAsType(source, R.id.info_party, "field 'infoParty'", TextView.class);
    target.infoCommittee = Utils.findRequiredViewAsType(source, R.id.info_committee, "field 'infoCommittee'", TextView.class);
    target.infoKoji = Utils.findRequiredViewAsType(source, R.id.info_koji, "field 'infoKoji'", TextView.class);
    target.infoNative = Utils.findRequiredViewAsType(source, R.id.info_native, "field 'infoNative'", TextView.class);
    target.infoPost = Utils.findRequiredViewAsType(source, R.id.info_post, "field 'infoPost'", TextView.class);
    target.infoEducation = Utils.findRequiredViewAsType(source, R.id.info_education, "field 'infoEducation'", TextView.class);
    target.infoNation = Utils.findRequiredViewAsType(source, R.id.info_nation, "field 'infoNation'", TextView.class);
    target.infoBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'infoBirthday'", TextView.class);
    target.inFoCircles = Utils.findRequiredViewAsType(source, R.id.info_circles, "field 'inFoCircles'", TextView.class);
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", TextView.class);
    target.workTime = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'workTime'", TextView.class);
    // img_return has no field; the view is kept in view2131296625 only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    // The debouncing wrapper ignores a click that comes too soon after the last one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view because it is bound to this single id.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws, as target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity holds no views after unbind.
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
    target.infoNation = null;
    target.infoBirthday = null;
    target.inFoCircles = null;
    target.contactAddress = null;
    target.workTime = null;

    // Taking the listener off drops its reference to target.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
