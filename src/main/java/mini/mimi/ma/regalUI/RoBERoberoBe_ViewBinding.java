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

  private View buyView;
  private View privacyView;
  private View termsView;

  public RoBERoberoBe_ViewBinding(RoBERoberoBe target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoBERoberoBe_ViewBinding(final RoBERoberoBe target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.tmbb_iids, "field 'cnde'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.tmbb_i_txt, "field 'cefhn' and method 'tmB173tnClick'");
    target.buyLabel = Utils.castView(view, R.id.tmbb_i_txt, "field 'cefhn'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmB173tnClick();
      }
    });
    target.introPriceText = Utils.findRequiredViewAsType(source, R.id.tmbb_ill_ka_le, "field 'yeuce'", TextView.class);
    target.subPriceText = Utils.findRequiredViewAsType(source, R.id.tmbb_ill_x, "field 'ceuncje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tmbb_ill_aip, "field 'uh3rnd3' and method 'tmbbBtppClick'");
    target.privacyButton = Utils.castView(view, R.id.tmbb_ill_aip, "field 'uh3rnd3'", Button.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmbbBtppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tmbb_ilu, "field 'uhcrinrf' and method 'tmbbBtntuClick'");
    target.termsButton = Utils.castView(view, R.id.tmbb_ilu, "field 'uhcrinrf'", Button.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmbbBtntuClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoBERoberoBe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.buyLabel = null;
    target.introPriceText = null;
    target.subPriceText = null;
    target.privacyButton = null;
    target.termsButton = null;

    buyView.setOnClickListener(null);
    buyView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
