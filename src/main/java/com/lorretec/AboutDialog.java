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
        SpanUtils spanUtils = SpanUtils.with(title1);
        String firstSpan = StringDecoder.decode("", "");
        spanUtils.append(firstSpan).setBold().setForegroundColor(Color.RED);
        String secondSpan = StringDecoder.decode("", "");
        spanUtils.append(secondSpan);
        spanUtils.append("\n");
        String lastSpan = StringDecoder.decode("", "");
        spanUtils.append(lastSpan);
        spanUtils.create();


    }

}
