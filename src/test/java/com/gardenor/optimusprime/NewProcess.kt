package com.gardenor.optimusprime

import android.app.Application
import com.gardenor.optimusprime.api.APIRetrofitInstance
import com.gardenor.optimusprime.api.AppConfigRetrofitInstance
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.db.MyDatabase

/**
 * Each test is a new start of the app: Robolectric ends the Application of the test before (onTerminate cancels the
 * repository's scope) and closes its database, which the process-wide singletons still hold.
 *
 * Work the test before left running (GlobalScope jobs, repository coroutines) may still call MyDatabase.get or
 * InjectorUtils.provideRepository meanwhile. Setting the two singletons to null one after the other let such a call
 * build a repository on the old database, or a database in the old Application's files, between the two writes:
 * the test's repository then stored the movies where its screens (MyDatabase.get) did not read them. Here the
 * database is replaced under MyDatabase.get's own lock, and the repository in one write with one built on it, so
 * every caller gets the old pair or the new one.
 */
object NewProcess {
    fun start(app: Application) {
        val database = synchronized(MyDatabase::class.java) {
            field(MyDatabase::class.java, "INSTANCE").set(null, null)
            MyDatabase.get(app)
        }
        field(OptimusRepository::class.java, "instance")
            .set(null, OptimusRepository(APIRetrofitInstance.service, AppConfigRetrofitInstance.service, database))
    }

    private fun field(holder: Class<*>, name: String) = holder.getDeclaredField(name).apply { isAccessible = true }
}
