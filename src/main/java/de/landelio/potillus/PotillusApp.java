package de.landelio.potillus;

import android.app.Application;

/** Placeholder; the data layer's PotillusApp replaces it. */
public class PotillusApp extends Application {
}
