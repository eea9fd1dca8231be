package sms.app.messages.app.message.box.message.me.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child view lookups of the hand-written bindings: each searches the root's children, not the root. */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup for Kotlin callers that name the view type: findChildViewById<ImageView>(root, id). */
    @JvmStatic
    @JvmName("findTypedChildViewById")
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChild(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findRequiredView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The lookup of the bindings' bind(View): a missing view fails with its resource name. */
    @JvmStatic
    fun requireChildViewById(rootView: View, id: Int): View = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
