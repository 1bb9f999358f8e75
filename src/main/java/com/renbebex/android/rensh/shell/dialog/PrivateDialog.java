/*
 * Keeps one shared instance that shows a modal dialog built from a layout, makes two fixed
 * character ranges of its message tappable, and passes taps on those ranges and on the confirm and
 * cancel controls to one registered listener. Callers register the listener with
 * setOnTipItemClickListener, then call create or showConnectDialog. The instance holds at most one
 * dialog at a time. A cancel tap records the time, so a show request within 500 ms of it is
 * dropped.
 */
package com.renbebex.android.rensh.shell.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renbebex.android.rensh.shell.R;

public class PrivateDialog {
    /**
     * Created lazily by getInstance and shared by every caller, so the listener and the held
     * dialog persist between shows.
     */
    private static PrivateDialog instance;
    private AlertDialog tipDialog;
    private String title = "温馨提示";
    private String message;
    private String sure;
    private String cancel;
    private PrivateDialog.OnTipItemClickListener listener;
    /**
     * Elapsed-realtime milliseconds of the last cancel tap; starting at 0, the first show passes
     * once the device has been up over 500 ms.
     */
    private float clickTimer = 0f;

    public static PrivateDialog getInstance() {
        if (instance == null) {
            synchronized (PrivateDialog.class) {
                if (instance == null) {
                    instance = new PrivateDialog();
                }
            }
        }
        return instance;
    }

    public void showConnectDialog(Context context) {
        // Closes any held dialog first, even when the check below then returns without opening a
        // new one.
        dismiss();
        //防连点
        if (SystemClock.elapsedRealtime() - clickTimer < 500.0F) {
            // Example: cancel tapped at 10000 ms, a show at 10300 is 300 ms later and returns
            // here; one at 10600 proceeds.
            return;
        }
        tipDialog = new AlertDialog.Builder(context).create();
        tipDialog.setCanceledOnTouchOutside(false);//点击对话框之外不关闭
        //设置样式
        View view = LayoutInflater.from(context).inflate(R.layout.klqq_private_dialog, null, false);
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        TextView tvMessage = view.findViewById(R.id.dialog_message);
        TextView tvCancel = view.findViewById(R.id.dialog_cancel);
        Button tvSure = view.findViewById(R.id.dialog_confirg);
        /**
         *  设置部分文本点击事件
         */
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvMessage.getText().toString());
        ClickableSpan clickableSpan1 = new Clickable(context, 1);
        // Characters 142 to 147 become the first link (userClick) and 149 to 154 the second
        // (termsClick); the layout's message must be at least 155 characters long or setSpan
        // throws.
        spannableString.setSpan(clickableSpan1, 142, 148, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new Clickable(context, 2);
        spannableString.setSpan(clickableSpan2, 149, 155, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMessage.setText(spannableString);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());//支持超链接点击

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTimer = SystemClock.elapsedRealtime();
                // The dialog closes before the callback, and since clickTimer was just set, a show
                // requested from cancelClick is dropped by the 500 ms check.
                dismiss();
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        });
        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.sureClick();
                }
            }
        });
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes only the search key; other keys pass on, and the back key cannot close
                // the dialog because setCancelable(false) follows.
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_blue_bright);
        tipDialog.show();
        tipDialog.setCancelable(false);
        // The custom view goes in after show because the alert installs its own layout when first
        // shown, which would replace a view set earlier.
        tipDialog.getWindow().setContentView(view);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = tipDialog.getWindow().getAttributes();
        // Example: a 1080 px wide display gives a dialog 864 px wide.
        p.width = (int) (display.getWidth() * 0.8);//设置dialog宽度为屏幕的0.8
        tipDialog.getWindow().setAttributes(p);
    }

    /**
     * Inner class, so it reads the outer listener at tap time and a listener registered after show
     * still receives taps; mNum 1 calls userClick and any other value calls termsClick.
     */
    class Clickable extends ClickableSpan {
        Context mContext;
        Integer mNum;

        public Clickable() {
        }

        public Clickable(Context context, Integer num) {
            super();
            mContext = context;
            mNum = num;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                if (mNum == 1) {
                    listener.userClick();
                } else {
                    listener.termsClick();
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.bsdxg_private_text_color));//设置文本颜色
            ds.setUnderlineText(false);
        }
    }

    //销毁
    public void dismiss() {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
    }

    public interface OnTipItemClickListener {
        void userClick();

        void termsClick();

        void sureClick();

        void cancelClick();
    }

    /**
     * 回调
     */
    public PrivateDialog setOnTipItemClickListener(PrivateDialog.OnTipItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public PrivateDialog title(String title) {
        this.title = title;
        return this;
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public void create(Context context) {
        showConnectDialog(context);
    }
}
