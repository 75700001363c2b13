/*
 * Countdown button: start() loads the duration into mLastMillis and posts a message. Each handled
 * message disables the view, shows the whole seconds left, subtracts one interval and reposts
 * itself, until the remaining time is no longer positive and the view is re-enabled with the hint
 * text. Pending ticks are dropped on detach or through removeMessages.
 */
package com.example.anyangcppcc.customView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.example.anyangcppcc.R;

/**
 * 倒计时按钮
 */
public class CountDownTextView extends AppCompatTextView {

    private long mCountDownMillis;
    private String mHintText;   //重新发送时的提示语
    private long mIntervalMillis;
    //-----------------------------------------handler机制的少数参数----------------
    private final int MSG_WHAT_START = 10010;
    /**
     * Remaining milliseconds; ticking continues only while this is above zero, so a negative value
     * after an uneven last step still ends the count.
     */
    private long mLastMillis;

    @ColorRes private int usableColorId = R.color.app_title_color;
    @ColorRes private int unusableColorId=R.color.darker_gray;

    public CountDownTextView(Context context) {
        super(context);
        mHintText = "重新发送";
        mCountDownMillis = 45000;
        mIntervalMillis = 1000;
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHintText = "重新发送";
        mCountDownMillis = 45000;
        mIntervalMillis = 1000;
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHintText = "重新发送";
        mCountDownMillis = 45000;
        mIntervalMillis = 1000;
    }


    /**
     * Color and clickability change only when the clickable state actually flips, so repeated
     * ticks just refresh the seconds text, and the hint text is likewise set only on that flip.
     */
    public void setUsable(boolean usable) {
        if (usable) {
            if (!isClickable()) {
                setClickable(usable);
                setTextColor(ContextCompat.getColor(getContext(),usableColorId));
                setText(mHintText);
            }
        } else {
            if (isClickable()) {
                setClickable(usable);
                setTextColor(ContextCompat.getColor(getContext(),unusableColorId));
            }
            setText(mLastMillis / 1000 + "秒");
        }
    }

    /**
     * The stored ids take effect at the next clickable change in setUsable.
     */
    public void setCountDownColor(@ColorRes int usableColor,@ColorRes int unusableColorId){
        this.usableColorId=usableColor;
        this.unusableColorId=unusableColorId;
    }

    public void setCountDownMillis(long mCountDownMillis) {
        this.mCountDownMillis = mCountDownMillis;
    }

    public void start() {
        //不考虑毫秒级误差。
        mLastMillis = mCountDownMillis;
        mHandler.sendEmptyMessage(MSG_WHAT_START);
    }

    /**
     * 移除待处理的倒计时消息，停止倒计时
     */
    public void removeMessages() {
        mHandler.removeMessages(MSG_WHAT_START);
    }

    /**
     * Zeroing the remaining time makes the next handled message re-enable the view right away.
     */
    public void reset() {
        mLastMillis = 0;
        mHandler.sendEmptyMessage(MSG_WHAT_START);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(MSG_WHAT_START);
    }

    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_START) {
                // The text is set before subtracting, so with 45000 ms and 1000 ms steps the view
                // shows 45秒 down to 1秒, and the 46th message re-enables it after about 45 seconds.
                if (mLastMillis > 0) {
                    setUsable(false);
                    mLastMillis -= mIntervalMillis;
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);
                } else {
                    setUsable(true);
                }
            }
        }
    };
}
