/*
 * Builds the widget settings screen's view binding or closes the screen, depending on kind. Kind 0
 * inflates the layout, requires its toolbar child and returns an ActivityBinding wrapping the root
 * and the bound toolbar; any other kind finishes the activity and returns Unit.INSTANCE.
 */
package sms.app.messages.app.message.box.message.me.widget2;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ActivityBinding;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetActivity;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class WidgetBindingFactory extends Lambda<Object> implements Function0<Object> {
    public final WidgetActivity activity;
    public final int kind;

    public WidgetBindingFactory(WidgetActivity widgetActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = widgetActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        WidgetActivity widgetActivity = this.activity;
        switch (i) {
            case 0:
                // The root is cast to LinearLayoutCompat below, so the layout's root element must
                // be that type.
                View inflate = widgetActivity.getLayoutInflater().inflate(R.layout.activity_widget, (ViewGroup) null, false);
                // Kept so the exception can name the missing id; this layout has a single required
                // child.
                int id = R.id.widgetToolbar;
                View toolbar = ViewFinder.findChildViewById(inflate, R.id.widgetToolbar);
                if (toolbar != null) {
                    return new ActivityBinding((LinearLayoutCompat) inflate, ToolbarBinding.bind(toolbar));
                }
                // Reached only when the toolbar lookup returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            default:
                widgetActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
