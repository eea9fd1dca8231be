package sms.app.messages.app.message.box.message.me.presenter.home.model

/**
 * One row of the home drawer. type 1 is a section title, any other a menu entry; isVip 1 marks a
 * premium entry and 2 a free one; isArrowType and isMessageType pick the row's trailing view.
 */
data class NavigationItemModel(
    val type: Int,
    val title: String,
    val menuIcon: Int = 0,
    val isVip: Int = 0,
    val isArrowType: Int = 0,
    val isMessageType: Int = 0
)
