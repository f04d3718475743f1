package com.lorretec;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.mwh.th.live.R;

public final class AboutDialog extends BaseDialog {

    public AboutDialog(Context context) {
        super(context);

        // set layout
        setContentView(R.layout.dialog_about);


        TextView title1 = findViewById(R.id.title1);
        SpanUtils spanUtils = new SpanUtils(title1);
        String firstSpan = StringDecoder.decode("", "");
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        spanUtils.OooO0O0_2 = firstSpan;
        spanUtils.OooOOO0 = true;
        spanUtils.OooO0Oo = Color.RED;
        String secondSpan = StringDecoder.decode("", "");
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        spanUtils.OooO0O0_2 = secondSpan;
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        spanUtils.OooO0O0_2 = "\n";
        String lastSpan = StringDecoder.decode("", "");
        spanUtils.OooO0O0();
        spanUtils.OooOo0o = 0;
        spanUtils.OooO0O0_2 = lastSpan;
        spanUtils.OooO0OO();


    }

}
