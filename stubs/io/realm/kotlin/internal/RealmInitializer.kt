// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): the androidx.startup component that
// hands Realm the application context (its files directory is where realms live).
package io.realm.kotlin.internal

import android.content.Context
import androidx.startup.Initializer

class RealmInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        filesDir = context.filesDir.absolutePath
        return context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        @Volatile
        var filesDir: String = ""
            private set
    }
}
