/*
 * Turns an EditText into a tap-to-pick single-choice field: typing, focus, long press and text
 * selection are turned off, and a tap opens an OptionsPickerView listing values. Each value pairs
 * by index with an entry in keys. setValue turns the chosen index into a key, and setKey stores
 * it, shows the matching value as text and notifies the OnValueChangedListener. getPosition maps
 * the current key back to an index for preselection and display. Keys and values may be set in
 * either order, since setValueList and setKey each fill in the text once the other side is
 * present.
 */
package com.rd.views.textView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

import unnamed.AndroidUtils;

/**
 * @{功能描述} 用作单选
 */
public class SingleSelectorView extends AppCompatEditText {

    private String key;//获取的数据

    private List<String> keys, values;//对应的key以及对应的值，都是字符串，一般数量吻合

    private int buttonColor = Color.BLUE;//按钮颜色,看需求是否设置

    private boolean valueListSet;//值集合已设置，点击时重新创建选择器

    private boolean keyInitialized;//标记是否赋了第一个值

    private OnValueChangedListener listener;

    public SingleSelectorView(Context context) {
        super(context);
        initView(context);
    }

    public SingleSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        setFocusable(false);
        setBackgroundColor(Color.TRANSPARENT);//底色透明

        //点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {

                // keys must be at least as long as values, so that every index the picker can
                // return has a key.
                if (values == null || keys == null ||
                        values.isEmpty() ||
                        keys.size() < values.size()) {//如果值的集合为空，则直接返回，不弹出选择
                    return;
                } else {
                    AndroidUtils.hideKeyboard();

                    // The picker is kept in the view's tag between clicks.
                    OptionsPickerView pickerView = (OptionsPickerView) v.getTag();

                    // values only becomes non-null through setValueList, which also sets
                    // valueListSet, and nothing clears the flag. So every click that reaches here
                    // builds a new picker, preselecting the current key's index.
                    if (pickerView == null || valueListSet) {
                        Activity act = AndroidUtils.getActivity(v);

                        pickerView = new OptionsPickerView.Builder(act, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 is the chosen index in values.
                                setValue(options1);
                            }
                        }).setSubmitColor(buttonColor)
                                .setCancelColor(buttonColor)
                                .setSelectOptions(getPosition())
                                .build();
                        pickerView.setPicker(values);
                        v.setTag(pickerView);
                    }
                    pickerView.show();//展示
                }
            }
        });

        // Returning false from onCreateActionMode stops the copy and paste bar from appearing.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        setLongClickable(false);
        setTextIsSelectable(false);
        // No soft keyboard entry is possible. Together with setFocusable(false), this means a tap
        // is delivered as a click.
        setInputType(InputType.TYPE_NULL);

    }

    public void setKeyList(List<String> keys) {
        this.keys = keys;
    }

    //设置对应的值集合
    public void setValueList(List<String> values) {
        this.values = values;
        valueListSet = true;
        // Covers a key set before values existed: the text appears once values arrive.
        if (keyInitialized && values != null && values.size() > getPosition()) {
            setText(values.get(getPosition()));
        }
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    //通过索引设置key和值
    private void setValue(int index) {
        //设置key
        if (keys != null && keys.size() > index) {
            setKey(keys.get(index));
        }

        //设置value
        if (values != null && values.size() > index && keyInitialized) {
            // Uses getPosition, the first index holding the selected key, rather than index. With
            // keys [a, b, a], choosing index 2 shows values[0].
            setText(values.get(getPosition()));
        }
    }

    /**
     * Returns the first index whose entry equals key. It returns 0 when keys is null or empty,
     * when key is empty, or when nothing matches: keys [a, b, c] with key b gives 1, and key z
     * gives 0.
     */
    private int getPosition() {

        //获取key的位置，未找到时返回0
        int index = 0;
        if (keys == null || keys.isEmpty() || TextUtils.isEmpty(key)) {
            return index;
        } else {
            for (String str : keys) {
                if (str.equals(key)) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    public void setOnValChanged(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        // Null or empty keys are ignored.
        if (!TextUtils.isEmpty(key)) {
            if (!key.equals(this.key) || !keyInitialized) {//当第一次选择且key 不为空的时候，设置值

                this.key = key;

                // Every new key sets the text here, and the flag goes from false to true only
                // once.
                int newIndex = getPosition();
                if (values != null && values.size() > newIndex) {
                    setText(values.get(newIndex));
                }
                keyInitialized = true;

                if (listener != null) {
                    // Fires for programmatic calls too, including the first key set, but not when
                    // the same key is set again.
                    listener.onValueChanged(SingleSelectorView.this, key);
                }
            }
        }
    }

    public interface OnValueChangedListener {
        void onValueChanged(SingleSelectorView picker, String key);
    }
}
