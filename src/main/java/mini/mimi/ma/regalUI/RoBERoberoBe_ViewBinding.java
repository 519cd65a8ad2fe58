/*
 * Binds the purchase screen's views and click handlers for ButterKnife. The constructor looks up
 * each required view by id under the source view, assigns it to the activity's fields, and wires
 * the buy label, privacy button and terms button to onBuyClick, onPrivacyClick and onTermsClick.
 * unbind reverses this by clearing the fields and listeners. It needs the layout already set,
 * which is why ButterKnife.bind follows setContentView in onCreate.
 */
package mini.mimi.ma.regalUI;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mini.mimi.ma.R;

public class RoBERoberoBe_ViewBinding implements Unbinder {
  private RoBERoberoBe target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View buyView;
  private View privacyView;
  private View termsView;

  public RoBERoberoBe_ViewBinding(RoBERoberoBe target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RoBERoberoBe_ViewBinding(final RoBERoberoBe target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.tmbb_iids, "field 'videoView'", VideoView.class);
    // findRequiredView throws if the id is absent, and this description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tmbb_i_txt, "field 'buyLabel' and method 'onBuyClick'");
    target.buyLabel = Utils.castView(view, R.id.tmbb_i_txt, "field 'buyLabel'", TextView.class);
    buyView = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession before
    // calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    target.introPriceText = Utils.findRequiredViewAsType(source, R.id.tmbb_ill_ka_le, "field 'introPriceText'", TextView.class);
    target.subPriceText = Utils.findRequiredViewAsType(source, R.id.tmbb_ill_x, "field 'subPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tmbb_ill_aip, "field 'privacyButton' and method 'onPrivacyClick'");
    target.privacyButton = Utils.castView(view, R.id.tmbb_ill_aip, "field 'privacyButton'", Button.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tmbb_ilu, "field 'termsButton' and method 'onTermsClick'");
    target.termsButton = Utils.castView(view, R.id.tmbb_ilu, "field 'termsButton'", Button.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoBERoberoBe target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.buyLabel = null;
    target.introPriceText = null;
    target.subPriceText = null;
    target.privacyButton = null;
    target.termsButton = null;

    // The listeners reach the activity through target, so they are removed before the view
    // references are dropped.
    buyView.setOnClickListener(null);
    buyView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
