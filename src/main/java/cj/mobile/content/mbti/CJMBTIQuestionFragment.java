/*
 * Shows one questionnaire question with two radio choices, a native express ad, and a next button.
 * The button's label and action depend on whether this is the last question and whether its
 * 1-based position is a multiple of rewardInterval. setData must run before the view is created,
 * because initView reads bean and rewardInterval. The chosen code (ia for A, ib for B) goes to the
 * listener's reward when the label starts with the video prefix, and to next otherwise.
 */
package cj.mobile.content.mbti;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cj.ad.ly.R;
import cj.mobile.CJNativeExpress;
import cj.mobile.listener.CJNativeExpressListener;

public class CJMBTIQuestionFragment extends Fragment {
    public Activity activity;
    public MBTIQuestionBean bean;
    public QuestionListener listener;
    public CJNativeExpress cwNativeExpress = new CJNativeExpress();
    public String nativeExpressId;
    public RadioGroup rgOption;
    public RadioButton rbOptionA;
    public RadioButton rbOptionB;
    public TextView tvNext;
    public TextView tvQuestion;
    public FrameLayout flNativeExpress;
    public int rewardInterval;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the stored activity's inflater and no parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.ly_fragment_mbti_question, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ad is sized to the container's width; before layout that width is 0, so loading
        // waits for the first global layout, and the listener removes itself so it loads only
        // once.
        if (flNativeExpress.getWidth() == 0) {
            flNativeExpress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showAd();
                    flNativeExpress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            showAd();
        }

    }

    public void initView(View view) {
        rgOption = view.findViewById(R.id.rg_option);
        rbOptionA = view.findViewById(R.id.rb_optionA);
        rbOptionB = view.findViewById(R.id.rb_optionB);
        tvNext = view.findViewById(R.id.tv_next);
        tvQuestion = view.findViewById(R.id.tv_question);
        flNativeExpress = view.findViewById(R.id.fl_native_express);
        // Example: with rewardInterval 3, index 2 gives 3 % 3 == 0 and a video label; index 11
        // with all 11 is the final question.
        if (bean.getIndex() == bean.getAll()) {
            if ((bean.getIndex() + 1) % rewardInterval == 0) {
                tvNext.setText("观看视频查结果");
            } else {
                tvNext.setText("查看结果");
            }
        } else {
            if ((bean.getIndex() + 1) % rewardInterval == 0) {
                tvNext.setText("观看视频下一题");
            } else {
                tvNext.setText("下一题");
            }
        }
        // Example: index 0 with all 11 renders "1/12. " before the question text.
        tvQuestion.setText((bean.getIndex() + 1) + "/" + (bean.getAll() + 1) + ". " + bean.getQ());
        rbOptionA.setText(bean.getA());
        rbOptionB.setText(bean.getB());
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rgOption.getCheckedRadioButtonId() == R.id.rb_optionA) {
                    // The branch is chosen by the label prefix set above, so the label texts and
                    // this check must stay in step.
                    if (tvNext.getText().toString().startsWith("观看视频")) {
                        listener.reward(bean.getIndex(), bean.getIa());
                    } else {
                        listener.next(bean.getIndex(), bean.getIa());
                    }
                } else if (rgOption.getCheckedRadioButtonId() == R.id.rb_optionB) {
                    if (tvNext.getText().toString().startsWith("观看视频")) {
                        listener.reward(bean.getIndex(), bean.getIb());
                    } else {
                        listener.next(bean.getIndex(), bean.getIb());
                    }
                } else {
                    // With nothing selected, only a toast appears and the listener is not called.
                    Toast.makeText(activity, "选中选项后才能看下一题", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public CJMBTIQuestionFragment setData(Activity activity, String nativeExpressId, MBTIQuestionBean bean, int rewardInterval, QuestionListener listener) {
        this.activity = activity;
        this.bean = bean;
        this.listener = listener;
        this.nativeExpressId = nativeExpressId;
        this.rewardInterval = rewardInterval;
        return this;
    }

    public void showAd() {
        // Passes a height of 0 with the measured width; loadSuccess clears the container first, so
        // repeated onStart loads replace the ad instead of stacking.
        cwNativeExpress.loadAd(activity, flNativeExpress.getWidth(), 0, nativeExpressId, new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View view) {
                flNativeExpress.removeAllViews();
                flNativeExpress.addView(view);
            }

            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void onShow(View view) {
            }

            @Override
            public void onClick(View view) {
            }

            @Override
            public void onClose(View view) {
            }
        });
    }
}
