/*
 * Application subclass holding a single-thread disk executor, created with the app, and five Lazy
 * values, each built by an AppDependencyProvider given this app and an index from 0 to 4.
 */
package de.landelio.potillus;

import android.app.Application;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.AppDependencyProvider;
import unnamed.AppExecutors;

/** Holds the app's shared objects, each built on first use. */
public class PotillusApp extends Application {
    public static int initMarker;

    public final AppExecutors executors = new AppExecutors();
    public final Lazy databaseLazy = LazyKt.lazy(new AppDependencyProvider(this, 0));
    public final Lazy settingsLazy = LazyKt.lazy(new AppDependencyProvider(this, 1));
    /**
     * Callers cast value themselves; BackupActions treats this one as a DrinkRepository.
     */
    public final Lazy drinksLazy = LazyKt.lazy(new AppDependencyProvider(this, 2));
    public final Lazy entriesLazy = LazyKt.lazy(new AppDependencyProvider(this, 3));
    public final Lazy backupImporterLazy = LazyKt.lazy(new AppDependencyProvider(this, 4));
}
