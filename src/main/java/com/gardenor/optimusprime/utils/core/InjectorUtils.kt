/*
 * Assembles an OptimusRepository from the two Retrofit services and the database instance. The
 * database is opened with the application context even when an activity or other context is passed
 * in.
 */
package com.gardenor.optimusprime.utils.core

import android.content.Context
import com.gardenor.optimusprime.api.APIRetrofitInstance
import com.gardenor.optimusprime.api.AppConfigRetrofitInstance
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.db.MyDatabase

/**
 * Provides the repository with its services and database.
 */
object InjectorUtils {
    fun provideRepository(context: Context): OptimusRepository {
        val appContext = context.applicationContext
        val myDatabase = MyDatabase.get(appContext)
        return OptimusRepository.get(APIRetrofitInstance.service,
            AppConfigRetrofitInstance.service,
            myDatabase)
    }
}
