package sms.app.messages.app.message.box.message.me.rewardads;

import android.app.Dialog;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.me.home.RatingSubmitHandler;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

/**
 * Runs when the stored feedback token was refused: a fresh token is requested with sendDeviceInfo
 * and the same feedback (rating and review already in it) is submitted again through
 * RatingSubmitHandler kind 0, whose own refusal action does nothing, so there is one retry at most.
 */
public final class FeedbackSentHandler extends Lambda<Unit> implements Function0<Unit> {
    public final HomeActivity activity;
    public final JsonObject feedback;
    public final Dialog dialog;
    public final boolean retry;

    public FeedbackSentHandler(HomeActivity activity, JsonObject feedback, Dialog dialog, boolean retry) {
        super(0);
        this.activity = activity;
        this.feedback = feedback;
        this.dialog = dialog;
        this.retry = retry;
    }

    @Override
    public Unit invoke() {
        HomeActivity.sendDeviceInfo(activity, new RatingSubmitHandler(activity, feedback, dialog, retry, 0));
        return Unit.INSTANCE;
    }
}
