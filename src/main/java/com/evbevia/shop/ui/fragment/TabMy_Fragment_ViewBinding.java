/*
 * Binds twenty-nine views found under a root view to fields of the target. It also attaches a
 * debounced click listener to nineteen views, and every one of those listeners calls the target's
 * single onViewClicked. Seventeen of the clickable views are also target fields. The other two,
 * wxinvitefriends and AboutUs, are looked up only to receive a listener and are held solely by
 * this binding. unbind reverses both steps and may run only once, and the listener views kept in
 * this class are what let it remove the listeners after the target's fields are cleared.
 */
package com.evbevia.shop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;
import com.evbevia.shop.view.CircleImageView;

public class TabMy_Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which reads it to decide whether the
   * bindings are still live.
   */
  private TabMy_Fragment target;

  /**
   * Each of these nineteen View fields matches one listener registered in the constructor, so
   * unbind can find exactly the views it must detach.
   */
  private View nameView;

  private View viewallView;

  private View unpaidView;

  private View contributionvalueView;

  private View daifahuoView;

  private View daishouhuoView;

  private View completedView;

  private View civheadView;

  /**
   * The layout id and the target field are both Commission, while this field is commissionView.
   * The two are paired only by the constructor statement that assigns it.
   */
  private View commissionView;

  private View addressView;

  private View invitefriendsView;

  private View callcenterView;

  private View myfavoriteView;

  private View useragreementView;

  private View privacyagreementView;

  private View integratingtaskView;

  private View invitationView;

  private View wxinvitefriendsView;

  /**
   * Like wxinvitefriendsView, this field has no matching target field, so this reference is the
   * only way unbind reaches the view.
   */
  private View aboutUsView;

  /**
   * target is final so the anonymous listeners can capture it. source is the root under which
   * every id must be found; a failed lookup throws and stops the constructor, with the earlier
   * fields already assigned.
   */
  public TabMy_Fragment_ViewBinding(final TabMy_Fragment target, View source) {
    this.target = target;

    View view;
    // header and refreshLayout are bound as separate fields, and the constructor does not connect
    // them.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.tvv = Utils.findRequiredViewAsType(source, R.id.tvv, "field 'tvv'", ImageView.class);
    // The view is looked up once as a plain View, cast into the typed field, and kept for unbind.
    // The error text names both the field and the method because both depend on this view.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    // The debounced listener ignores taps that arrive before it re-enables, so a double tap
    // produces one call. The handler receives only the clicked view and must tell the nineteen
    // sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewall, "field 'viewall' and method 'onViewClicked'");
    target.viewall = Utils.castView(view, R.id.viewall, "field 'viewall'", TextView.class);
    viewallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.r = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.unpaid, "field 'unpaid' and method 'onViewClicked'");
    // unpaid, daifahuo and daishouhuo are cast to RelativeLayout rather than TextView, so the
    // layout must declare those ids as RelativeLayout or a subclass, or castView throws.
    target.unpaid = Utils.castView(view, R.id.unpaid, "field 'unpaid'", RelativeLayout.class);
    unpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contributionvalue, "field 'contributionvalue' and method 'onViewClicked'");
    target.contributionvalue = Utils.castView(view, R.id.contributionvalue, "field 'contributionvalue'", TextView.class);
    contributionvalueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The numcornermark fields get no listener; this binding only assigns them and later clears
    // them.
    target.numcornermark = Utils.findRequiredViewAsType(source, R.id.numcornermark, "field 'numcornermark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daifahuo, "field 'daifahuo' and method 'onViewClicked'");
    target.daifahuo = Utils.castView(view, R.id.daifahuo, "field 'daifahuo'", RelativeLayout.class);
    daifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.numcornermark2 = Utils.findRequiredViewAsType(source, R.id.numcornermark2, "field 'numcornermark2'", TextView.class);
    target.numcornermark3 = Utils.findRequiredViewAsType(source, R.id.numcornermark3, "field 'numcornermark3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daishouhuo, "field 'daishouhuo' and method 'onViewClicked'");
    target.daishouhuo = Utils.castView(view, R.id.daishouhuo, "field 'daishouhuo'", RelativeLayout.class);
    daishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed, "field 'completed' and method 'onViewClicked'");
    target.completed = Utils.castView(view, R.id.completed, "field 'completed'", TextView.class);
    completedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civhead, "field 'civhead' and method 'onViewClicked'");
    // civhead is cast to CircleImageView, so a layout that declares this id as a plain ImageView
    // fails the cast here.
    target.civhead = Utils.castView(view, R.id.civhead, "field 'civhead'", CircleImageView.class);
    civheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.im_gif = Utils.findRequiredViewAsType(source, R.id.im_gif, "field 'im_gif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Commission, "field 'Commission' and method 'onViewClicked'");
    target.Commission = Utils.castView(view, R.id.Commission, "field 'Commission'", TextView.class);
    commissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitefriends, "field 'invitefriends' and method 'onViewClicked'");
    target.invitefriends = Utils.castView(view, R.id.invitefriends, "field 'invitefriends'", TextView.class);
    invitefriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.callcenter, "field 'callcenter' and method 'onViewClicked'");
    target.callcenter = Utils.castView(view, R.id.callcenter, "field 'callcenter'", TextView.class);
    callcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfavorite, "field 'myfavorite' and method 'onViewClicked'");
    target.myfavorite = Utils.castView(view, R.id.myfavorite, "field 'myfavorite'", TextView.class);
    myfavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.useragreement, "field 'useragreement' and method 'onViewClicked'");
    target.useragreement = Utils.castView(view, R.id.useragreement, "field 'useragreement'", TextView.class);
    useragreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyagreement, "field 'privacyagreement' and method 'onViewClicked'");
    target.privacyagreement = Utils.castView(view, R.id.privacyagreement, "field 'privacyagreement'", TextView.class);
    privacyagreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.integratingtask, "field 'integratingtask' and method 'onViewClicked'");
    target.integratingtask = Utils.castView(view, R.id.integratingtask, "field 'integratingtask'", TextView.class);
    integratingtaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.behalfType = Utils.findRequiredViewAsType(source, R.id.behalfType, "field 'behalfType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Invitation, "field 'Invitation' and method 'onViewClicked'");
    target.Invitation = Utils.castView(view, R.id.Invitation, "field 'Invitation'", TextView.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inheritname = Utils.findRequiredViewAsType(source, R.id.inheritname, "field 'inheritname'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The message names only the method because no target field receives this view. A missing id
    // still throws, even though the target never holds the view.
    view = Utils.findRequiredView(source, R.id.wxinvitefriends, "method 'onViewClicked'");
    wxinvitefriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.AboutUs, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local first and then nulling this.target means a second call hits
    // the check and throws IllegalStateException instead of clearing the fields twice.
    TabMy_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-nine fields assigned in the constructor are reset, so the target holds no views
    // once unbound.
    target.header = null;
    target.tvv = null;
    target.name = null;
    target.phone = null;
    target.viewall = null;
    target.r = null;
    target.unpaid = null;
    target.contributionvalue = null;
    target.numcornermark = null;
    target.daifahuo = null;
    target.numcornermark2 = null;
    target.numcornermark3 = null;
    target.daishouhuo = null;
    target.completed = null;
    target.civhead = null;
    target.im_gif = null;
    target.Commission = null;
    target.address = null;
    target.invitefriends = null;
    target.callcenter = null;
    target.myfavorite = null;
    target.useragreement = null;
    target.privacyagreement = null;
    target.integratingtask = null;
    target.behalfType = null;
    target.Invitation = null;
    target.inheritname = null;
    target.ll = null;
    target.refreshLayout = null;

    // These View references live in the binding, not on the target, so they survive the field
    // resets above. Each listener captures the target, so leaving one attached would keep the
    // target reachable from that view.
    nameView.setOnClickListener(null);
    nameView = null;
    viewallView.setOnClickListener(null);
    viewallView = null;
    unpaidView.setOnClickListener(null);
    unpaidView = null;
    contributionvalueView.setOnClickListener(null);
    contributionvalueView = null;
    daifahuoView.setOnClickListener(null);
    daifahuoView = null;
    daishouhuoView.setOnClickListener(null);
    daishouhuoView = null;
    completedView.setOnClickListener(null);
    completedView = null;
    civheadView.setOnClickListener(null);
    civheadView = null;
    commissionView.setOnClickListener(null);
    commissionView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    invitefriendsView.setOnClickListener(null);
    invitefriendsView = null;
    callcenterView.setOnClickListener(null);
    callcenterView = null;
    myfavoriteView.setOnClickListener(null);
    myfavoriteView = null;
    useragreementView.setOnClickListener(null);
    useragreementView = null;
    privacyagreementView.setOnClickListener(null);
    privacyagreementView = null;
    integratingtaskView.setOnClickListener(null);
    integratingtaskView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    // The two listener-only views are detached the same way. Skipping them would let clicks on
    // wxinvitefriends and AboutUs still call onViewClicked after unbind.
    wxinvitefriendsView.setOnClickListener(null);
    wxinvitefriendsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
