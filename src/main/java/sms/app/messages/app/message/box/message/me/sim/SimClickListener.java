/*
 * One click listener serves four kinds of list row. The kind is fixed at construction and picks
 * which adapter call a click makes. The adapter and item are stored untyped and cast back when
 * clicked.
 */
package sms.app.messages.app.message.box.message.me.sim;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.Attachment;
import sms.app.messages.app.message.box.message.base_module.model.Language;
import sms.app.messages.app.message.box.message.me.adapter.AttachmentAdapter;
import sms.app.messages.app.message.box.message.me.defaultsim.DefaultSimAdapter;
import sms.app.messages.app.message.box.message.me.language.adapter.LanguageAdapter;
import sms.app.messages.app.message.box.message.me.model.SimInfo;

/**
 * Row click listener of the language list (kind 1), the attachment strip (kind 2) and the default
 * SIM list (built with the SIM item; kind 0) and the SIM chooser (kind 3).
 */
public final class SimClickListener implements View.OnClickListener {
    /**
     * Kind 0 is the default SIM list, 1 languages, 2 attachments and 3 the SIM chooser. Any value
     * other than 1, 2 or 3 takes the default-SIM branch.
     */
    private final int kind;
    private final Object adapter;
    private final Object item;
    private final int position;

    /**
     * The adapter and item must match the kind, or the casts in onClick throw ClassCastException
     * on the first click.
     */
    public SimClickListener(Object adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Rows of the default SIM list get kind 0, which is handled by the default branch.
     */
    public SimClickListener(SimInfo item, DefaultSimAdapter adapter, int position) {
        this(adapter, item, position, 0);
    }

    /**
     * Rows of the SIM chooser get kind 3, which hands the click to SimAdapter.onSimClick.
     */
    public SimClickListener(SimAdapter adapter, int position, SimInfo item) {
        this(adapter, item, position, 3);
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
                LanguageAdapter.onLanguageSelected((LanguageAdapter) this.adapter, (Language) this.item, this.position);
                return;
            case 2:
                AttachmentAdapter.notifyImageRemoveClick((AttachmentAdapter) this.adapter, (Attachment) this.item, this.position);
                return;
            case 3:
                ((SimAdapter) this.adapter).onSimClick(this.position, (SimInfo) this.item);
                return;
            default:
                // The stored selection is 1-based; the rows are rebound to move the highlight.
                DefaultSimAdapter simAdapter = (DefaultSimAdapter) this.adapter;
                // Example: tapping position 0 stores 1 under selected_sim, the same 1-based value
                // SimAdapter reports for that row.
                DefaultSimAdapter.getAppPrefs(simAdapter).putInt(this.position + 1, "selected_sim");
                simAdapter.notifyDataSetChanged();
        }
    }
}
