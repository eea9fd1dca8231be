package sms.app.messages.app.message.box.message.me.delegate;

import androidx.activity.contextaware.ContextAware;
import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity that lets subclasses register context-available listeners through
 * {@code contextAwareHelper} from their constructors, before onCreate runs.
 */
public class BaseActivity extends AppCompatActivity {
    protected final ContextAware contextAwareHelper = this;
}
