package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.LiveSourceBean;

/** The dialog's add button: hands the typed source to the dialog through the event bus. */
public final class SubmitClickListener implements View.OnClickListener {
    private final LiveSourceSelectDialog dialog;

    public SubmitClickListener(LiveSourceSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Shares push with PushServer, so typed and pushed sources take the same path.
        push(dialog.sourceNameInput.getText().toString(), dialog.sourceUrlInput.getText().toString());
    }

    /** Posts a new source as EventMessage 15; an empty url does nothing. */
    static void push(String name, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        LiveSourceBean bean = new LiveSourceBean();
        // A missing name becomes empty; the url keeps its surrounding whitespace.
        bean.setSourceName(name == null ? "" : name);
        bean.setSourceUrl(url);
        EventDispatcher.getDefault().post(new EventMessage(15, bean));
    }
}
