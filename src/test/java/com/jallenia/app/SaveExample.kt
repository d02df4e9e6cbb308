/*
 * Runs the TrainingPdfDownloads native module from a JUnit test under Robolectric, with no React
 * Native app around it, and prints each outcome. The start test reads system properties and may
 * fake the Android version. It registers MediaStoreProvider, builds the module through its
 * package, and calls save once for each comma-separated name. TrainingPdfModuleTest reuses the
 * companion helpers, so changing the text they return changes what those tests compare against.
 */
package com.jallenia.app

import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Promise
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * The start: does React Native's part on Robolectric's application and no more, then prints what
 * JavaScript receives from NativeModules.TrainingPdfDownloads.save(pdf, name) for each name, and
 * the files in the phone's Downloads.
 *
 *     mvn -q test -Dtest=SaveExample -Dpdf=PATH -Dname=NAME[,NAME...] [-Dsdk=28]
 */
@RunWith(RobolectricTestRunner::class)
class SaveExample {
    @Test
    fun start() {
        // This must run before module() and the saves, so anything that reads
        // Build.VERSION.SDK_INT afterwards sees the faked value; without an sdk property,
        // Robolectric's default stays.
        System.getProperty("sdk")?.let { setSdk(it.toInt()) }
        // The provider is registered before any save, so MediaStore calls reach
        // MediaStoreProvider's rows and its files under external storage.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val module = module()
        // A missing name property gives null, and split then throws; "a,b" gives two saves in
        // order on the same module.
        for (name in System.getProperty("name").split(',')) {
            println("save(\"$name\") -> ${save(module, System.getProperty("pdf"), name)}")
        }
        downloads().listFiles()?.sorted()?.forEach {
            println("Downloads/${it.name}: ${it.length()} bytes")
        }
    }

    companion object {
        /** As React Native does: the package's module that JavaScript reaches by name. */
        fun module() = TrainingPdfPackage()
            .createNativeModules(BridgeReactContext(RuntimeEnvironment.getApplication()))
            .single { it.name == "TrainingPdfDownloads" } as TrainingPdfModule

        /**
         * Calls save and waits for its promise: "resolve: value" or "reject: code, message, cause".
         */
        fun save(module: TrainingPdfModule, pdf: String, name: String): String {
            val settled = CompletableFuture<String>()
            // Every Promise method, whichever resolve or reject overload, reaches this handler, so
            // the first call settles the future and complete ignores any later ones.
            val promise = Proxy.newProxyInstance(
                Promise::class.java.classLoader,
                arrayOf(Promise::class.java),
            ) { _, method, args ->
                settled.complete("${method.name}: ${args.joinToString()}")
                // Promise's methods return void, so the handler's result is unused and null is
                // enough.
                null
            }
            module.save(pdf, name, promise as Promise)
            // This blocks until the promise settles on any thread; after ten seconds, get throws
            // TimeoutException and the test fails.
            return settled.get(10, TimeUnit.SECONDS)
        }

        /** Acts as a phone with this Android version. */
        fun setSdk(sdk: Int) =
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

        fun downloads() =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }
}
