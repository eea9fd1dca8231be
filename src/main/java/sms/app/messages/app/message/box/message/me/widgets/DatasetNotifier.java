package sms.app.messages.app.message.box.message.me.widgets;

/** Something that tells the home-screen widgets that their data changed (DatasetChangeNotifier). */
public interface DatasetNotifier {
}
