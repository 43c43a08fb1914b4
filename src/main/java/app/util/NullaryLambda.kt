// Uses internal library types that application code cannot normally see.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import kotlin.random.Random
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import app.api.ApiServices
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.network.ExternalHostInterceptor
import com.calmenex.animeista.ui.adapters.VideoCache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Returns a value chosen by kind on each call; kinds without their own branch, such as any above
 * 19, give a new default OkHttpClient.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class NullaryLambda(val kind: Int) : (() -> Any?) {
    // The first argument is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") owner: Any?, kind: Int) : this(kind)

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        1 -> ApiServices()
        // Interceptors run in the order they are added, so the timeout interceptor sees each
        // request before the external-host one.
        2 -> OkHttpClient.Builder().addInterceptor(ApiService.TimeoutInterceptor()).addInterceptor(ExternalHostInterceptor()).build()
        // The base URL comes from a JVM system property when it is set, else from the default, and
        // the client is the shared ApiServices.httpClient.
        3 -> Retrofit.Builder()
            .baseUrl(System.getProperty("animeista.api.v11", "https://api.example/apis/v11/"))
            .client(ApiServices.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // nextInt gives 0 to 2147418111, so the result lies from 65536 up to Int.MAX_VALUE without
        // overflow.
        4 -> Random.nextInt(0x7FFF0000) + 65536
        // An object descriptor with no elements, named after the Java class name of Unit.
        5 -> buildSerialDescriptor(Unit::class.java.name, StructureKind.OBJECT)
        // Kinds 6 to 10 give the descriptors of the JSON element serializers to UnaryLambda kind
        // 1.
        6 -> JsonPrimitiveSerializer.descriptor
        7 -> JsonNullSerializer.descriptor
        8 -> JsonLiteralSerializer.descriptor
        9 -> JsonObjectSerializer.descriptor
        10 -> JsonArraySerializer.descriptor
        11 -> Unit
        12 -> true
        13 -> VideoCache.cache
        14 -> Unit
        15 -> Unit
        16 -> try {
            // Finds the hidden getThreadSession method by reflection and opens it; any failure,
            // including a missing method, yields null.
            SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                isAccessible = true
            }
        } catch (_: Throwable){
            null
        }
        // Builds on kind 16 by searching its return type for beginTransaction with these four
        // parameter types, giving null if kind 16 failed or the lookup throws.
        17 -> try {
            (NullaryLambda(16)() as java.lang.reflect.Method?)?.returnType?.let { clazz ->
                clazz.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType!!,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType!!,
                    CancellationSignal::class.java
                )
            }
        } catch (ignored: Throwable) {
            null
        }
        18 -> ViewModelStore()
        // The single initializer hands off to UnaryLambda kind 22, which builds the view model
        // from the creation extras.
        19 -> viewModelFactory {
            initializer { UnaryLambda(22).invoke(this) as BackStackEntryIdViewModel }
        }
        else -> OkHttpClient()
    }
}
