/*
 * Stacks the base row over a slider bound to max and value.
 */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for androidx.preference.SeekBarPreference: a framework preference row with a slider
 * from 0 to android:max that persists its int when moved.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
    private final int max;
    private int value;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    /** Sets and persists the value. */
    public void setValue(int value) {
        // Unlike androidx, this stub neither clamps to min and max nor skips an unchanged value.
        this.value = value;
        persistInt(value);
        notifyChanged();
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(super.onCreateView(parent));
        SeekBar slider = new SeekBar(getContext());
        slider.setId(android.R.id.progress);
        row.addView(slider);
        return row;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar slider = view.findViewById(android.R.id.progress);
        slider.setMax(max);
        slider.setProgress(value);
        slider.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar slider, int progress, boolean fromUser) {
        if (fromUser) setValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar slider) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar slider) {
    }
}
